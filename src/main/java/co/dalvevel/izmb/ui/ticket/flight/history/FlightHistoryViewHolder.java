/*
 * Fills one card in the flight history list from a FlightHistory and opens the reservation screen
 * when the card is tapped. bind reads the Flight from getDetail and shows the first going leg's
 * airline logo and title, departure and arrival times, the adult net price, and the optional type
 * and booking class. The card click starts ReserveFlightActivity with the reference code, the
 * passenger list and a screen choice taken from the reservation status.
 */
package co.dalvevel.izmb.ui.ticket.flight.history;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.flight.Flight;
import co.dalvevel.izmb.api.model.flight.FlightHistory;
import co.dalvevel.izmb.api.model.flight.FlightRoute;
import co.dalvevel.izmb.api.model.flight.FlightStatus;
import co.dalvevel.izmb.ui.ticket.flight.ReserveFlightActivity;

import dates.DateFormatter;
import app.di.GlideExtensions;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class FlightHistoryViewHolder extends RecyclerView.ViewHolder {
    private Context context;

    @BindView(R.id.card)
    CardView card;

    @BindView(R.id.airline_logo)
    ImageView airlineLogo;

    @BindView(R.id.airline_name)
    TextView airlineName;

    @BindView(R.id.start_time)
    TextView startTime;

    @BindView(R.id.end_time)
    TextView endTime;

    @BindView(R.id.price)
    TextView price;

    @BindView(R.id.flight_type)
    TextView flightType;

    @BindView(R.id.booking_class)
    TextView bookingClass;

    public FlightHistoryViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        ButterKnife.bind(this, itemView);
    }

    /**
     * The extras sit in a nested Bundle under the key bundle. The raw cast needs getPassengers to
     * return an ArrayList at runtime, or it throws ClassCastException. chosenFragment is 1 for a
     * STARTED reservation and 2 for every other status, null included.
     */
    private void openReservation(FlightHistory history, View view) {
        Bundle extras = new Bundle();
        extras.putString("referenceCode", history.getDetail().getReferenceCode());
        extras.putParcelableArrayList("passengersList", (ArrayList) history.getPassengers());
        Intent i = new Intent(context, ReserveFlightActivity.class)
                .putExtra("bundle", extras)
                .putExtra("chosenFragment", history.getReservationStatus() == FlightStatus.STARTED ? 1 : 2);
        context.startActivity(i);
    }

    public void bind(FlightHistory history) {
        Flight flight = history.getDetail();

        // The drawable name is ic_airline_ plus the first going leg's IATA code in lower case;
        // getIdentifier yields 0 when no drawable matches. getGoingRoutes must not be empty.
        int resId = context.getResources().getIdentifier("ic_airline_" +
                flight.getGoingRoutes().get(0).getAirline().getIataCode().toLowerCase(), "drawable", context.getPackageName());
        GlideExtensions.withContext(context).load(resId).into(airlineLogo);
        airlineName.setText(flight.getGoingRoutes().get(0).getAirline().getTitle());

        long startTimeMillis = flight.getGoingRoutes().get(0).getDepartureDate();
        long endTimeMillis = startTimeMillis;

        // Arrival time: departure plus the elapsed minutes of every leg
        for (FlightRoute route1 : flight.getGoingRoutes()) {
            Calendar c = Calendar.getInstance();
            c.setTime(new Date(endTimeMillis));
            // Lenient Calendar carries overflow into hours and days. A 23:40 departure with a
            // 50-minute leg gives 00:30, and because only HH:mm is shown, the day change is not
            // visible.
            c.set(Calendar.MINUTE, c.get(Calendar.MINUTE) + route1.getElapseTime());
            endTimeMillis = c.getTimeInMillis();
        }

        startTime.setText(DateFormatter.format("HH:mm", new Date(startTimeMillis)));
        endTime.setText(DateFormatter.format("HH:mm", new Date(endTimeMillis)));

        // Net price grouped every three digits, so 980000 shows as 980,000 under a comma-grouping
        // locale, placed into price_toman.
        String priceText = context.getString(R.string.price_toman, new DecimalFormat("###,###").format(flight.getAdultPrice().getNet()));
        price.setText(priceText);

        String type = flight.getFlightType().getName();
        if (type != null && !type.isEmpty()) {
            flightType.setVisibility(View.VISIBLE);
            flightType.setText(type);
        } else {
            flightType.setVisibility(View.GONE);
        }

        String code = flight.getBookingClass();
        if (code != null && !code.isEmpty()) {
            bookingClass.setVisibility(View.VISIBLE);
            bookingClass.setText(code);
        } else {
            bookingClass.setVisibility(View.GONE);
        }

        // Set on every bind, replacing the previous handler so that a recycled card opens the
        // history it now shows.
        card.setOnClickListener(v -> openReservation(history, v));
    }
}
