/*
 * Binds and releases the two views of LoanPaymentsFragment. The constructor finds the empty-state
 * label and the list inside the inflated view and stores them in the fragment, and unbind clears
 * both fields.
 */
package co.dalvevel.izmb.ui.loan.detail;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import co.dalvevel.izmb.R;

public class LoanPaymentsFragment_ViewBinding implements Unbinder {
  private LoanPaymentsFragment target;

  public LoanPaymentsFragment_ViewBinding(LoanPaymentsFragment target, View source) {
    this.target = target;

    // Required lookups throw if the id is missing or the view has a different type.
    target.tvNoLoanPayment = Utils.findRequiredViewAsType(source, R.id.tv_no_loan_payment, "field 'tvNoLoanPayment'", TextView.class);
    target.list = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LoanPaymentsFragment target = this.target;
    // Single use: a second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNoLoanPayment = null;
    target.list = null;
  }
}
