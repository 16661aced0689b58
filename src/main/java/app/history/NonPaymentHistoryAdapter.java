/*
 * Shows non-payment action rows in a RecyclerView with a single view type. It appends each loaded
 * page to the end of its list and redraws the whole list on every change.
 */
package app.history;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import co.dalvevel.izmb.db.entity.NonPaymentActionHistory;
import co.dalvevel.izmb.ui.tools.history.NonPaymentHistoryViewHolder;

import java.util.ArrayList;
import java.util.List;

public class NonPaymentHistoryAdapter extends RecyclerView.Adapter<NonPaymentHistoryViewHolder> {

    private ArrayList<NonPaymentActionHistory> items = new ArrayList<>();

    /**
     * Unlike HistoryAdapter.mergeItems there is no id check, so a page delivered twice appears
     * twice. Null or empty input leaves the list and views untouched.
     */
    public void appendItems(List<NonPaymentActionHistory> transactions) {
        if (transactions != null && !transactions.isEmpty()) {
            items.addAll(transactions);
            notifyDataSetChanged();
        }
    }

    /**
     * Returns null when nothing has been loaded or after clear.
     */
    public NonPaymentActionHistory getLastItem() {
        if (items != null && !items.isEmpty())
            return items.get(items.size() - 1);
        return null;
    }

    @NonNull
    @Override
    public NonPaymentHistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NonPaymentHistoryViewHolder(parent);
    }


    @Override
    public void onBindViewHolder(@NonNull NonPaymentHistoryViewHolder holder, int position) {
        holder.bindItem(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void clear() {
        items = new ArrayList<>();
        notifyDataSetChanged();
    }

}
