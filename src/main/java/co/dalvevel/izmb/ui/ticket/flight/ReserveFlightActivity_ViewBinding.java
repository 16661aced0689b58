/*
 * Assigns ReserveFlightActivity's stepper field from R.id.stepper after the base binding has set
 * up its own views, and clears it again on unbind. A missing or wrongly typed view makes the
 * constructor throw. Because target is nulled on the first unbind, a second unbind throws
 * IllegalStateException rather than silently doing nothing.
 */
package co.dalvevel.izmb.ui.ticket.flight;

import butterknife.internal.Utils;
import android.view.View;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;
import co.dalvevel.izmb.widget.StepperView;

public class ReserveFlightActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ReserveFlightActivity target;

  public ReserveFlightActivity_ViewBinding(ReserveFlightActivity target, View source) {
    super(target, source);

    this.target = target;

    target.stepper = Utils.findRequiredViewAsType(source, R.id.stepper, "field 'stepper'", StepperView.class);
  }

  @Override
  public void unbind() {
    ReserveFlightActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stepper = null;

    super.unbind();
  }
}
