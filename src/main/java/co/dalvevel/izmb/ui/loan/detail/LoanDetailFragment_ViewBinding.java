/*
 * Fills LoanDetailFragment's thirteen view fields from the fragment's inflated view and nulls them
 * on unbind. It has no base binding, so it sets no click listeners and calls no super unbind;
 * bindDetail sets the auto-pay button's listener instead. Every id must exist in the layout with
 * the listed type, or the constructor lookups fail.
 */
package co.dalvevel.izmb.ui.loan.detail;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import co.dalvevel.izmb.R;

public class LoanDetailFragment_ViewBinding implements Unbinder {
    private LoanDetailFragment target;

    public LoanDetailFragment_ViewBinding(LoanDetailFragment target, View source) {
        this.target = target;

        // Each lookup names its field in the message, so a missing or mistyped view reports which
        // field failed.
        target.loanNumber = Utils.findRequiredViewAsType(source, R.id.loan_number, "field 'loanNumber'", EditText.class);
        target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", EditText.class);
        target.monthlyAmount = Utils.findRequiredViewAsType(source, R.id.monthly_amount, "field 'monthlyAmount'", EditText.class);
        target.startDate = Utils.findRequiredViewAsType(source, R.id.start_date, "field 'startDate'", EditText.class);
        target.endDate = Utils.findRequiredViewAsType(source, R.id.end_date, "field 'endDate'", EditText.class);
        target.numberOfPaids = Utils.findRequiredViewAsType(source, R.id.number_of_paids, "field 'numberOfPaids'", EditText.class);
        target.numberOfRemaineds = Utils.findRequiredViewAsType(source, R.id.number_of_remaineds, "field 'numberOfRemaineds'", EditText.class);
        target.paid = Utils.findRequiredViewAsType(source, R.id.paid, "field 'paid'", EditText.class);
        target.remained = Utils.findRequiredViewAsType(source, R.id.remained, "field 'remained'", EditText.class);
        target.numberOfMatured = Utils.findRequiredViewAsType(source, R.id.number_of_matured, "field 'numberOfMatured'", EditText.class);
        target.penalty = Utils.findRequiredViewAsType(source, R.id.penalty, "field 'penalty'", EditText.class);
        target.matured = Utils.findRequiredViewAsType(source, R.id.matured, "field 'matured'", EditText.class);
        // The button is bound only as a view. Its click handling comes from bindDetail.
        target.btnEnableAutoPayment = Utils.findRequiredViewAsType(source, R.id.btn_enable_autopayment, "field 'btnEnableAutoPayment'", TextView.class);

    }

    @Override
    public void unbind() {
        LoanDetailFragment target = this.target;
        // Clearing target first makes a second unbind throw rather than null the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references lets the destroyed view hierarchy be collected while the
        // fragment instance lives on.
        target.loanNumber = null;
        target.total = null;
        target.monthlyAmount = null;
        target.startDate = null;
        target.endDate = null;
        target.numberOfPaids = null;
        target.numberOfRemaineds = null;
        target.paid = null;
        target.remained = null;
        target.numberOfMatured = null;
        target.penalty = null;
        target.matured = null;
        target.btnEnableAutoPayment = null;
    }
}
