/*
 * Binds the note text view and attaches throttled click listeners that pass the finish-purchase
 * and exit buttons on to the dialog's handlers. The two button views are kept only so unbind can
 * detach their listeners, because neither is a field on the dialog. unbind nulls the text field
 * and removes both listeners, and a second call throws.
 */
package co.dalvevel.izmb.ui.mpg;

import app.binding.ThrottledClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import co.dalvevel.izmb.R;

public class CloseWithoutConfirmDialog_ViewBinding implements Unbinder {
  private CloseWithoutConfirmDialog target;

  private View finishPurchaseView;

  private View exitView;

  public CloseWithoutConfirmDialog_ViewBinding(final CloseWithoutConfirmDialog target, View source) {
    this.target = target;

    target.errorText =
        Utils.findRequiredViewAsType(source, R.id.tv_cryptoCashOutNote, "field 'errorText'", TextView.class);

    View var;
    // Throws if the layout has no view with this id; the message names the method because no field
    // is bound to this view.
    var = Utils.findRequiredView(source, R.id.btn_finishPurchase, "method 'onFinishPurchaseClick'");
    finishPurchaseView = var;
    var.setOnClickListener(new ThrottledClickListener() {
      @Override
      public void onThrottledClick(View p0) {
        target.onFinishPurchaseClick(p0);
      }
    });

    var = Utils.findRequiredView(source, R.id.btn_exit, "method 'onExitClick'");
    exitView = var;
    var.setOnClickListener(new ThrottledClickListener() {
      @Override
      public void onThrottledClick(View p0) {
        target.onExitClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CloseWithoutConfirmDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.errorText = null;

    // Removing the listeners drops the dialog references they capture, so the views no longer keep
    // the dialog alive.
    finishPurchaseView.setOnClickListener(null);
    finishPurchaseView = null;

    exitView.setOnClickListener(null);
    exitView = null;
  }
}
