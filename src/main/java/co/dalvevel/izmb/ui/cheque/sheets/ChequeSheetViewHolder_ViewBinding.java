/*
 * Connects a ChequeSheetViewHolder to its inflated row. The constructor assigns all eight text and
 * button views by id, and unbind nulls them. There are no click listeners here, because the holder
 * sets its own in bind.
 */
package co.dalvevel.izmb.ui.cheque.sheets;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class ChequeSheetViewHolder_ViewBinding implements Unbinder {
    private ChequeSheetViewHolder target;

    public ChequeSheetViewHolder_ViewBinding(ChequeSheetViewHolder target, View source) {
        this.target = target;

        // Each lookup fails if the row layout lacks the id or the view is not a TextView.
        target.tvChequeNumber = Utils.findRequiredViewAsType(source, R.id.tv_cheque_number, "field 'tvChequeNumber'", TextView.class);
        target.tvChangeStatusDate = Utils.findRequiredViewAsType(source, R.id.tv_chang_status_date, "field 'tvChangeStatusDate'", TextView.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
        target.tvRegisterDate = Utils.findRequiredViewAsType(source, R.id.tv_register_date, "field 'tvRegisterDate'", TextView.class);
        target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.btnChequeBlock = Utils.findRequiredViewAsType(source, R.id.btn_cheque_block, "field 'btnChequeBlock'", TextView.class);
        target.btnRegisterCheque = Utils.findRequiredViewAsType(source, R.id.btn_register_cheque, "field 'btnRegisterCheque'", TextView.class);
    }

    @Override
    public void unbind() {
        ChequeSheetViewHolder target = this.target;
        // A second unbind throws because target was cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvChequeNumber = null;
        target.tvChangeStatusDate = null;
        target.tvAmount = null;
        target.tvRegisterDate = null;
        target.tvDescription = null;
        target.tvStatus = null;
        target.btnChequeBlock = null;
        target.btnRegisterCheque = null;
    }
}
