/*
 * Finds btn_auto and btn_manual in a given root and routes their clicks to AddCardDialog's
 * onAutoClick and onManualClick through ButterKnife's debouncing listener, which filters out
 * repeated rapid clicks. Both views are kept so unbind can detach the listeners.
 */
package co.dalvevel.izmb.ui.modernservices;

import butterknife.internal.Utils;

import android.view.View;

import butterknife.Unbinder;

import co.dalvevel.izmb.R;
import butterknife.internal.DebouncingOnClickListener;

public class AddCardDialog_ViewBinding implements Unbinder {
  private AddCardDialog target;

  private View view2131361964;

  private View view2131362004;

  public AddCardDialog_ViewBinding(final AddCardDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_auto, "method 'onAutoClick'");
    view2131361964 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAutoClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_manual, "method 'onManualClick'");
    view2131362004 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onManualClick(p0);
      }
    });
  }

  /**
   * Only the target reference guards against a second unbind, which throws; clearing the listeners
   * stops the buttons from calling into the dialog.
   */
  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131361964.setOnClickListener(null);
    view2131361964 = null;
    view2131362004.setOnClickListener(null);
    view2131362004 = null;
  }
}
