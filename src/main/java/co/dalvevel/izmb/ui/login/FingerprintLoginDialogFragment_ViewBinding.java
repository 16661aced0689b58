/*
 * ButterKnife binding for the fingerprint dialog. It finds the sensor text view and wires the
 * layout's android.R.id.button2 view to onCancelClick; unbind clears the field and removes the
 * listener.
 */
package co.dalvevel.izmb.ui.login;

import android.view.View;
import android.widget.TextView;

import app.binding.ThrottledClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import co.dalvevel.izmb.R;

public class FingerprintLoginDialogFragment_ViewBinding implements Unbinder {
  private FingerprintLoginDialogFragment target;

  private View cancelView;

  public FingerprintLoginDialogFragment_ViewBinding(FingerprintLoginDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.touchSensorButton = Utils.findRequiredViewAsType(source, R.id.sensorTouchButton, "field 'touchSensorButton'", TextView.class);
    view = Utils.findRequiredView(source, android.R.id.button2, "method 'onCancelClick'");
    cancelView = view;
    view.setOnClickListener(new ThrottledClickListener() {
      @Override
      public void onThrottledClick(View v) {
        // The listener captures the target parameter, so clicks reach the fragment until unbind
        // removes the listener.
        target.onCancelClick();
      }
    });
  }

  @Override
  public void unbind() {
    FingerprintLoginDialogFragment target = this.target;
    // Calling unbind twice throws, because target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.touchSensorButton = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
