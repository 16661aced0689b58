/*
 * Looks up each view of a loan row by id, assigns it to the matching LoanReadyToPayViewHolder
 * field, and unbind() clears those fields again. findRequiredViewAsType fails when an id is absent
 * or has another type, so every id used here must stay in the row layout with that type.
 */
package co.dalvevel.izmb.ui.loan.payable;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import co.dalvevel.izmb.R;

public class LoanReadyToPayViewHolder_ViewBinding implements Unbinder {
  private LoanReadyToPayViewHolder target;

  public LoanReadyToPayViewHolder_ViewBinding(LoanReadyToPayViewHolder target, View source) {
    this.target = target;

    target.tvLoanNumber = Utils.findRequiredViewAsType(source, R.id.tv_loan_number, "field 'tvLoanNumber'", TextView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
    target.tvLoanAmount = Utils.findRequiredViewAsType(source, R.id.tv_loan_amount, "field 'tvLoanAmount'", TextView.class);
    target.tvLoanPaymentDate = Utils.findRequiredViewAsType(source, R.id.tv_loan_payment_date, "field 'tvLoanPaymentDate'", TextView.class);
    target.btnPayLoan = Utils.findRequiredViewAsType(source, R.id.btn_pay_loan, "field 'btnPayLoan'", TextView.class);
    target.loanCard = Utils.findRequiredView(source, R.id.loan_card, "field 'loanCard'");
  }

  @Override
  public void unbind() {
    LoanReadyToPayViewHolder target = this.target;
    // A second unbind() throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLoanNumber = null;
    target.tvTotalAmount = null;
    target.tvLoanAmount = null;
    target.tvLoanPaymentDate = null;
    target.btnPayLoan = null;
    target.loanCard = null;
  }
}
