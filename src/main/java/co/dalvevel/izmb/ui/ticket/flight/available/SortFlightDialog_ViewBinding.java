/*
 * Connects SortFlightDialog to its layout. It assigns the number picker field and routes clicks on
 * the accept and cancel views, through ThrottledClickListener.onThrottledClick, to onAcceptClick
 * and onCancelClick. The two click views are kept in fields so that unbind can drop them.
 */
package co.dalvevel.izmb.ui.ticket.flight.available;

import app.binding.ThrottledClickListener;
import butterknife.internal.Utils;

import android.view.View;

import butterknife.Unbinder;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.widget.MyNumberPicker;

public class SortFlightDialog_ViewBinding implements Unbinder {
  private SortFlightDialog target;

  private View acceptView;
  private View cancelView;

  public SortFlightDialog_ViewBinding(final SortFlightDialog target, View source) {
    this.target = target;

    target.npStatus = Utils.findRequiredViewAsType(source, R.id.np_status, "field 'npStatus'", MyNumberPicker.class);
    acceptView = Utils.findRequiredView(source, R.id.accept, "method 'onAcceptClick'");
    acceptView.setOnClickListener(new ThrottledClickListener() {
      @Override
      public void onThrottledClick(View v) {
        target.onAcceptClick(v);
      }
    });
    cancelView = Utils.findRequiredView(source, R.id.cancel, "method 'onCancelClick'");
    cancelView.setOnClickListener(new ThrottledClickListener() {
      @Override
      public void onThrottledClick(View v) {
        target.onCancelClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SortFlightDialog target = this.target;
    // unbind works once; a second call throws because target is already null. It clears the picker
    // field and the two view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.npStatus = null;

    acceptView = null;
    cancelView = null;
  }
}
