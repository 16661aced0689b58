/*
 * Looks up the row's seven text views by id in the inflated item view and writes them into the
 * view holder's fields. unbind clears them again and can run only once.
 */
package co.dalvevel.izmb.ui.cheque.transfered;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import co.dalvevel.izmb.R;

public class ChequeTransferredViewHolder_ViewBinding implements Unbinder {
    private ChequeTransferredViewHolder target;

    public ChequeTransferredViewHolder_ViewBinding(ChequeTransferredViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from item_cheque or the view is not a TextView,
        // so layout and fields must stay in step.
        target.tvChequeNumber = Utils.findRequiredViewAsType(source, R.id.tvChequeNumber, "field 'tvChequeNumber'", TextView.class);
        target.tvDespositNumber = Utils.findRequiredViewAsType(source, R.id.tvDespositNumber, "field 'tvDespositNumber'", TextView.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
        target.tvPassDate = Utils.findRequiredViewAsType(source, R.id.tvPassDate, "field 'tvPassDate'", TextView.class);
        target.tvRegisterDate = Utils.findRequiredViewAsType(source, R.id.tvRegisterDate, "field 'tvRegisterDate'", TextView.class);
        target.tvDoDate = Utils.findRequiredViewAsType(source, R.id.tvDoDate, "field 'tvDoDate'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    }

    @Override
    public void unbind() {
        ChequeTransferredViewHolder target = this.target;
        // A second unbind throws, because the target reference is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields releases the holder's references to the row's views.
        target.tvChequeNumber = null;
        target.tvDespositNumber = null;
        target.tvAmount = null;
        target.tvPassDate = null;
        target.tvRegisterDate = null;
        target.tvDoDate = null;
        target.tvStatus = null;
    }
}
