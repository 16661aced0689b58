package co.dalvevel.izmb.ui.loan.list;

import app.binding.ViewFinder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import co.dalvevel.izmb.R;

/**
 * Every TextView is a required lookup. Only loanCard is looked up with findOptionalView.
 */
public class LoanViewHolder_ViewBinding implements Unbinder {
  private LoanViewHolder target;

  public LoanViewHolder_ViewBinding(LoanViewHolder target, View source) {
    this.target = target;

    target.tvLoanNumber = ViewFinder.findRequiredView(source, R.id.tv_loan_number, "field 'tvLoanNumber'", TextView.class);
    target.tvTotalAmount = ViewFinder.findRequiredView(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
    target.tvPayedAmount = ViewFinder.findRequiredView(source, R.id.tv_payed_amount, "field 'tvPayedAmount'", TextView.class);
    target.tvRemainedAmount = ViewFinder.findRequiredView(source, R.id.tv_remained_amount, "field 'tvRemainedAmount'", TextView.class);
    target.tvStatus = ViewFinder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvNumberOfTotal = ViewFinder.findRequiredView(source, R.id.tv_number_of_total, "field 'tvNumberOfTotal'", TextView.class);
    target.tvNumberOfRemained = ViewFinder.findRequiredView(source, R.id.tv_number_of_remained, "field 'tvNumberOfRemained'", TextView.class);
    target.tvNumberOfMatured = ViewFinder.findRequiredView(source, R.id.tv_number_of_matured, "field 'tvNumberOfMatured'", TextView.class);
    // The lookup is optional, yet bind calls setOnClickListener on loanCard without a check. So
    // item_loan must contain loan_card.
    target.loanCard = ViewFinder.findOptionalView(source, R.id.loan_card, "field 'loanCard'");
  }
}
