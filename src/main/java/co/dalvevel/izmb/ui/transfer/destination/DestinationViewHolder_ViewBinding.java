/*
 * Finds the holder's two text views and its icon in the row view and assigns them to its fields,
 * then clears them again on unbind.
 */
package co.dalvevel.izmb.ui.transfer.destination;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import co.dalvevel.izmb.R;

public class DestinationViewHolder_ViewBinding implements Unbinder {
  private DestinationViewHolder target;

  public DestinationViewHolder_ViewBinding(DestinationViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the row layout must
    // contain all three ids.
    target.text1 = Utils.findRequiredViewAsType(source, android.R.id.text1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, android.R.id.text2, "field 'text2'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
  }

  @Override
  public void unbind() {
    DestinationViewHolder target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text1 = null;
    target.text2 = null;
    target.icon = null;
  }
}
