/*
 * Finds NewsFragment's list, empty-text view and swipe layout by id and stores them on the
 * fragment. unbind sets them back to null and throws if the bindings were already cleared.
 */
package co.dalvevel.izmb.ui.more.notifications;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

public class NewsFragment_ViewBinding implements Unbinder {
  private NewsFragment target;

  public NewsFragment_ViewBinding(NewsFragment target, View source) {
    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'list'", RecyclerView.class);
    target.noHistoryText = Utils.findRequiredViewAsType(source, 2131362820, "field 'noHistoryText'", TextView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, 2131362607, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NewsFragment target = this.target;
    // target is nulled before the fields, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.noHistoryText = null;
    target.swipeLayout = null;
  }
}
