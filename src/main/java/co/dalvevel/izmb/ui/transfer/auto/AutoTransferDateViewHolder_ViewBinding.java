/*
 * Assigns the date row's two views from its inflated layout, and clears them again in unbind,
 * which may run only once.
 */
package co.dalvevel.izmb.ui.transfer.auto;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class AutoTransferDateViewHolder_ViewBinding implements Unbinder {
  private AutoTransferDateViewHolder target;

  public AutoTransferDateViewHolder_ViewBinding(AutoTransferDateViewHolder target, View source) {
    this.target = target;

    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    // The remove button is found as a plain View, with no cast, which matches the field's View
    // type.
    target.removeBtn = Utils.findRequiredView(source, R.id.btn_remove_date, "field 'removeBtn'");
  }

  @Override
  public void unbind() {
    AutoTransferDateViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.date = null;
    target.removeBtn = null;
  }
}
