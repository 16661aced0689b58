/*
 * Renders one airport row and reports taps to an OnIataSelectedListener. The constructor binds the
 * name and code views, bind fills them for the current airport, and a tap passes that airport's
 * IATA code to the listener.
 */
package co.dalvevel.izmb.ui.ticket.flight.airport;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.db.entity.Airport;

public class AirportViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.iata_code)
    TextView iataCode;

    private Context context;
    private OnIataSelectedListener listener;
    private View itemView;

    public AirportViewHolder(Context context, OnIataSelectedListener listener, View itemView) {
        super(itemView);
        this.context = context;
        this.listener = listener;
        this.itemView = itemView;
        ButterKnife.bind(this, itemView);
    }

    private void selectAirport(Airport airport, View view) {
        // Sends getIataCode, while the row displays getCityIataCode.
        listener.onIataSelected(airport.getIataCode());
    }

    public void bind(Airport airport) {
        String cityName = airport.getCityName() != null ? airport.getCityName() : "";
        String airportName = airport.isDomestic() ? airport.getName() : airport.getNameEn();

        // The row is hidden only when both names are null or empty. With city "Springfield" and
        // name "Central" the row reads "Springfield - Central"; with no city it reads " -
        // Central".
        if ((cityName == null || cityName.isEmpty()) && (airportName == null || airportName.isEmpty())) {
            itemView.setVisibility(View.GONE);
        } else {
            // recycled holders may have been hidden for an earlier item
            itemView.setVisibility(View.VISIBLE);
        }

        name.setText(String.format("%s - %s", cityName, airportName));
        iataCode.setText(airport.getCityIataCode());

        // Replacing the listener on each bind makes a recycled holder report its current airport.
        itemView.setOnClickListener(v -> selectAirport(airport, v));
    }

    public interface OnIataSelectedListener {
        void onIataSelected(String iata);
    }
}
