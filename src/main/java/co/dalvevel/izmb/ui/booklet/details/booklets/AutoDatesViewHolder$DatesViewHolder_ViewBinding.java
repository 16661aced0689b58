/*
 * Binds the date and factor text views of a plain date row in AutoDatesViewHolder, and clears them
 * once on unbind.
 */
package co.dalvevel.izmb.ui.booklet.details.booklets;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

public class AutoDatesViewHolder$DatesViewHolder_ViewBinding implements Unbinder {
  private AutoDatesViewHolder.DatesViewHolder target;

  public AutoDatesViewHolder$DatesViewHolder_ViewBinding(
      AutoDatesViewHolder.DatesViewHolder target, View source) {
    this.target = target;

    // Each lookup throws on a missing or mistyped view in the row layout.
    target.date = Utils.findRequiredViewAsType(source, 2131362720, "field 'date'", TextView.class);
    target.factor = Utils.findRequiredViewAsType(source, 2131362757, "field 'factor'", TextView.class);
  }

  @Override
  public void unbind() {
    AutoDatesViewHolder.DatesViewHolder target = this.target;
    // A repeated unbind throws here, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.date = null;
    target.factor = null;
  }
}
