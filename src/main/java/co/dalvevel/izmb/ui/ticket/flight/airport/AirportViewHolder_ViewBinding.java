/*
 * ButterKnife binding that finds the name and IATA code text views in a row and assigns them to
 * the holder. unbind sets both back to null.
 */
package co.dalvevel.izmb.ui.ticket.flight.airport;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import co.dalvevel.izmb.R;

public class AirportViewHolder_ViewBinding implements Unbinder {
  private AirportViewHolder target;

  public AirportViewHolder_ViewBinding(AirportViewHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.iataCode = Utils.findRequiredViewAsType(source, R.id.iata_code, "field 'iataCode'", TextView.class);
  }

  @Override
  public void unbind() {
    AirportViewHolder target = this.target;
    // A second unbind throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.iataCode = null;
  }
}
