/*
 * Assigns the list, empty-state text and refresh layout of LoanReadyToPaysFragment from the
 * inflated view and nulls them in unbind(). Each id must be present with the declared type, so the
 * fragment layout has to keep android.R.id.list, tv_no_loans and swipeToRefresh.
 */
package co.dalvevel.izmb.ui.loan.payable;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import co.dalvevel.izmb.R;

public class LoanReadyToPaysFragment_ViewBinding implements Unbinder {
  private LoanReadyToPaysFragment target;

  public LoanReadyToPaysFragment_ViewBinding(LoanReadyToPaysFragment target, View source) {
    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'list'", RecyclerView.class);
    target.tvNoLoans = Utils.findRequiredViewAsType(source, R.id.tv_no_loans, "field 'tvNoLoans'", TextView.class);
    target.swipeToRefresh = Utils.findRequiredViewAsType(source, R.id.swipeToRefresh, "field 'swipeToRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    LoanReadyToPaysFragment target = this.target;
    // Calling unbind() twice throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.tvNoLoans = null;
    target.swipeToRefresh = null;
  }
}
