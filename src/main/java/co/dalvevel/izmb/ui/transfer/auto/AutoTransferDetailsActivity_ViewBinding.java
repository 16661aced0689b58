/*
 * Adds this screen's list, empty-data message and refresh layout to the bindings made by the base
 * activity binding. The super constructor runs first. unbind clears these three fields before
 * calling super.unbind, so a second unbind throws here before the base class is reached.
 */
package co.dalvevel.izmb.ui.transfer.auto;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;

import butterknife.internal.Utils;

public class AutoTransferDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AutoTransferDetailsActivity target;

  public AutoTransferDetailsActivity_ViewBinding(AutoTransferDetailsActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // android.R.id.list is the platform's id, not one from the app's own R.
    target.list = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'list'", RecyclerView.class);
    target.noDataMessage = Utils.findRequiredViewAsType(source, R.id.noDataMessage, "field 'noDataMessage'", TextView.class);
    target.swipeToRefresh = Utils.findRequiredViewAsType(source, R.id.swipeToRefresh, "field 'swipeToRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AutoTransferDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.noDataMessage = null;
    target.swipeToRefresh = null;

    super.unbind();
  }
}
