/*
 * Row holder for the deposit-selection list. Tapping anywhere on the card flips the switch. Every
 * switch change, whether from a card tap or from the switch itself, reaches
 * SelectionListener.onSelectionChanged with the row's deposit and its new state.
 */
package co.dalvevel.izmb.ui.otc.assessment.depositsdialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import co.dalvevel.izmb.R;

public class DepositViewHolder extends RecyclerView.ViewHolder {

    private SelectionListener listener;

    @BindView(R.id.llParent)
    ViewGroup card;

    @BindView(R.id.swSelect)
    SwitchCompat switchSelect;

    @BindView(R.id.tvDeposit)
    TextView deposit;

    public DepositViewHolder(SelectionListener listener, View itemView) {
        super(itemView);
        this.listener = listener;
        ButterKnife.bind(this, itemView);
    }

    public void bindDeposit(String deposit) {
        this.deposit.setText(deposit);
        // Checked state is not reset here; only the listener is swapped so that it carries the
        // deposit now shown.
        switchSelect.setOnCheckedChangeListener((buttonView, isChecked) -> onSwitchChanged(deposit, buttonView, isChecked));
        card.setOnClickListener(this::onCardClicked);
    }

    private void onSwitchChanged(String deposit, CompoundButton buttonView, boolean isChecked) {
        listener.onSelectionChanged(deposit, isChecked);
    }

    private void onCardClicked(View view) {
        // Flipping the state always changes it, so the change listener set in bindDeposit fires;
        // this is how a card tap reaches the SelectionListener.
        switchSelect.setChecked(!switchSelect.isChecked());
    }

    public interface SelectionListener {
        void onSelectionChanged(String deposit, boolean isChecked);
    }
}
