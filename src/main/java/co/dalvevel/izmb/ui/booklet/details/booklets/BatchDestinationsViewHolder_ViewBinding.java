/*
 * Binds and releases the RecyclerView of the batch destinations section holder. The constructor
 * looks up the required list view in the source view, and unbind drops it again.
 */
package co.dalvevel.izmb.ui.booklet.details.booklets;

import butterknife.internal.Utils;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import co.dalvevel.izmb.R;

public class BatchDestinationsViewHolder_ViewBinding implements Unbinder {
  private BatchDestinationsViewHolder target;

  public BatchDestinationsViewHolder_ViewBinding(BatchDestinationsViewHolder target, View source) {
    this.target = target;

    // This throws if the source view has no list id or that view is not a RecyclerView, so the
    // holder's list is set once the constructor returns.
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BatchDestinationsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call fail at the check above.
    this.target = null;

    target.list = null;
  }
}
