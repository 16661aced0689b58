/*
 * Binds and releases the tvTitle view of a SecurityConditionsAdapter ViewHolder for ButterKnife.
 */
package co.dalvevel.izmb.ui.more.customer;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import co.dalvevel.izmb.R;

public class SecurityConditionsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SecurityConditionsAdapter.ViewHolder target;

  public SecurityConditionsAdapter$ViewHolder_ViewBinding(SecurityConditionsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if R.id.tvTitle is missing or not a TextView, naming the field
    // in its message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    SecurityConditionsAdapter.ViewHolder target = this.target;
    // Clearing target makes unbind one-shot: a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
