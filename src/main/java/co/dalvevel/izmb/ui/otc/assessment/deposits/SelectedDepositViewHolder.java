/*
 * Row holder for the selected-deposits list: it shows one deposit string and reports a tap on its
 * remove view to the RemoveListener given at construction.
 */
package co.dalvevel.izmb.ui.otc.assessment.deposits;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import co.dalvevel.izmb.R;

public class SelectedDepositViewHolder extends RecyclerView.ViewHolder {

    private RemoveListener listener;

    @BindView(R.id.tvDeposit)
    TextView deposit;

    @BindView(R.id.ivRemove)
    View remove;

    SelectedDepositViewHolder(View itemView, RemoveListener listener) {
        super(itemView);
        this.listener = listener;
        ButterKnife.bind(this, itemView);
    }

    void bindDeposit(String deposit) {
        this.deposit.setText(deposit);
        // The click listener is replaced on every bind, so a recycled holder reports the deposit
        // it currently shows, not an earlier one.
        remove.setOnClickListener(v -> removeDeposit(deposit, v));
    }

    private void removeDeposit(String deposit, View view) {
        listener.onRemove(deposit);
    }

    interface RemoveListener {
        void onRemove(String deposit);
    }
}
