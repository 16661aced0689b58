/*
 * Connects CustomEventDialog's annotated fields and click handlers to the views inside a source
 * view. The constructor looks up each required view by id and assigns the fields. It wires the
 * accept, cancel and delete buttons through ThrottledClickListener, so each click calls the
 * matching dialog method. unbind undoes all of this.
 */
package co.dalvevel.izmb.ui.more.calendar;

import butterknife.internal.Utils;
import app.binding.ThrottledClickListener;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;

import co.dalvevel.izmb.R;

public class CustomEventDialog_ViewBinding implements Unbinder {
  private CustomEventDialog target;

  private View acceptView;

  private View removeView;

  private View cancelView;

  public CustomEventDialog_ViewBinding(final CustomEventDialog target, View source) {
    this.target = target;

    View view;
    target.etEvent = Utils.findRequiredViewAsType(source, R.id.et_event, "field 'etEvent'", EditText.class);
    target.etDate = Utils.findRequiredViewAsType(source, R.id.et_date, "field 'etDate'", EditText.class);
    target.etTime = Utils.findRequiredViewAsType(source, R.id.et_time, "field 'etTime'", EditText.class);
    // button3 is both the btnDeleteEvent field and the remove-click target, so one lookup serves
    // both. The view is kept so unbind can remove its listener.
    view = Utils.findRequiredView(source, android.R.id.button3, "field 'btnDeleteEvent' and method 'onRemoveClick'");
    target.btnDeleteEvent = Utils.castView(view, android.R.id.button3, "field 'btnDeleteEvent'", Button.class);
    removeView = view;
    view.setOnClickListener(new ThrottledClickListener() {
      @Override
      public void onThrottledClick(View v) {
        target.onRemoveClick();
      }
    });
    target.cbAllDay = Utils.findRequiredViewAsType(source, R.id.cb_all_day, "field 'cbAllDay'", CheckBox.class);
    view = Utils.findRequiredView(source, android.R.id.button1, "method 'onAcceptClick'");
    acceptView = view;
    view.setOnClickListener(new ThrottledClickListener() {
      @Override
      public void onThrottledClick(View v) {
        target.onAcceptClick();
      }
    });
    view = Utils.findRequiredView(source, android.R.id.button2, "method 'onCancelClick'");
    cancelView = view;
    view.setOnClickListener(new ThrottledClickListener() {
      @Override
      public void onThrottledClick(View v) {
        target.onCancelClick();
      }
    });
  }

  /**
   * Can run only once: the target is cleared first, and a second call throws. The dialog's view
   * fields are nulled, and the stored buttons lose their click listeners so they no longer call
   * into the dialog.
   */
  @Override
  public void unbind() {
    CustomEventDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etEvent = null;
    target.etDate = null;
    target.etTime = null;
    target.btnDeleteEvent = null;
    target.cbAllDay = null;

    removeView.setOnClickListener(null);
    removeView = null;
    acceptView.setOnClickListener(null);
    acceptView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
