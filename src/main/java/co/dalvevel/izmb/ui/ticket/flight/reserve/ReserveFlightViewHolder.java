/*
 * Fills a reservation row from a BookingItem: airline logo, route cities, departure date, flight
 * number, passenger name and price. The logo and date come from the first going route. The cities
 * and flight number come from the flight details, and the name from the passenger.
 */
package co.dalvevel.izmb.ui.ticket.flight.reserve;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.flight.FlightRoute;

import dates.DateFormatter;

import app.di.GlideExtensions;

import java.text.DecimalFormat;
import java.util.Date;

public class ReserveFlightViewHolder extends RecyclerView.ViewHolder {

    private Context context;

    @BindView(R.id.airlineLogo)
    ImageView airlineLogo;
    @BindView(R.id.city)
    TextView city;
    @BindView(R.id.flightNumber)
    TextView flightNumber;
    @BindView(R.id.dateTime)
    TextView dateTime;
    @BindView(R.id.amount)
    TextView amount;
    @BindView(R.id.passengerName)
    TextView passengerName;

    public ReserveFlightViewHolder(Context context, View view) {
        super(view);
        this.context = context;
        ButterKnife.bind(this, view);
    }

    /**
     * Needs at least one going route, since get(0) on an empty list throws before anything is
     * shown.
     */
    public void bind(ReserveFlightAdapter.BookingItem data) {
        // Airline logos are drawables named after the airline's IATA code
        Resources resources = context.getResources();
        // The drawable name is ic_airline_ plus the lowercased code; for example, code W5 gives
        // ic_airline_w5. getIdentifier returns 0 when no drawable matches, and that 0 is still
        // passed to Glide.
        int id = resources.getIdentifier("ic_airline_" + data.getFlightDetails().getGoingRoutes().get(0).getAirline().getIataCode().toLowerCase(), "drawable",
                context.getPackageName());

        GlideExtensions.withContext(context).load(id).into(airlineLogo);

        String origin = data.getFlightDetails().getOrigin().getCity();
        String dest = data.getFlightDetails().getDestination().getCity();

        this.city.setText(context.getString(R.string.flight_route, origin, dest));

        // Treated as epoch milliseconds, since it goes straight into new Date.
        long flightDay = data.getFlightDetails().getGoingRoutes().get(0).getDepartureDate();

        dateTime.setText(context.getString(R.string.flight_date, DateFormatter.format(new Date(flightDay))));
        flightNumber.setText(context.getString(R.string.flight_number, data.getFlightDetails().getFlightNo()));
        passengerName.setText(String.format("%s %s", data.getPassenger().getName(), data.getPassenger().getLastName()));

        // Groups thousands with no decimals; for example, 1250000 becomes 1,250,000, with the
        // separator taken from the default locale.
        amount.setText(context.getString(R.string.charge_amount, new DecimalFormat("###,###").format(data.getPrice())));
    }
}
