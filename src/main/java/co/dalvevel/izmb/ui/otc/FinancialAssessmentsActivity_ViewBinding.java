package co.dalvevel.izmb.ui.otc;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;

public class FinancialAssessmentsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FinancialAssessmentsActivity target;

  private View addView;

  /**
   * Binds three fields and also the add click. addView is only kept as a reference; the activity
   * has no field for it.
   */
  public FinancialAssessmentsActivity_ViewBinding(final FinancialAssessmentsActivity target,
                                                  View source) {
    super(target, source);

    this.target = target;

    View view;
    target.swipeRefresh = W.c_2.f(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.list = W.c_2.f(source, R.id.list, "field 'list'", RecyclerView.class);
    target.empty = W.c_2.f(source, R.id.empty, "field 'empty'", TextView.class);
    // The add view is looked up only to attach the click. Each click forwards to onAddClick.
    view = W.c_2.e(source, R.id.add, "method 'onAddClick'");
    addView = view;
    view.setOnClickListener(new W.b_2() {
      @Override
      public void b(View p0) {
        target.onAddClick(p0);
      }
    });
  }
}
