/*
 * Finds the list, the empty-history text and the refresh layout in the inflated view by id and
 * stores them in the fragment's fields; unbind nulls them again.
 */
package co.dalvevel.izmb.ui.transfer.auto;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class AutoTransferStatementsFragment_ViewBinding implements Unbinder {
  private AutoTransferStatementsFragment target;

  public AutoTransferStatementsFragment_ViewBinding(AutoTransferStatementsFragment target,
      View source) {
    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'list'", RecyclerView.class);
    target.tvNoHistory = Utils.findRequiredViewAsType(source, R.id.tv_no_history, "field 'tvNoHistory'", TextView.class);
    target.swipeToRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_to_refresh, "field 'swipeToRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AutoTransferStatementsFragment target = this.target;
    // A second unbind throws, because the target reference is cleared before the fields, making
    // each binding single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so any code that touches them after unbind
    // would fail.
    target.list = null;
    target.tvNoHistory = null;
    target.swipeToRefresh = null;
  }
}
