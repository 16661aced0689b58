package receipts;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.dalvevel.izmb.api.model.transfer.BatchTransferResponse;
import co.dalvevel.izmb.ui.transfer.batch.receipt.ReceiptHeaderViewHolder;
import co.dalvevel.izmb.ui.transfer.batch.receipt.ReceiptViewHolder;

/**
 * Receipt of a batch transfer: a header with the totals, then one row per destination.
 */
public class ReceiptAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private BatchTransferResponse response;

    public void setResponse(BatchTransferResponse response) {
        this.response = response;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == 0 ? new ReceiptHeaderViewHolder(parent) : new ReceiptViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ReceiptHeaderViewHolder)
            ((ReceiptHeaderViewHolder) holder).bindResponse(response);
        else
            ((ReceiptViewHolder) holder).bindRow(response.getRows().get(position - 1));
    }

    @Override
    public int getItemCount() {
        if (response == null)
            return 0;
        return 1 + (response.getRows() == null ? 0 : response.getRows().size());
    }
}
