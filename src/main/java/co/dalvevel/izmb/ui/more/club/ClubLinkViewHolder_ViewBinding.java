/*
 * Looks up the icon and title views by their platform ids and assigns them to a
 * ClubLinkViewHolder. unbind clears both fields and throws if it is called a second time.
 */
package co.dalvevel.izmb.ui.more.club;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

public class ClubLinkViewHolder_ViewBinding implements Unbinder {
  private ClubLinkViewHolder target;

  public ClubLinkViewHolder_ViewBinding(ClubLinkViewHolder target, View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, android.R.id.icon, "field 'icon'", ImageView.class);
    target.text = Utils.findRequiredViewAsType(source, android.R.id.text1, "field 'text'", TextView.class);
  }

  @Override
  public void unbind() {
    ClubLinkViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.text = null;
  }
}
