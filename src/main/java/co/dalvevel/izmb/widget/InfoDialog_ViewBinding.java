/*
 * Binds an InfoDialog's error text field and confirm button from a source view, sends confirm
 * clicks to onConfirmClick, and undoes both bindings in unbind.
 */
package co.dalvevel.izmb.widget;

import android.view.View;
import android.widget.TextView;

import app.binding.ThrottledClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import co.dalvevel.izmb.R;

public class InfoDialog_ViewBinding implements Unbinder {
  private InfoDialog target;

  private View confirmButtonView;

  public InfoDialog_ViewBinding(final InfoDialog target, View source) {
    this.target = target;

    View view;
    target.errorText = Utils.findRequiredViewAsType(source, R.id.errorText, "field 'errorText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirmButton, "method 'onConfirmClick'");
    confirmButtonView = view;
    // Clicks reach target.onConfirmClick through onThrottledClick of ThrottledClickListener, not
    // through a plain onClick.
    view.setOnClickListener(new ThrottledClickListener() {
      @Override
      public void onThrottledClick(View clickedView) {
        target.onConfirmClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    InfoDialog target = this.target;
    // unbind works once; a second call finds target null and throws. The button's listener is
    // cleared so it no longer refers to the dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.errorText = null;

    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;
  }
}
