/*
 * Binds ItemSelectorDialog's picker and its accept and cancel buttons within the given root view,
 * routing the button clicks to onAcceptClick and onCancelClick, and undoes all of it on unbind.
 * Unlike the activity bindings, it has no base binding to release.
 */
package co.dalvevel.izmb.ui.otc;

import android.view.View;

import butterknife.Unbinder;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.widget.MyNumberPicker;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ItemSelectorDialog_ViewBinding implements Unbinder {
  private ItemSelectorDialog target;

  private View acceptView;

  private View cancelView;

  public ItemSelectorDialog_ViewBinding(ItemSelectorDialog target, View source) {
    this.target = target;

    View view;
    target.npItem = Utils.findRequiredViewAsType(source, R.id.np_item, "field 'npItem'", MyNumberPicker.class);
    // The buttons are looked up as plain views only to attach click listeners. They are kept in
    // fields so unbind can remove those listeners.
    view = Utils.findRequiredView(source, R.id.btn_accept, "method 'onAcceptClick'");
    acceptView = view;
    // The debouncing listeners ignore a repeat click that comes in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAcceptClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onCancelClick'");
    cancelView = view;

    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ItemSelectorDialog target = this.target;
    // target is nulled first, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.npItem = null;

    acceptView.setOnClickListener(null);
    acceptView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
