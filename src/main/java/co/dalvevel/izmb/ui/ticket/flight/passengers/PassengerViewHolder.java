/*
 * Shows one passenger as a checkbox card and keeps the passenger's selected flag in step with the
 * checkbox. bind fills the row and restores the flag. A checkbox change writes the flag back and
 * reports it to the listener. A tap on the card toggles the checkbox, which then goes through the
 * same change path, so canSelect decides every new check.
 */
package co.dalvevel.izmb.ui.ticket.flight.passengers;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.flight.PassengerType;
import co.dalvevel.izmb.db.entity.Passenger;

public class PassengerViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.card)
    CardView card;
    @BindView(R.id.passenger)
    AppCompatCheckBox passenger;
    @BindView(R.id.passengerType)
    TextView passengerType;

    private Context context;

    private SelectionListener listener;

    public PassengerViewHolder(Context context, SelectionListener listener, View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.context = context;
        this.listener = listener;
    }

    public void bind(Passenger data) {
        passenger.setText(String.format("%s %s", data.getName(), data.getLastName()));
        // Detach the listener of a recycled row so restoring the state does not touch its previous passenger
        passenger.setOnCheckedChangeListener(null);
        passenger.setChecked(data.isSelected());
        passenger.setOnCheckedChangeListener((v, isChecked) -> onPassengerChecked(data, v, isChecked));
        // An unset type shows an empty label; a type string with no matching PassengerType
        // constant makes valueOf throw IllegalArgumentException.
        passengerType.setText(data.getPassengerType() != null ? PassengerType.valueOf(data.getPassengerType()).getName() : "");
        card.setOnClickListener(view -> onRowClick(view));
    }

    /**
     * A refused check is undone with the listener detached, so resetting to false neither
     * re-enters this method nor changes the passenger or notifies the listener; the listener is
     * then reattached. Unchecks are never refused, so they always store the flag and call
     * onChange.
     */
    private void onPassengerChecked(Passenger passenger, CompoundButton compoundButton, boolean isChecked) {
        if (isChecked && !listener.canSelect()) {
            compoundButton.setOnCheckedChangeListener(null);
            compoundButton.setChecked(false);
            compoundButton.setOnCheckedChangeListener((v, c) -> onPassengerChecked(passenger, v, c));
            return;
        }
        passenger.setSelected(isChecked);
        listener.onChange(isChecked);
    }

    // A passenger can always be unchecked, but only checked while the listener allows more selections
    private void onRowClick(View view) {
        if (listener.canSelect() || passenger.isChecked()) {
            passenger.setChecked(!passenger.isChecked());
        }
    }

    /**
     * Reached through the adapter; canSelect is asked before each new check, and onChange fires
     * after each accepted change.
     */
    public interface SelectionListener {
        void onChange(boolean isChecked);

        boolean canSelect();
    }
}
