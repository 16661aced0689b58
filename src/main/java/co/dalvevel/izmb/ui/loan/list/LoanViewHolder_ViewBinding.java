/*
 * Finds the nine views of a loan row inside the inflated item and stores them in the
 * LoanViewHolder. unbind clears all nine fields and drops the stored holder.
 */
package co.dalvevel.izmb.ui.loan.list;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import co.dalvevel.izmb.R;

public class LoanViewHolder_ViewBinding implements Unbinder {
  private LoanViewHolder target;

  public LoanViewHolder_ViewBinding(LoanViewHolder target, View source) {
    this.target = target;

    // The eight text fields use required lookups, which throw if the id is missing or the view is
    // not a TextView.
    target.tvLoanNumber = Utils.findRequiredViewAsType(source, R.id.tv_loan_number, "field 'tvLoanNumber'", TextView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
    target.tvPayedAmount = Utils.findRequiredViewAsType(source, R.id.tv_payed_amount, "field 'tvPayedAmount'", TextView.class);
    target.tvRemainedAmount = Utils.findRequiredViewAsType(source, R.id.tv_remained_amount, "field 'tvRemainedAmount'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvNumberOfTotal = Utils.findRequiredViewAsType(source, R.id.tv_number_of_total, "field 'tvNumberOfTotal'", TextView.class);
    target.tvNumberOfRemained = Utils.findRequiredViewAsType(source, R.id.tv_number_of_remained, "field 'tvNumberOfRemained'", TextView.class);
    target.tvNumberOfMatured = Utils.findRequiredViewAsType(source, R.id.tv_number_of_matured, "field 'tvNumberOfMatured'", TextView.class);
    // loanCard alone uses an optional lookup, which returns null instead of throwing when the id
    // is absent.
    target.loanCard = Utils.findOptionalViewAsType(source, R.id.loan_card, "field 'loanCard'", View.class);
  }

  @Override
  public void unbind() {
    LoanViewHolder target = this.target;
    // Unbinding twice throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLoanNumber = null;
    target.tvTotalAmount = null;
    target.tvPayedAmount = null;
    target.tvRemainedAmount = null;
    target.tvStatus = null;
    target.tvNumberOfTotal = null;
    target.tvNumberOfRemained = null;
    target.tvNumberOfMatured = null;
    target.loanCard = null;
  }
}
