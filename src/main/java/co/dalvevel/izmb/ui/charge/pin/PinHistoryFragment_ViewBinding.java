/*
 * Finds the list, refresh layout and empty-state text in an inflated view and assigns them to a
 * PinHistoryFragment's fields; unbind nulls them again. Each lookup throws if the id is missing or
 * if the view has the wrong type.
 */
package co.dalvevel.izmb.ui.charge.pin;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import co.dalvevel.izmb.R;

public class PinHistoryFragment_ViewBinding implements Unbinder {
  private PinHistoryFragment target;

  public PinHistoryFragment_ViewBinding(PinHistoryFragment target, View source) {
    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.tvNoHistory = Utils.findRequiredViewAsType(source, R.id.tvNoHistory, "field 'tvNoHistory'", TextView.class);
  }

  @Override
  public void unbind() {
    PinHistoryFragment target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.refreshLayout = null;
    target.tvNoHistory = null;
  }
}
