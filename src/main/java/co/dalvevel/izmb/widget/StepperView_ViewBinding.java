/*
 * Butter Knife binding for StepperView. The constructor looks up the five step icons in the
 * inflated source and assigns them to the view's package-visible fields, and unbind nulls them
 * again. Every lookup is required, so a missing id or a wrong view type fails at bind time.
 */
package co.dalvevel.izmb.widget;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class StepperView_ViewBinding implements Unbinder {
  private StepperView target;

  public StepperView_ViewBinding(StepperView target, View source) {
    this.target = target;

    target.departing = Utils.findRequiredViewAsType(source, R.id.departing, "field 'departing'", ImageView.class);
    target.returning = Utils.findRequiredViewAsType(source, R.id.returning, "field 'returning'", ImageView.class);
    target.passengers = Utils.findRequiredViewAsType(source, R.id.passengers, "field 'passengers'", ImageView.class);
    target.receipt = Utils.findRequiredViewAsType(source, R.id.receipt, "field 'receipt'", ImageView.class);
    target.tickets = Utils.findRequiredViewAsType(source, R.id.tickets, "field 'tickets'", ImageView.class);
  }

  @Override
  public void unbind() {
    StepperView target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.departing = null;
    target.returning = null;
    target.passengers = null;
    target.receipt = null;
    target.tickets = null;
  }
}
