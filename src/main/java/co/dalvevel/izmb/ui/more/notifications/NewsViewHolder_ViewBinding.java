/*
 * Binds NewsViewHolder's two text views from the platform text1 and text2 ids. unbind nulls them
 * and throws if called a second time.
 */
package co.dalvevel.izmb.ui.more.notifications;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

public class NewsViewHolder_ViewBinding implements Unbinder {
  private NewsViewHolder target;

  public NewsViewHolder_ViewBinding(NewsViewHolder target, View source) {
    this.target = target;

    target.titleText = Utils.findRequiredViewAsType(source, android.R.id.text1, "field 'titleText'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, android.R.id.text2, "field 'timeText'", TextView.class);
  }

  @Override
  public void unbind() {
    NewsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.timeText = null;
  }
}
