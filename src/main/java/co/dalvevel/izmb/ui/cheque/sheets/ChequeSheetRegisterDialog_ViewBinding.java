/*
 * Connects a ChequeSheetRegisterDialog to its bottom-sheet content. The constructor assigns the
 * amount, unit label, receiver, issue date, description and button views to the dialog's fields.
 * Clicks on the issue date, accept and reject views go through ThrottledClickListener to
 * onDateSelectClick, onAccept and onReject. unbind nulls every field, removes all three listeners
 * and can succeed only once.
 */
package co.dalvevel.izmb.ui.cheque.sheets;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.widget.MyFormattedEditText;

import app.binding.ThrottledClickListener;
import butterknife.internal.Utils;

public class ChequeSheetRegisterDialog_ViewBinding implements Unbinder {
    private ChequeSheetRegisterDialog target;

    private View issueDateView;

    private View acceptView;

    private View rejectView;

    public ChequeSheetRegisterDialog_ViewBinding(final ChequeSheetRegisterDialog target, View source) {
        this.target = target;

        View view;
        // The amount view must be a MyFormattedEditText, because the dialog calls setAmountTarget
        // and getAmount on it.
        target.etChequeAmount = Utils.findRequiredViewAsType(source, R.id.et_cheque_amount, "field 'etChequeAmount'", MyFormattedEditText.class);
        target.tvToman = Utils.findRequiredViewAsType(source, R.id.tv_toman, "field 'tvToman'", TextView.class);
        target.etReceiver = Utils.findRequiredViewAsType(source, R.id.et_receiver, "field 'etReceiver'", TextView.class);
        // The issue date field serves both as a bound field and as a click target, which is how
        // the date picker is opened.
        view = Utils.findRequiredView(source, R.id.et_issue_date, "field 'etIssueDate' and method 'onDateSelectClick'");
        target.etIssueDate = Utils.castView(view, R.id.et_issue_date, "field 'etIssueDate'", TextView.class);
        // These three click views are kept so unbind can remove their listeners after the dialog's
        // fields are nulled.
        issueDateView = view;
        view.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View p0) {
                target.onDateSelectClick(p0);
            }
        });
        target.etDescription = Utils.findRequiredViewAsType(source, R.id.et_description, "field 'etDescription'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_accept, "field 'btnAccept' and method 'onAccept'");
        target.btnAccept = Utils.castView(view, R.id.btn_accept, "field 'btnAccept'", TextView.class);
        acceptView = view;
        view.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View p0) {
                target.onAccept(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_reject, "field 'btnReject' and method 'onReject'");
        target.btnReject = Utils.castView(view, R.id.btn_reject, "field 'btnReject'", TextView.class);
        rejectView = view;
        view.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View p0) {
                target.onReject(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ChequeSheetRegisterDialog target = this.target;
        // target is cleared on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etChequeAmount = null;
        target.tvToman = null;
        target.etReceiver = null;
        target.etIssueDate = null;
        target.etDescription = null;
        target.btnAccept = null;
        target.btnReject = null;

        // Removing the listeners drops the anonymous classes that hold the dialog.
        issueDateView.setOnClickListener(null);
        issueDateView = null;
        acceptView.setOnClickListener(null);
        acceptView = null;
        rejectView.setOnClickListener(null);
        rejectView = null;
    }
}
