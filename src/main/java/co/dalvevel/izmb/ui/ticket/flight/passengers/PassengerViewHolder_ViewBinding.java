/*
 * Wires the row's card, checkbox and type label into a PassengerViewHolder's fields by id, and
 * unbind sets them back to null.
 */
package co.dalvevel.izmb.ui.ticket.flight.passengers;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;

import butterknife.internal.Utils;
import butterknife.Unbinder;
import co.dalvevel.izmb.R;

public class PassengerViewHolder_ViewBinding implements Unbinder {

    private PassengerViewHolder target;

    public PassengerViewHolder_ViewBinding(PassengerViewHolder target, View view) {
        this.target = target;

        // A missing id or a view of another type makes the lookup throw, so layout changes fail at
        // binding time.
        target.card = Utils.findRequiredViewAsType(view, R.id.card, "field 'card'", CardView.class);
        target.passenger = Utils.findRequiredViewAsType(view, R.id.passenger, "field 'passenger'", AppCompatCheckBox.class);
        target.passengerType = Utils.findRequiredViewAsType(view, R.id.passengerType, "field 'passengerType'",TextView.class);
    }


    @Override

    public void unbind() {

    
    PassengerViewHolder target = this.target;

    
    // The first unbind clears target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    
    this.target = null;


    
    target.card = null;

    
    target.passenger = null;

    
    target.passengerType = null;

    }
}
