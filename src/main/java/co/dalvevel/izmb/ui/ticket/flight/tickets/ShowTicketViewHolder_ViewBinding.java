/*
 * Links the eight view fields of ShowTicketViewHolder to their views in a row and clears them
 * again on unbind. Every lookup is required: a missing view, or a view of another type, fails with
 * an error that names the field.
 */
package co.dalvevel.izmb.ui.ticket.flight.tickets;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;
import butterknife.Unbinder;

import co.dalvevel.izmb.R;

public class ShowTicketViewHolder_ViewBinding implements Unbinder {

    private ShowTicketViewHolder target;

    /**
     * The lookups run in the constructor, so the holder's fields are ready as soon as the binding
     * exists.
     */
    public ShowTicketViewHolder_ViewBinding(ShowTicketViewHolder target, View source) {
        this.target = target;

        target.airlineLogo = Utils.findRequiredViewAsType(source, R.id.KeydeskAvatar, "field 'airlineLogo'", ImageView.class);
        target.flightNumber = Utils.findRequiredViewAsType(source, R.id.flightNumber, "field 'flightNumber'", TextView.class);
        target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.passengerName = Utils.findRequiredViewAsType(source, R.id.passengerName, "field 'passengerName'", TextView.class);
        target.seatNumber = Utils.findRequiredViewAsType(source, R.id.seatNumber, "field 'seatNumber'", TextView.class);
        target.origin = Utils.findRequiredViewAsType(source, R.id.origin, "field 'origin'", TextView.class);
        target.destination = Utils.findRequiredViewAsType(source, R.id.Destination, "field 'destination'", TextView.class);
    }


    @Override

    public void unbind() {

    
    // Copies the target to a local so the field can be nulled first. A second unbind then finds
    // null and throws IllegalStateException.
    ShowTicketViewHolder target = this.target;

    
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    
    this.target = null;


    
    // Drops every view reference held by the holder.
    target.airlineLogo = null;

    
    target.flightNumber = null;

    
    target.date = null;

    
    target.time = null;

    
    target.passengerName = null;

    
    target.seatNumber = null;

    
    target.origin = null;

    
    target.destination = null;

    }
}
