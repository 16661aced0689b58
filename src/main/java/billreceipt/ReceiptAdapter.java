package billreceipt;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.dalvevel.izmb.ui.bill.receipt.ReceiptViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Receipts of one bill payment, all from the same source and date.
 */
public class ReceiptAdapter extends RecyclerView.Adapter<ReceiptViewHolder> {

    private final String source;
    private final String date;
    private final List<BillReceipt> items = new ArrayList<>();

    public ReceiptAdapter(String source, String date) {
        this.source = source;
        this.date = date;
    }

    public void addItem(int index, BillReceipt item) {
        items.add(index, item);
        notifyItemInserted(index);
    }

    @Override
    public ReceiptViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReceiptViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(ReceiptViewHolder holder, int position) {
        holder.bind(items.get(position), source, date);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
