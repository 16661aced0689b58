/*
 * Finds the sync, edit and cancel buttons by id and wires each one to the dialog's matching
 * handler through a ThrottledClickListener, whose onThrottledClick passes the clicked view on.
 * References to all three buttons are kept so that unbind can remove their listeners.
 */
package co.dalvevel.izmb.ui.more.destinations;

import android.view.View;

import butterknife.Unbinder;

import app.binding.ThrottledClickListener;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class DestinationMenuDialog_ViewBinding implements Unbinder {
  private DestinationMenuDialog target;

  private View syncButton;

  private View editButton;

  private View cancelButton;

  public DestinationMenuDialog_ViewBinding(final DestinationMenuDialog target, View source) {
    this.target = target;

    View view;
    // The description string names the handler, so the error message points to it if the id is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.sync_button, "method 'onSyncClick'");
    syncButton = view;
    view.setOnClickListener(new ThrottledClickListener() {
      @Override
      public void onThrottledClick(View p0) {
        target.onSyncClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_button, "method 'onEditClick'");
    editButton = view;
    view.setOnClickListener(new ThrottledClickListener() {
      @Override
      public void onThrottledClick(View p0) {
        target.onEditClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_button, "method 'onCancelClick'");
    cancelButton = view;
    view.setOnClickListener(new ThrottledClickListener() {
      @Override
      public void onThrottledClick(View p0) {
        target.onCancelClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Throws on a second unbind; after this the listeners are removed, so a late click no longer
    // reaches the released dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    syncButton.setOnClickListener(null);
    syncButton = null;
    editButton.setOnClickListener(null);
    editButton = null;
    cancelButton.setOnClickListener(null);
    cancelButton = null;
  }
}
