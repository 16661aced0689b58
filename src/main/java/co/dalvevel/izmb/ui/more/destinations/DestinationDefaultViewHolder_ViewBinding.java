/*
 * Looks up the default row's icon, number and title views by id in the inflated item and assigns
 * them to the holder; unbind clears them, and only once.
 */
package co.dalvevel.izmb.ui.more.destinations;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class DestinationDefaultViewHolder_ViewBinding implements Unbinder {
  private DestinationDefaultViewHolder target;

  public DestinationDefaultViewHolder_ViewBinding(DestinationDefaultViewHolder target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view is not of the stated class, so
    // item_destination_default must provide all three views with these types.
    target.icon = Utils.findRequiredViewAsType(source, R.id.bank_icon_image, "field 'icon'", ImageView.class);
    target.numberText = Utils.findRequiredViewAsType(source, R.id.number_text, "field 'numberText'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleText'", TextView.class);
  }

  @Override
  public void unbind() {
    DestinationDefaultViewHolder target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.numberText = null;
    target.titleText = null;
  }
}
