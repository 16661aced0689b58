/*
 * Binds the dialog's number picker onto the fragment and routes the accept and cancel buttons to
 * onAcceptClicked and onCancelClicked through ThrottledClickListener. Both buttons are kept so
 * that unbind can remove their listeners. unbind nulls target first, so a second call throws, and
 * then clears the picker field and both buttons.
 */
package co.dalvevel.izmb.ui.tools.bankcal;

import android.view.View;

import butterknife.Unbinder;

import app.binding.ThrottledClickListener;
import butterknife.internal.Utils;
import co.dalvevel.izmb.R;
import co.dalvevel.izmb.widget.MyNumberPicker;

public class SelectProfitPlanDialog_ViewBinding implements Unbinder {
  private SelectProfitPlanDialog target;

  private View acceptView;

  private View cancelView;

  public SelectProfitPlanDialog_ViewBinding(final SelectProfitPlanDialog target, View source) {
    this.target = target;

    View view;
    target.planPicker = Utils.findRequiredViewAsType(source, R.id.plan_picker, "field 'planPicker'", MyNumberPicker.class);
    // The same local view is reused for both buttons, so each one is saved to its own field right
    // after lookup.
    view = Utils.findRequiredView(source, R.id.btn_accept, "method 'onAcceptClicked'");
    acceptView = view;
    view.setOnClickListener(new ThrottledClickListener() {
      @Override
      public void onThrottledClick(View v) {
        target.onAcceptClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onCancelClicked'");
    cancelView = view;
    view.setOnClickListener(new ThrottledClickListener() {
      @Override
      public void onThrottledClick(View v) {
        target.onCancelClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SelectProfitPlanDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.planPicker = null;

    acceptView.setOnClickListener(null);
    acceptView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
