/*
 * Connects a FlightViewHolder's annotated fields to the views inside one row and later disconnects
 * them. The constructor looks up each view by its id in source and assigns it to the matching
 * field. unbind clears the same fields so the holder stops referring to them.
 */
package co.dalvevel.izmb.ui.ticket.flight.available;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import co.dalvevel.izmb.R;

public class FlightViewHolder_ViewBinding implements Unbinder {
  private FlightViewHolder target;

  public FlightViewHolder_ViewBinding(FlightViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from the layout or the view has another
    // type, and its message names the field quoted in the description string.
    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", CardView.class);
    target.airlineLogo = Utils.findRequiredViewAsType(source, R.id.airline_logo, "field 'airlineLogo'", ImageView.class);
    target.airlineName = Utils.findRequiredViewAsType(source, R.id.airline_name, "field 'airlineName'", TextView.class);
    target.startTime = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'startTime'", TextView.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'endTime'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.flightType = Utils.findRequiredViewAsType(source, R.id.flight_type, "field 'flightType'", TextView.class);
    target.bookingClass = Utils.findRequiredViewAsType(source, R.id.booking_class, "field 'bookingClass'", TextView.class);
  }

  @Override
  public void unbind() {
    FlightViewHolder target = this.target;
    // A second unbind call is rejected here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.card = null;
    target.airlineLogo = null;
    target.airlineName = null;
    target.startTime = null;
    target.endTime = null;
    target.price = null;
    target.flightType = null;
    target.bookingClass = null;
  }
}
