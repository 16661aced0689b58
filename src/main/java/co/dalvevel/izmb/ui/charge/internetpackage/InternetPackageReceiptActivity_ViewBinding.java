/*
 * Connects the receipt activity's view fields to views found under a source view, and later
 * releases them; the superclass constructor and unbind handle whatever BaseActivity binds. Each
 * lookup requires its view to exist, so a layout missing any of these ids fails at bind time
 * instead of leaving a null field.
 */
package co.dalvevel.izmb.ui.charge.internetpackage;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;

public class InternetPackageReceiptActivity_ViewBinding extends BaseActivity_ViewBinding {
  private InternetPackageReceiptActivity target;

  public InternetPackageReceiptActivity_ViewBinding(InternetPackageReceiptActivity target,
      View source) {
    // The superclass bindings run before this class assigns its own fields.
    super(target, source);
    this.target = target;

    // background is bound as a plain View with no type check, unlike the fields below, which are
    // checked against TextView.class.
    target.background = Utils.findRequiredView(source, R.id.receipt_panel, "field 'background'");
    target.statusText = Utils.findRequiredViewAsType(source, R.id.status, "field 'statusText'", TextView.class);
    target.phoneNumberText = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phoneNumberText'", TextView.class);
    target.internetPackageTypeText = Utils.findRequiredViewAsType(source, R.id.internet_package_type, "field 'internetPackageTypeText'", TextView.class);
    target.trackingCodeText = Utils.findRequiredViewAsType(source, R.id.tracking_code, "field 'trackingCodeText'", TextView.class);
    target.dateText = Utils.findRequiredViewAsType(source, R.id.date, "field 'dateText'", TextView.class);
    target.amountText = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amountText'", TextView.class);
    target.operatorText = Utils.findRequiredViewAsType(source, R.id.operator, "field 'operatorText'", TextView.class);
  }

  @Override
  public void unbind() {
    InternetPackageReceiptActivity target = this.target;
    // A second unbind call throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.background = null;
    target.statusText = null;
    target.phoneNumberText = null;
    target.internetPackageTypeText = null;
    target.trackingCodeText = null;
    target.dateText = null;
    target.amountText = null;
    target.operatorText = null;

    // This class's fields are nulled before the superclass releases its own bindings.
    super.unbind();
  }
}
