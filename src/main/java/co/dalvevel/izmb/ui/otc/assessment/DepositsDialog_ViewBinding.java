/*
 * Binds the list field of DepositsDialog and routes taps on the accept and cancel views to
 * onAcceptClick and onCancelClick through ThrottledClickListener. The two button views are kept
 * here so that unbind can detach their listeners before dropping them.
 */
package co.dalvevel.izmb.ui.otc.assessment;

import app.binding.ThrottledClickListener;
import butterknife.internal.Utils;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import co.dalvevel.izmb.R;

public class DepositsDialog_ViewBinding implements Unbinder {
  private DepositsDialog target;

  private View acceptButton;
  private View cancelButton;

  public DepositsDialog_ViewBinding(DepositsDialog target, View source) {
    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    // The accept and cancel views are not stored on the dialog; only this binding holds them.
    acceptButton = Utils.findRequiredView(source, R.id.accept, "method 'onAcceptClick'");
    acceptButton.setOnClickListener(new ThrottledClickListener() {
      @Override
      public void onThrottledClick(View v) {
        target.onAcceptClick(v);
      }
    });
    cancelButton = Utils.findRequiredView(source, R.id.cancel, "method 'onCancelClick'");
    cancelButton.setOnClickListener(new ThrottledClickListener() {
      @Override
      public void onThrottledClick(View v) {
        target.onCancelClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    DepositsDialog target = this.target;
    // target is cleared before anything else, so a second unbind throws instead of touching
    // buttons that were already dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;

    acceptButton.setOnClickListener(null);
    acceptButton = null;

    cancelButton.setOnClickListener(null);
    cancelButton = null;
  }
}
