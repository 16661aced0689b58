/*
 * Backs a RecyclerView list of interbank statement items; the two nested subclasses differ only in
 * which view-holder type they create, so RTGS and ACH rows share storage, binding and counting.
 * The listener is passed to each created holder, which forwards row actions to it.
 */
package co.dalvevel.izmb.ui.transfer.interbank;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import co.dalvevel.izmb.api.model.transfer.InterbankStatementItem;

import statement.InterbankStatementListener;

import java.util.ArrayList;
import java.util.List;

public abstract class InterbankStatementAdapter extends RecyclerView.Adapter<InterbankStatementViewHolder> {

    /**
     * The adapter owns this list and fills it only through updateItems; callers never keep a
     * reference to it.
     */
    private ArrayList<InterbankStatementItem> items = new ArrayList<>();
    protected InterbankStatementListener listener;

    public InterbankStatementAdapter(InterbankStatementListener listener) {
        this.listener = listener;
    }

    /**
     * With append false the list is cleared first, so 10 shown plus 10 new gives 10; with append
     * true it gives 20. notifyDataSetChanged redraws every row either way, and a null list makes
     * addAll throw.
     */
    public void updateItems(List<InterbankStatementItem> items, boolean append) {
        if (!append)
            this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Creates RTGS holders, which set only the shared fields and the RTGS title.
     */
    public static class RtgsStatementAdapter extends InterbankStatementAdapter {

        public RtgsStatementAdapter(InterbankStatementListener listener) {
            super(listener);
        }

        @NonNull
        @Override
        public InterbankStatementViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new InterbankStatementViewHolder.RtgsStatementViewHolder(parent, listener);
        }
    }

    /**
     * Creates ACH holders, which also show cancel, suspend and resume buttons that report to the
     * listener.
     */
    public static class AchStatementAdapter extends InterbankStatementAdapter {

        public AchStatementAdapter(InterbankStatementListener listener) {
            super(listener);
        }

        @NonNull
        @Override
        public InterbankStatementViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new InterbankStatementViewHolder.AchStatementViewHolder(parent, listener);
        }
    }

    /**
     * Delegates all field filling to the holder, so each row type's bind decides what is shown.
     */
    @Override
    public void onBindViewHolder(@NonNull InterbankStatementViewHolder holder, int position) {
        InterbankStatementItem item = items.get(position);
        holder.bind(item);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
