/*
 * Binds the date and factor text views of one ACH period row inside AchAutoDatesViewHolder, and
 * clears them on unbind.
 */
package co.dalvevel.izmb.ui.booklet.details.booklets;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

public class AchAutoDatesViewHolder$AchDatesViewHolder_ViewBinding implements Unbinder {
  private AchAutoDatesViewHolder.AchDatesViewHolder target;

  public AchAutoDatesViewHolder$AchDatesViewHolder_ViewBinding(
      AchAutoDatesViewHolder.AchDatesViewHolder target, View source) {
    this.target = target;

    // Both lookups throw if the row layout lacks the ID or the view has the wrong type.
    target.date = Utils.findRequiredViewAsType(source, 2131362720, "field 'date'", TextView.class);
    target.factor = Utils.findRequiredViewAsType(source, 2131362757, "field 'factor'", TextView.class);
  }

  @Override
  public void unbind() {
    AchAutoDatesViewHolder.AchDatesViewHolder target = this.target;
    // Setting target to null first makes a repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.date = null;
    target.factor = null;
  }
}
