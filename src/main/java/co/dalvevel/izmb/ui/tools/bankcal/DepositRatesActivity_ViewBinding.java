/*
 * Looks up the plan selection button in the activity's layout and stores it on the activity. It
 * sends the button's clicks to onSelectPlanClicked through a ThrottledClickListener, and unbind
 * later undoes both.
 */
package co.dalvevel.izmb.ui.tools.bankcal;

import android.view.View;
import android.widget.Button;

import app.binding.ThrottledClickListener;
import butterknife.internal.Utils;
import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;

public class DepositRatesActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DepositRatesActivity target;

  private View selectPlanView;

  public DepositRatesActivity_ViewBinding(final DepositRatesActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_select_plan, "field 'btnSelectPlan' and method 'onSelectPlanClicked'");
    target.btnSelectPlan = Utils.castView(view, R.id.btn_select_plan, "field 'btnSelectPlan'", Button.class);
    // Kept so that unbind can still detach the click listener after target has been cleared.
    selectPlanView = view;
    view.setOnClickListener(new ThrottledClickListener() {
      @Override
      public void onThrottledClick(View v) {
        target.onSelectPlanClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DepositRatesActivity target = this.target;
    // A second unbind fails here, because the first call sets target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSelectPlan = null;

    selectPlanView.setOnClickListener(null);
    selectPlanView = null;

    super.unbind();
  }
}
