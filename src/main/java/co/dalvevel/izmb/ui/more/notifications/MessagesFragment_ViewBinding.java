/*
 * Binds MessagesFragment's list, empty text, swipe layout and filter button by id, and routes
 * filter button clicks through ThrottledClickListener to onFilterClick. unbind clears those
 * fields, detaches the click listener and refuses a second call.
 */
package co.dalvevel.izmb.ui.more.notifications;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import app.binding.ThrottledClickListener;

public class MessagesFragment_ViewBinding implements Unbinder {
  private MessagesFragment target;

  private View filterView;

  public MessagesFragment_ViewBinding(MessagesFragment target, View source) {
    this.target = target;

    View view;
    target.list = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'list'", RecyclerView.class);
    target.tvNoHistory = Utils.findRequiredViewAsType(source, 2131362820, "field 'tvNoHistory'", TextView.class);
    target.swipeToRefresh = Utils.findRequiredViewAsType(source, 2131362607, "field 'swipeToRefresh'", SwipeRefreshLayout.class);
    // The filter button is both a field and a click target, so it is first found as a plain View
    // and then cast to Button.
    view = Utils.findRequiredView(source, 2131361995, "field 'filter' and method 'onFilterClick'");
    target.filter = Utils.castView(view, 2131361995, "field 'filter'", Button.class);
    // Kept so that unbind can remove the click listener after target's fields are cleared.
    filterView = view;
    view.setOnClickListener(new ThrottledClickListener() {
      @Override
      public void onThrottledClick(View v) {
        target.onFilterClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MessagesFragment target = this.target;
    // A repeat call throws here because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.tvNoHistory = null;
    target.swipeToRefresh = null;
    target.filter = null;

    filterView.setOnClickListener(null);
    filterView = null;
  }
}
