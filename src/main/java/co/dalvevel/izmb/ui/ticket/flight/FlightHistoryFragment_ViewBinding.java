/*
 * Connects FlightHistoryFragment's swipeRefresh and list fields to their layout views by id.
 * unbind clears both fields and throws if called a second time.
 */
package co.dalvevel.izmb.ui.ticket.flight;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class FlightHistoryFragment_ViewBinding implements Unbinder
{
  private FlightHistoryFragment target;

  public FlightHistoryFragment_ViewBinding(FlightHistoryFragment target, View source)
  {
    this.target = target;

    // Throws at bind time if the layout lacks the id or the view has another type.
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'",
      SwipeRefreshLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'",
      RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind()
  {
    FlightHistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefresh = null;
    target.list = null;
  }
}
