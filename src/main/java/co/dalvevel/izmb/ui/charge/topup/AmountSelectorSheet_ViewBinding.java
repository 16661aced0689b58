/*
 * Binds AmountSelectorSheet's views after inflation. The constructor fills numberPicker and
 * tvTitle and routes clicks on button1 to onAccept through a ThrottledClickListener. unbind
 * reverses this by nulling the fields and the listener, and it may run only once per instance.
 */
package co.dalvevel.izmb.ui.charge.topup;

import app.binding.ThrottledClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import butterknife.Unbinder;

import co.dalvevel.izmb.R;

public class AmountSelectorSheet_ViewBinding implements Unbinder {
  private AmountSelectorSheet target;

  private View acceptButton;

  public AmountSelectorSheet_ViewBinding(final AmountSelectorSheet target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the ID is absent or the view has another type, and it names
    // the field in the message.
    target.numberPicker = Utils.findRequiredViewAsType(source, R.id.numberPicker, "field 'numberPicker'", NumberPicker.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, android.R.id.button1, "method 'onAccept'");
    acceptButton = view;
    view.setOnClickListener(new ThrottledClickListener() {
      @Override
      public void onThrottledClick(View clicked) {
        target.onAccept();
      }
    });
  }

  @Override
  public void unbind() {
    AmountSelectorSheet target = this.target;
    // A second call finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.numberPicker = null;
    target.tvTitle = null;

    acceptButton.setOnClickListener(null);
    acceptButton = null;
  }
}
