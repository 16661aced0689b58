/*
 * Binds LoanListFragment's views and its two click handlers, and undoes both. The constructor
 * stores the list, the label, the swipe layout and two WidgetViews in the fragment, and attaches
 * listeners that forward clicks to onPayOthersLoanClick and onLoansHistoryClick. unbind nulls the
 * fields and detaches those listeners.
 */
package co.dalvevel.izmb.ui.loan.list;

import app.binding.ThrottledClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.widget.WidgetView;

public class LoanListFragment_ViewBinding implements Unbinder {
  private LoanListFragment target;

  private View payOthersLoanView;

  private View loansHistoryView;

  public LoanListFragment_ViewBinding(final LoanListFragment target, View source) {
    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'list'", RecyclerView.class);
    View view;
    // The view is first fetched as a plain View, then looked up again by the same id inside
    // itself. That second lookup finds the view itself and casts it to WidgetView, and it throws
    // if the view has another type.
    view = Utils.findOptionalViewAsType(source, R.id.pay_others_loan, "field 'payOthersLoan' and method 'onPayOthersLoanClick'", View.class);
    target.payOthersLoan = Utils.findRequiredViewAsType(view, R.id.pay_others_loan, "field 'payOthersLoan'", WidgetView.class);
    // Kept in a field so unbind can still reach the view after the fragment's field is cleared.
    payOthersLoanView = view;
    payOthersLoanView.setOnClickListener(new ThrottledClickListener() {
      @Override
      public void onThrottledClick(View clickedView) {
        target.onPayOthersLoanClick(clickedView);
      }
    });
    view = Utils.findOptionalViewAsType(source, R.id.loans_history, "field 'loansHistory' and method 'onLoansHistoryClick'", View.class);
    target.loansHistory = Utils.findRequiredViewAsType(view, R.id.loans_history, "field 'loansHistory'", WidgetView.class);
    loansHistoryView = view;
    loansHistoryView.setOnClickListener(new ThrottledClickListener() {
      @Override
      public void onThrottledClick(View clickedView) {
        target.onLoansHistoryClick(clickedView);
      }
    });
    target.tvNoLoans = Utils.findRequiredViewAsType(source, R.id.tv_no_loans, "field 'tvNoLoans'", TextView.class);
    target.swipeToRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_to_refresh, "field 'swipeToRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    LoanListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.payOthersLoan = null;
    target.loansHistory = null;
    target.tvNoLoans = null;
    target.swipeToRefresh = null;

    // Detaching the listeners drops the anonymous classes from views that may outlive the
    // fragment, and with them the reference to the fragment.
    payOthersLoanView.setOnClickListener(null);
    payOthersLoanView = null;

    loansHistoryView.setOnClickListener(null);
    loansHistoryView = null;
  }
}
