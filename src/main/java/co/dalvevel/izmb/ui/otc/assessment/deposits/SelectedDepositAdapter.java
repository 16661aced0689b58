/*
 * Backs a RecyclerView list of deposit strings that can be appended to, cleared, or shrunk one row
 * at a time. Each row holder gets this adapter as its RemoveListener. A tap on a row's remove view
 * therefore calls onRemove here, which deletes that string and animates only that row out.
 */
package co.dalvevel.izmb.ui.otc.assessment.deposits;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SelectedDepositAdapter extends RecyclerView.Adapter<SelectedDepositViewHolder>
        implements SelectedDepositViewHolder.RemoveListener {

    /**
     * Used only to get the LayoutInflater when rows are created.
     */
    private Context context;
    private ArrayList<String> deposits = new ArrayList<>();

    public SelectedDepositAdapter(Context context) {
        this.context = context;
    }

    public void addDeposits(List<String> deposits) {
        this.deposits.addAll(deposits);
        notifyDataSetChanged();
    }

    /**
     * Returns the live backing list, not a copy; after clearDeposits swaps in a new list, a
     * reference obtained earlier no longer follows the adapter.
     */
    public List<String> getDeposits() {
        return deposits;
    }

    @Override
    public void onBindViewHolder(SelectedDepositViewHolder viewHolder, int position) {
        String deposit = deposits.get(position);
        viewHolder.bindDeposit(deposit);
    }

    @Override
    public SelectedDepositViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is false because RecyclerView attaches row views itself; the parent is
        // passed so the row's layout params resolve.
        View depositView = inflater.inflate(2131558721, parent, false);
        return new SelectedDepositViewHolder(depositView, this);
    }

    @Override
    public int getItemCount() {
        return deposits.size();
    }

    public void clearDeposits() {
        deposits = new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public void onRemove(String deposit) {
        // indexOf finds the first equal string, so when the same deposit appears twice the first
        // matching row is the one removed.
        int index = deposits.indexOf(deposit);
        deposits.remove(index);
        notifyItemRemoved(index);
    }
}
