/*
 * Butter Knife binding that attaches a RetryDialog to its inflated views. The constructor fills
 * errorText and routes taps on the two buttons to onConfirmClick and onRetryClick. unbind()
 * reverses both steps, which is why the button views are kept in fields.
 */
package co.dalvevel.izmb.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class RetryDialog_ViewBinding implements Unbinder {
  private RetryDialog target;

  private View confirmView;

  private View retryView;

  public RetryDialog_ViewBinding(RetryDialog target, View source) {
    this.target = target;

    View view;
    target.errorText = Utils.findRequiredViewAsType(source, R.id.errorText, "field 'errorText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_confirm, "method 'onConfirmClick'");
    confirmView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a double
    // tap runs the target method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onConfirmClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_retry, "method 'onRetryClick'");
    retryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRetryClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    RetryDialog target = this.target;
    // The first unbind nulls target, so any later call fails here instead of touching views that
    // have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.errorText = null;

    // Detaching the listeners releases the anonymous classes, which hold a reference to the
    // dialog.
    confirmView.setOnClickListener(null);
    confirmView = null;
    retryView.setOnClickListener(null);
    retryView = null;
  }
}
