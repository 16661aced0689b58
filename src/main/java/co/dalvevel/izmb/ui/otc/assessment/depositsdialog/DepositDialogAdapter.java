/*
 * Supplies the deposit-selection list in which each row carries a switch. The adapter holds only
 * the deposit strings. The SelectionListener passed in is handed to every holder, which reports
 * each switch change straight to it, so tracking which deposits are chosen is left to that
 * listener.
 */
package co.dalvevel.izmb.ui.otc.assessment.depositsdialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class DepositDialogAdapter extends RecyclerView.Adapter<DepositViewHolder> {

    private Context context;
    private DepositViewHolder.SelectionListener listener;
    private List<String> deposits = new ArrayList<>();

    public DepositDialogAdapter(Context context, DepositViewHolder.SelectionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void addDeposits(List<String> deposits) {
        this.deposits.addAll(deposits);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives each row its own view type, so RecyclerView never reuses
        // one row's holder at a different position and a holder's switch state stays with its row.
        return position;
    }

    @Override
    public void onBindViewHolder(DepositViewHolder holder, int position) {
        String deposit = deposits.get(position);
        holder.bindDeposit(deposit);
    }

    @Override
    public DepositViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is false because RecyclerView adds the row view itself.
        View depositView = inflater.inflate(2131558697, parent, false);
        return new DepositViewHolder(listener, depositView);
    }

    @Override
    public int getItemCount() {
        return deposits.size();
    }
}
