/*
 * Fills BranchListActivity's search and list fields from the given root view and clears them again
 * on unbind.
 */
package co.dalvevel.izmb.ui.otc;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;
import butterknife.internal.Utils;

public class BranchListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BranchListActivity target;

  public BranchListActivity_ViewBinding(BranchListActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the layout or the view has another
    // type, so a mismatched layout fails here at bind time.
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", SearchView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BranchListActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind call throws instead of
    // repeating. super.unbind then releases the base class bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search = null;
    target.list = null;

    super.unbind();
  }
}
