/*
 * Looks up the seven row views of MessagesViewHolder by id and stores them on the holder. unbind
 * sets them all back to null and throws if called twice.
 */
package co.dalvevel.izmb.ui.more.notifications;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;

public class MessagesViewHolder_ViewBinding implements Unbinder {
  private MessagesViewHolder target;

  public MessagesViewHolder_ViewBinding(MessagesViewHolder target, View source) {
    this.target = target;

    View view;
    target.header = Utils.findRequiredViewAsType(source, 2131362778, "field 'header'", TextView.class);
    target.message = Utils.findRequiredViewAsType(source, 2131362805, "field 'message'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, 2131362720, "field 'date'", TextView.class);
    target.moreText = Utils.findRequiredViewAsType(source, 2131362808, "field 'moreText'", TextView.class);
    target.btnMore = Utils.findRequiredViewAsType(source, 2131362007, "field 'btnMore'", ImageButton.class);
    // btnShare and moreSection are bound as plain View with no click listeners, since the holder
    // sets its own in bind, so unbind has none to detach.
    view = Utils.findRequiredView(source, 2131362033, "field 'btnShare'");
    target.btnShare = view;
    view = Utils.findRequiredView(source, 2131362434, "field 'moreSection'");
    target.moreSection = view;
  }

  @Override
  public void unbind() {
    MessagesViewHolder target = this.target;
    // target is nulled on the first call, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.message = null;
    target.date = null;
    target.moreText = null;
    target.btnMore = null;
    target.btnShare = null;
    target.moreSection = null;
  }
}
