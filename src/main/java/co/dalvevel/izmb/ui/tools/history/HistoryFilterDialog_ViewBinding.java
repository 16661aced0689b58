/*
 * Binds a HistoryFilterDialog's header texts and two pickers, and sends clicks on the platform
 * button1 and button2 ids to onAccept and onReject with the clicked view. unbind clears the fields
 * and listeners and throws if the binding was already cleared.
 */
package co.dalvevel.izmb.ui.tools.history;

import app.binding.ThrottledClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.widget.MyNumberPicker;

public class HistoryFilterDialog_ViewBinding implements Unbinder {
  private HistoryFilterDialog target;

  private View acceptView;

  private View rejectView;

  public HistoryFilterDialog_ViewBinding(final HistoryFilterDialog target, View source) {
    this.target = target;

    View view;
    // The title uses the platform android.R.id.title id rather than an app id, so the layout must
    // declare that id.
    target.title = Utils.findRequiredViewAsType(source, android.R.id.title, "field 'title'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.datePicker = Utils.findRequiredViewAsType(source, R.id.date_picker, "field 'datePicker'", MyNumberPicker.class);
    target.typePicker = Utils.findRequiredViewAsType(source, R.id.type_picker, "field 'typePicker'", MyNumberPicker.class);
    // Accept and reject use the platform button1 and button2 ids; each click passes through
    // ThrottledClickListener before reaching the dialog.
    view = Utils.findRequiredView(source, android.R.id.button1, "method 'onAccept'");
    acceptView = view;
    view.setOnClickListener(new ThrottledClickListener() {
      @Override
      public void onThrottledClick(View v) {
        target.onAccept(v);
      }
    });
    view = Utils.findRequiredView(source, android.R.id.button2, "method 'onReject'");
    rejectView = view;
    view.setOnClickListener(new ThrottledClickListener() {
      @Override
      public void onThrottledClick(View v) {
        target.onReject(v);
      }
    });
  }

  @Override
  public void unbind() {
    HistoryFilterDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw.
    this.target = null;

    target.title = null;
    target.time = null;
    target.type = null;
    target.datePicker = null;
    target.typePicker = null;

    acceptView.setOnClickListener(null);
    acceptView = null;
    rejectView.setOnClickListener(null);
    rejectView = null;
  }
}
