/*
 * Assigns the header holder's title field from the inflated view by id, and clears it on unbind.
 */
package co.dalvevel.izmb.ui.more.destinations;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class DestinationHeaderViewHolder_ViewBinding implements Unbinder {
  private DestinationHeaderViewHolder target;

  public DestinationHeaderViewHolder_ViewBinding(DestinationHeaderViewHolder target,
      View source) {

    this.target = target;

    // Fails if R.id.title is missing or is not a TextView.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    DestinationHeaderViewHolder target = this.target;
    // A second unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
