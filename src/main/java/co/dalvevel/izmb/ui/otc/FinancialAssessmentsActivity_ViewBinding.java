/*
 * Fills FinancialAssessmentsActivity's swipeRefresh, list and empty fields from the root view and
 * routes clicks on the add view to onAddClick. unbind undoes both.
 */
package co.dalvevel.izmb.ui.otc;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FinancialAssessmentsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FinancialAssessmentsActivity target;

  private View addView;

  public FinancialAssessmentsActivity_ViewBinding(final FinancialAssessmentsActivity target,
                                                  View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has a different type.
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", TextView.class);
    // The add view is looked up as a plain View because only its click is bound. It is kept in
    // addView so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.add, "method 'onAddClick'");
    addView = view;
    // The debouncing listener ignores repeat clicks that arrive in quick succession, so one tap
    // opens the request screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FinancialAssessmentsActivity target = this.target;
    // target is nulled first, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefresh = null;
    target.list = null;
    target.empty = null;

    // Detaching the listener removes the anonymous class's reference to the activity before
    // super.unbind releases the base bindings.
    addView.setOnClickListener(null);
    addView = null;

    super.unbind();
  }
}
