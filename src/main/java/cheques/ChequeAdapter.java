/*
 * Accumulates pages of transferred cheques into one list that RecyclerView binds row by row, with
 * each row drawn by a ChequeTransferredViewHolder.
 */
package cheques;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.dalvevel.izmb.api.model.cheque.TransferredChequeItem;
import co.dalvevel.izmb.ui.cheque.transfered.ChequeTransferredViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Transferred cheques of one deposit, page after page.
 */
public class ChequeAdapter extends RecyclerView.Adapter<ChequeTransferredViewHolder> {

    private final List<TransferredChequeItem> items = new ArrayList<>();

    /**
     * With append false the list starts over; a null page adds nothing.
     */
    public void updateItems(List<TransferredChequeItem> cheques, boolean append) {
        if (!append)
            items.clear();
        if (cheques != null)
            items.addAll(cheques);
        // For example, updateItems(page of 5, false) then updateItems(page of 3, true) shows 8
        // rows, and updateItems(null, false) empties the list. Every row is rebound, not just the
        // new ones.
        notifyDataSetChanged();
    }

    @Override
    public ChequeTransferredViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChequeTransferredViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(ChequeTransferredViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
