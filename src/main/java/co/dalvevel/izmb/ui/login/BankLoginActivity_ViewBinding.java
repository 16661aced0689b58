/*
 * Connects BankLoginActivity's fields and click handlers to its layout and undoes both in
 * unbind(). Username and password are plain lookups; the fingerprint, no-login and setting views
 * become fields and get click listeners, and btnLogin only gets a listener. Views holding
 * listeners are kept in this class so unbind() can detach them after clearing the target's fields.
 */
package co.dalvevel.izmb.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.binding.ThrottledClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import co.dalvevel.izmb.R;

import com.google.android.material.textfield.TextInputEditText;

public class BankLoginActivity_ViewBinding implements Unbinder {
  private BankLoginActivity target;

  /**
   * Kept only so unbind() can remove their listeners.
   */
  private View fingerprintLoginView;

  private View noLoginView;

  private View settingView;

  private View loginView;

  public BankLoginActivity_ViewBinding(final BankLoginActivity target, View source) {
    this.target = target;

    View view;
    target.usernameText = Utils.findRequiredViewAsType(source, R.id.userName, "field 'usernameText'", EditText.class);
    target.passwordText = Utils.findRequiredViewAsType(source, R.id.password, "field 'passwordText'", TextInputEditText.class);
    // One lookup serves both the field and the listener, and castView then checks that the view is
    // a Button.
    view = Utils.findRequiredView(source, R.id.fingerprintLogin, "field 'fingerprintLoginButton' and method 'onFingerprintLoginClick'");
    target.fingerprintLoginButton = Utils.castView(view, R.id.fingerprintLogin, "field 'fingerprintLoginButton'", Button.class);
    fingerprintLoginView = view;
    // Each handler is wrapped in ThrottledClickListener, so the activity method is reached through
    // onThrottledClick rather than onClick directly.
    view.setOnClickListener(new ThrottledClickListener() {
      @Override
      public void onThrottledClick(View v) {
        target.onFingerprintLoginClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.noLogin, "field 'noLoginServicesButton' and method 'onNoLoginClick'");
    target.noLoginServicesButton = Utils.castView(view, R.id.noLogin, "field 'noLoginServicesButton'", Button.class);
    noLoginView = view;
    view.setOnClickListener(new ThrottledClickListener() {
      @Override
      public void onThrottledClick(View v) {
        target.onNoLoginClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting, "field 'setting' and method 'onGoToSettingClick'");
    target.setting = Utils.castView(view, R.id.setting, "field 'setting'", TextView.class);
    settingView = view;
    view.setOnClickListener(new ThrottledClickListener() {
      @Override
      public void onThrottledClick(View v) {
        target.onGoToSettingClick();
      }
    });
    // btnLogin has no field on the activity, only the onLoginClick listener.
    view = Utils.findRequiredView(source, R.id.btnLogin, "method 'onLoginClick'");
    loginView = view;
    view.setOnClickListener(new ThrottledClickListener() {
      @Override
      public void onThrottledClick(View v) {
        target.onLoginClick();
      }
    });
  }

  @Override
  public void unbind() {
    BankLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.usernameText = null;
    target.passwordText = null;
    target.fingerprintLoginButton = null;
    target.noLoginServicesButton = null;
    target.setting = null;

    // The listeners capture target, so removing them drops the views' path back to the activity.
    fingerprintLoginView.setOnClickListener(null);
    fingerprintLoginView = null;
    noLoginView.setOnClickListener(null);
    noLoginView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    loginView.setOnClickListener(null);
    loginView = null;
  }
}
