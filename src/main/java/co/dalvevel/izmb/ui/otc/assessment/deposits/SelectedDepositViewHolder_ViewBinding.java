/*
 * Connects SelectedDepositViewHolder's two view fields to views found by id in the row view, and
 * clears them again on unbind.
 */
package co.dalvevel.izmb.ui.otc.assessment.deposits;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class SelectedDepositViewHolder_ViewBinding implements Unbinder {
    private SelectedDepositViewHolder target;

    public SelectedDepositViewHolder_ViewBinding(SelectedDepositViewHolder target, View source) {
        this.target = target;

        // Both lookups throw if the id is missing from the row view, so the row layout must
        // contain tvDeposit and ivRemove.
        target.deposit = Utils.findRequiredViewAsType(source, R.id.tvDeposit, "field 'deposit'", TextView.class);
        target.remove = Utils.findRequiredView(source, R.id.ivRemove, "field 'remove'");
    }

    @Override
    public void unbind() {
        SelectedDepositViewHolder target = this.target;
        // Bindings can be cleared once; a second unbind call throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.deposit = null;
        target.remove = null;
    }
}
