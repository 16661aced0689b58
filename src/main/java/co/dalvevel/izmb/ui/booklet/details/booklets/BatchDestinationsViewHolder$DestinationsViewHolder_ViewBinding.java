/*
 * Looks up the three text views of a batch destination row in the given root view and stores them
 * on the row holder. unbind later drops those references again.
 */
package co.dalvevel.izmb.ui.booklet.details.booklets;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import co.dalvevel.izmb.R;

public class BatchDestinationsViewHolder$DestinationsViewHolder_ViewBinding implements Unbinder {
  private BatchDestinationsViewHolder.DestinationsViewHolder target;

  public BatchDestinationsViewHolder$DestinationsViewHolder_ViewBinding(
      BatchDestinationsViewHolder.DestinationsViewHolder target, View source) {
    this.target = target;

    // Each lookup is required. If the row layout lacks the id or the view is not a TextView,
    // ButterKnife throws instead of leaving the field null, so these ids must match the row
    // layout.
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
  }

  @Override
  public void unbind() {
    BatchDestinationsViewHolder.DestinationsViewHolder target = this.target;
    // Only the first unbind succeeds. A second call fails here because the target reference was
    // already dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.number = null;
    target.amount = null;
    target.description = null;
  }
}
