/*
 * ButterKnife binding that assigns RegisterActivity's mobile number field and register button from
 * the layout, and clears them on unbind; it sets no click listeners, since RegisterActivity
 * attaches its own in onCreate.
 */
package co.dalvevel.izmb.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import co.dalvevel.izmb.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if either view is missing or has another type.
    target.mobileNumberText = Utils.findRequiredViewAsType(source, R.id.registerEditText, "field 'mobileNumberText'", EditText.class);
    target.registerButton = Utils.findRequiredViewAsType(source, R.id.registerButton, "field 'registerButton'", Button.class);
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind throws, because target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mobileNumberText = null;
    target.registerButton = null;
  }
}
