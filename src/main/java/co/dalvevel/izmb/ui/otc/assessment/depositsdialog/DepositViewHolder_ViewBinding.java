/*
 * Looks up DepositViewHolder's card, switch and text view by id in the row view and assigns them
 * to the holder, then nulls them again on unbind.
 */
package co.dalvevel.izmb.ui.otc.assessment.depositsdialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class DepositViewHolder_ViewBinding implements Unbinder {
    private DepositViewHolder target;

    public DepositViewHolder_ViewBinding(DepositViewHolder target, View source) {
        this.target = target;

        // Each lookup also checks the view's class and throws if the id is missing or the view is
        // not of the requested type.
        target.card = Utils.findRequiredViewAsType(source, R.id.llParent, "field 'card'", ViewGroup.class);
        target.switchSelect = Utils.findRequiredViewAsType(source, R.id.swSelect, "field 'switchSelect'", SwitchCompat.class);
        target.deposit = Utils.findRequiredViewAsType(source, R.id.tvDeposit, "field 'deposit'", TextView.class);
    }

    @Override
    public void unbind() {
        DepositViewHolder target = this.target;
        // Bindings can be cleared once; a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.card = null;
        target.switchSelect = null;
        target.deposit = null;
    }
}
