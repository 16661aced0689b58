/*
 * Binds the eight view fields of ChequeBookViewHolder, the delete icon and seven text views, to
 * views found by id in the row view, and clears all of them on unbind.
 */
package co.dalvevel.izmb.ui.otc.cheque;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class ChequeBookViewHolder_ViewBinding implements Unbinder {
    private ChequeBookViewHolder target;

    public ChequeBookViewHolder_ViewBinding(ChequeBookViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has a different class, so the row
        // layout must contain all eight ids with matching view types.
        target.delete = Utils.findRequiredViewAsType(source, R.id.ivDelete, "field 'delete'", ImageView.class);
        target.tvDeposit = Utils.findRequiredViewAsType(source, R.id.tvDeposit, "field 'tvDeposit'", TextView.class);
        target.tvRequestDate = Utils.findRequiredViewAsType(source, R.id.tvRequestDate, "field 'tvRequestDate'", TextView.class);
        target.tvBranchCode = Utils.findRequiredViewAsType(source, R.id.tvBranchCode, "field 'tvBranchCode'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
        // The field tvCentralBankStatus is filled from the view whose id is tvCentralStatus; the
        // field name and the id differ here.
        target.tvCentralBankStatus = Utils.findRequiredViewAsType(source, R.id.tvCentralStatus, "field 'tvCentralBankStatus'", TextView.class);
        target.tvRequestNumber = Utils.findRequiredViewAsType(source, R.id.tvRequestNumber, "field 'tvRequestNumber'", TextView.class);
        target.tvSheetCount = Utils.findRequiredViewAsType(source, R.id.tvSheetCount, "field 'tvSheetCount'", TextView.class);
    }

    @Override
    public void unbind() {
        ChequeBookViewHolder target = this.target;
        // Bindings can be cleared once; a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.delete = null;
        target.tvDeposit = null;
        target.tvRequestDate = null;
        target.tvBranchCode = null;
        target.tvStatus = null;
        target.tvCentralBankStatus = null;
        target.tvRequestNumber = null;
        target.tvSheetCount = null;
    }
}
