/*
 * Finds the history fragment's list, empty-history text and refresh layout in its root view, and
 * releases them on unbind.
 */
package co.dalvevel.izmb.ui.transfer.interbank;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import co.dalvevel.izmb.R;

import butterknife.internal.Utils;

public class AchHistoryFragment_ViewBinding implements Unbinder {
  private AchHistoryFragment target;

  public AchHistoryFragment_ViewBinding(AchHistoryFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so fragment_ach_history
    // must contain all three.
    target.list = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'list'", RecyclerView.class);
    target.tvNoHistory = Utils.findRequiredViewAsType(source, R.id.tvNoHistory, "field 'tvNoHistory'", TextView.class);
    target.swipeToRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_to_refresh, "field 'swipeToRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AchHistoryFragment target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.tvNoHistory = null;
    target.swipeToRefresh = null;
  }
}
