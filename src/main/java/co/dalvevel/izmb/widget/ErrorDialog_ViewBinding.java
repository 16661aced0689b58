/*
 * Binds ErrorDialog's message text view and attaches a click listener to confirmButton that calls
 * onConfirmClick(); the button is kept only so unbind() can detach the listener. Both lookups are
 * required.
 */
package co.dalvevel.izmb.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class ErrorDialog_ViewBinding implements Unbinder {
  private ErrorDialog target;

  private View confirmView;

  @UiThread
  public ErrorDialog_ViewBinding(final ErrorDialog target, View source) {
    this.target = target;

    View view;
    target.errorText = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'errorText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirmButton, "method 'onConfirmClick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clears the target and the confirm listener; as the view field is nulled, this must run at
    // most once.
    target = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
