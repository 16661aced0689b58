/*
 * Shows a list of loan payment items in a RecyclerView, one LoanPaymentViewHolder per item, with
 * the whole list replaced at once by replaceItems.
 */
package app.loan;

import android.annotation.SuppressLint;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import co.dalvevel.izmb.api.model.loan.LoanDetailPaymentItem;
import co.dalvevel.izmb.ui.loan.detail.LoanPaymentViewHolder;

import java.util.ArrayList;
import java.util.List;

public class LoanPaymentAdapter extends RecyclerView.Adapter<LoanPaymentViewHolder> {

    private ArrayList<LoanDetailPaymentItem> items = new ArrayList<>();

    @SuppressLint("NotifyDataSetChanged")
    public void replaceItems(List<LoanDetailPaymentItem> items) {
        // Copies the given items into the adapter's own list, so later changes to the caller's
        // list are not seen until replaceItems is called again; the full refresh redraws every
        // row.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull LoanPaymentViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @NonNull
    @Override
    public LoanPaymentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is not used, since every row uses the same holder type.
        return new LoanPaymentViewHolder(parent);
    }
}
