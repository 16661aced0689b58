/*
 * Fills VirtualBranchActivity's list field from the platform id android.R.id.list and clears it on
 * unbind.
 */
package co.dalvevel.izmb.ui.otc;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;
import butterknife.internal.Utils;

public class VirtualBranchActivity_ViewBinding extends BaseActivity_ViewBinding {
  private VirtualBranchActivity target;

  public VirtualBranchActivity_ViewBinding(VirtualBranchActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout lacks android.R.id.list or that view is not a RecyclerView.
    target.list = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VirtualBranchActivity target = this.target;
    // target is nulled first, so a second unbind throws; super.unbind then releases the base
    // bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;

    super.unbind();
  }
}
