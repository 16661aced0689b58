/*
 * Connects BookletFilterDialog's views. The constructor finds the required picker and the two
 * buttons in the source view, and routes their clicks to onAcceptClick and onCancelClick through
 * ThrottledClickListener. unbind releases all of them.
 */
package co.dalvevel.izmb.ui.booklet.oneglance;

import app.binding.ThrottledClickListener;
import butterknife.internal.Utils;

import android.view.View;

import butterknife.Unbinder;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.widget.MyNumberPicker;

public class BookletFilterDialog_ViewBinding implements Unbinder {
  private BookletFilterDialog target;

  private View acceptView;

  private View cancelView;

  public BookletFilterDialog_ViewBinding(final BookletFilterDialog target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is absent or the view has another type, and the description
    // string names the field in that error.
    target.npStatus = Utils.findRequiredViewAsType(source, R.id.npStatus, "field 'npStatus'", MyNumberPicker.class);
    view = Utils.findRequiredView(source, R.id.btnAccept, "method 'onAcceptClick'");
    acceptView = view;
    view.setOnClickListener(new ThrottledClickListener() {
      @Override
      public void onThrottledClick(View view) {
        // The listener captures the final target, so the button holds the dialog until unbind
        // clears it.
        target.onAcceptClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnReject, "method 'onCancelClick'");
    cancelView = view;
    view.setOnClickListener(new ThrottledClickListener() {
      @Override
      public void onThrottledClick(View view) {
        target.onCancelClick(view);
      }
    });
  }

  @Override
  public void unbind() {
    BookletFilterDialog target = this.target;
    // target is cleared first, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.npStatus = null;

    // Removing the listeners drops the buttons' hold on the dialog captured in the anonymous
    // classes.
    acceptView.setOnClickListener(null);
    acceptView = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
