/*
 * Finds the six row views by id and stores them in the ReserveFlightViewHolder's fields; unbind
 * sets those fields back to null.
 */
package co.dalvevel.izmb.ui.ticket.flight.reserve;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;
import butterknife.Unbinder;
import co.dalvevel.izmb.R;

public class ReserveFlightViewHolder_ViewBinding implements Unbinder {

    private ReserveFlightViewHolder target;

    public ReserveFlightViewHolder_ViewBinding(ReserveFlightViewHolder target, View view) {
        this.target = target;
        // Each required lookup throws if the row layout lacks the id or holds a view of another
        // type, so layout edits must keep all six ids and their types.
        target.airlineLogo = Utils.findRequiredViewAsType(view, R.id.airlineLogo, "field 'airlineLogo'", ImageView.class);
        target.city = Utils.findRequiredViewAsType(view, R.id.city, "field 'city'", TextView.class);
        target.dateTime = Utils.findRequiredViewAsType(view, R.id.dateTime, "field 'dateTime'", TextView.class);
        target.flightNumber = Utils.findRequiredViewAsType(view, R.id.flightNumber, "field 'flightNumber'", TextView.class);
        target.passengerName = Utils.findRequiredViewAsType(view, R.id.passengerName, "field 'passengerName'", TextView.class);
        target.amount = Utils.findRequiredViewAsType(view, R.id.amount, "field 'amount'", TextView.class);
    }


    @Override

    public void unbind() {

    
    ReserveFlightViewHolder target = this.target;

    
    // The first unbind already cleared target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    
    this.target = null;


    
    // After this, the holder keeps no references to its row views.
    target.airlineLogo = null;

    
    target.city = null;

    
    target.dateTime = null;

    
    target.flightNumber = null;

    
    target.passengerName = null;

    
    target.amount = null;

    }
}
