/*
 * Shows past PIN charge transactions in a RecyclerView. Every row is inflated from one layout and
 * gets a PinHistoryViewHolder that shares the adapter's context, charge listener and view model.
 * Binding a row only hands its TransactionHistory to the holder. Callers fill the list with
 * addItems, reset it with clear, and can read the final entry with getLastItem.
 */
package co.dalvevel.izmb.ui.charge.pin.history;

import app.history.HistoryViewModel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.db.entity.TransactionHistory;

import java.util.ArrayList;
import java.util.List;

public class PinHistoryAdapter extends RecyclerView.Adapter<PinHistoryViewHolder> {

    private Context context;
    private List<TransactionHistory> items;
    private PinHistoryViewHolder.ChargeListener listener;
    private HistoryViewModel presenter;

    /**
     * The list starts empty, so getItemCount returns 0 until addItems runs.
     */
    public PinHistoryAdapter(Context context, PinHistoryViewHolder.ChargeListener listener, HistoryViewModel presenter) {
        this.context = context;
        items = new ArrayList<>();
        this.listener = listener;
        this.presenter = presenter;
    }

    @Override
    public void onBindViewHolder(PinHistoryViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public PinHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_charge_pin_history, parent, false);
        return new PinHistoryViewHolder(context, itemView, listener, presenter);
    }

    /**
     * Swaps in a new empty list instead of emptying the old one, then redraws every row.
     */
    public void clear() {
        items = new ArrayList<>();
        notifyDataSetChanged();
    }

    /**
     * Appends after the existing rows, so passing the same list twice shows its items twice.
     */
    public void addItems(List<TransactionHistory> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Returns null when the list is empty, otherwise the most recently appended item.
     */
    public TransactionHistory getLastItem() {
        if (items == null || items.isEmpty()) return null;
        return items.get(items.size() - 1);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


}
