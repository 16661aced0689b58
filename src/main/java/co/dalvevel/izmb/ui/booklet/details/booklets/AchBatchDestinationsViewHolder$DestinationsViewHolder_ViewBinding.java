/*
 * Binds the four text views of one ACH batch destination row: number, owner, amount and factor.
 * unbind releases them once.
 */
package co.dalvevel.izmb.ui.booklet.details.booklets;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

public class AchBatchDestinationsViewHolder$DestinationsViewHolder_ViewBinding implements Unbinder {
  private AchBatchDestinationsViewHolder.DestinationsViewHolder target;

  public AchBatchDestinationsViewHolder$DestinationsViewHolder_ViewBinding(
      AchBatchDestinationsViewHolder.DestinationsViewHolder target, View source) {
    this.target = target;

    // Each field gets its own view ID from the row layout; a missing or mistyped view throws at
    // bind time.
    target.number = Utils.findRequiredViewAsType(source, 2131362784, "field 'number'", TextView.class);
    target.owner = Utils.findRequiredViewAsType(source, 2131362850, "field 'owner'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, 2131362679, "field 'amount'", TextView.class);
    target.factor = Utils.findRequiredViewAsType(source, 2131362757, "field 'factor'", TextView.class);
  }

  @Override
  public void unbind() {
    AchBatchDestinationsViewHolder.DestinationsViewHolder target = this.target;
    // A second unbind call fails here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.number = null;
    target.owner = null;
    target.amount = null;
    target.factor = null;
  }
}
