/*
 * Connects AvailableFlightsFragment's annotated fields to views in its layout by id, and routes
 * clicks on the sort button to onSortClick through a debouncing listener. The constructor does all
 * lookups at once. unbind nulls the fields, detaches the click listener, and may be called only
 * once.
 */
package co.dalvevel.izmb.ui.ticket.flight;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class AvailableFlightsFragment_ViewBinding implements Unbinder
{
  private AvailableFlightsFragment target;

  /**
   * Kept only so unbind can remove the click listener from the sort button.
   */
  private View sortView;

  public AvailableFlightsFragment_ViewBinding(final AvailableFlightsFragment target, View source)
  {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view has a
    // different type, so a layout change that breaks a binding fails at bind time.
    target.emptyList = Utils.findRequiredViewAsType(source, R.id.emptyList, "field 'emptyList'",
      ViewGroup.class);
    target.changeInfo = Utils.findRequiredViewAsType(source, R.id.changeInfo, "field 'changeInfo'",
      Button.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'",
      SwipeRefreshLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'",
      RecyclerView.class);
    target.nextDay = Utils.findRequiredViewAsType(source, R.id.nextDay, "field 'nextDay'",
      TextView.class);
    target.previousDay = Utils.findRequiredViewAsType(source, R.id.previousDay, "field 'previousDay'",
      TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    // The sort button is looked up once and used for both the field and the click handler; the
    // description string names both for error messages.
    view = Utils.findRequiredView(source, R.id.sort, "field 'sort' and method 'onSortClick'");
    target.sort = Utils.castView(view, R.id.sort, "field 'sort'",
      FloatingActionButton.class);
    sortView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSortClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind()
  {
    AvailableFlightsFragment target = this.target;
    // A second unbind call fails here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyList = null;
    target.changeInfo = null;
    target.refreshLayout = null;
    target.list = null;
    target.nextDay = null;
    target.previousDay = null;
    target.date = null;
    target.sort = null;

    // Detaching the listener releases its captured reference to the fragment.
    sortView.setOnClickListener(null);
    sortView = null;
  }
}
