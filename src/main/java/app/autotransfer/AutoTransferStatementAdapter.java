/*
 * Shows auto-transfer statement rows in a RecyclerView from one list that setItems replaces or
 * extends. Each view holder it creates receives the same listener, so row taps reach whoever built
 * the adapter.
 */
package app.autotransfer;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.dalvevel.izmb.api.model.transfer.AutoTransferStatementsResponse;
import co.dalvevel.izmb.ui.transfer.auto.AutoTransferStatementViewHolder;

import java.util.ArrayList;
import java.util.List;

public class AutoTransferStatementAdapter extends RecyclerView.Adapter<AutoTransferStatementViewHolder> {
    private ArrayList<AutoTransferStatementsResponse.AutoTransferItem> items = new ArrayList<>();
    /**
     * Handed unchanged to every view holder in onCreateViewHolder and not null-checked here.
     */
    private AutoTransferItemListener listener;

    public AutoTransferStatementAdapter(AutoTransferItemListener listener) {
        this.listener = listener;
    }

    /**
     * Sets the items to be displayed in the RecyclerView.
     * If 'append' is false, the list is cleared first.
     */
    public void setItems(List<AutoTransferStatementsResponse.AutoTransferItem> newItems, boolean append) {
        if (!append) {
            // Without append the old rows go first, so passing an empty list with append false
            // empties the view.
            items.clear();
        }
        // A page of 20 appended to 40 shown rows leaves 60. notifyDataSetChanged on the next line
        // then rebinds all of them.
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(AutoTransferStatementViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public AutoTransferStatementViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each new holder gets the listener at creation, and binding later supplies only the item.
        return new AutoTransferStatementViewHolder(parent, listener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
