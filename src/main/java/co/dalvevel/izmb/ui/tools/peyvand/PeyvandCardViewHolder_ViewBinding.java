/*
 * Binds PeyvandCardViewHolder's icon and numberText to the ImageView and TextView in its row,
 * checking each view's class. unbind() nulls both fields and throws IllegalStateException if
 * called a second time.
 */
package co.dalvevel.izmb.ui.tools.peyvand;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import co.dalvevel.izmb.R;

public class PeyvandCardViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind() so that a repeated call can be detected.
   */
  private PeyvandCardViewHolder target;

  public PeyvandCardViewHolder_ViewBinding(PeyvandCardViewHolder target, View view) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(view, R.id.iv_icon, "field 'icon'", ImageView.class);
    target.numberText = Utils.findRequiredViewAsType(view, R.id.number_text, "field 'numberText'", TextView.class);
  }

  @Override
  public void unbind() {
    PeyvandCardViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.numberText = null;
  }
}
