/*
 * Binds the dialog's destination list and search field from its inflated layout, and sets both
 * fields to null on unbind.
 */
package co.dalvevel.izmb.ui.transfer.destination;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import co.dalvevel.izmb.R;

public class DestinationsDialogFragment_ViewBinding implements Unbinder {
  private DestinationsDialogFragment target;

  public DestinationsDialogFragment_ViewBinding(DestinationsDialogFragment target, View source) {
    this.target = target;

    // Throws if either id is missing from the layout or the view has another type.
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
  }

  @Override
  public void unbind() {
    DestinationsDialogFragment target = this.target;
    // Unbinding a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.etSearch = null;
  }
}
