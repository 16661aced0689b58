/*
 * Wires MessagesFilterDialog to its views. It looks up the title, type and picker views by id and
 * stores them on the dialog, and it connects the two platform buttons to onAccept and onReject
 * through ThrottledClickListener. unbind undoes all of this and may run only once.
 */
package co.dalvevel.izmb.ui.more.notifications;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import app.binding.ThrottledClickListener;

import co.dalvevel.izmb.widget.MyNumberPicker;

public class MessagesFilterDialog_ViewBinding implements Unbinder {
  private MessagesFilterDialog target;

  private View acceptButton;
  private View rejectButton;

  public MessagesFilterDialog_ViewBinding(MessagesFilterDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails if the view is missing or of another type, so the layout must
    // contain all three.
    target.title = Utils.findRequiredViewAsType(source, android.R.id.title, "field 'title'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, 2131362931, "field 'type'", TextView.class);
    target.typePicker = Utils.findRequiredViewAsType(source, 2131362478, "field 'typePicker'", MyNumberPicker.class);
    view = Utils.findRequiredView(source, android.R.id.button1, "method 'onAccept'");
    // The button views are kept so that unbind can detach their listeners.
    acceptButton = view;
    view.setOnClickListener(new ThrottledClickListener() {
      @Override
      public void onThrottledClick(View v) {
        target.onAccept(v);
      }
    });
    view = Utils.findRequiredView(source, android.R.id.button2, "method 'onReject'");
    rejectButton = view;
    view.setOnClickListener(new ThrottledClickListener() {
      @Override
      public void onThrottledClick(View v) {
        target.onReject(v);
      }
    });
  }

  @Override
  public void unbind() {
    MessagesFilterDialog target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later call fails at the check above.
    this.target = null;

    target.title = null;
    target.type = null;
    target.typePicker = null;

    acceptButton.setOnClickListener(null);
    acceptButton = null;
    rejectButton.setOnClickListener(null);
    rejectButton = null;
  }
}
