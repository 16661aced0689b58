/*
 * Fills one available-flight card from a Flight: the airline logo and title of the first going
 * leg, departure and arrival clock times, the adult net price, and the optional flight type and
 * booking class. bind may run many times on the same holder as rows are recycled, so it rewrites
 * every view. It also resets the card click, which hands the flight's reference code to the
 * ReferenceClickListener given at construction.
 */
package co.dalvevel.izmb.ui.ticket.flight.available;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.flight.Flight;
import co.dalvevel.izmb.api.model.flight.FlightRoute;

import dates.DateFormatter;
import app.di.GlideExtensions;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Date;

public class FlightViewHolder extends RecyclerView.ViewHolder {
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

    private ReferenceClickListener listener;
    /**
     * Reference code of the flight last bound; the card click reports this value, so it follows
     * recycling.
     */
    private String referenceCode;

    public FlightViewHolder(Context context, ReferenceClickListener listener, View itemView) {
        super(itemView);
        this.context = context;
        this.listener = listener;
        ButterKnife.bind(this, itemView);
    }

    private void onCardClick(View view) {
        listener.onReferenceClick(referenceCode);
    }

    public void bind(Flight flight) {
        referenceCode = flight.getReferenceCode();

        // Builds a drawable name from ic_airline_ plus the lowercased IATA code of the first going
        // leg; getIdentifier returns 0 when no such drawable exists. The going routes must not be
        // empty, or get(0) throws.
        int resId = context.getResources().getIdentifier("ic_airline_" +
                flight.getGoingRoutes().get(0).getAirline().getIataCode().toLowerCase(), "drawable", context.getPackageName());
        GlideExtensions.withContext(context).load(resId).into(airlineLogo);
        airlineName.setText(flight.getGoingRoutes().get(0).getAirline().getTitle());

        long startTimeMillis = flight.getGoingRoutes().get(0).getDepartureDate();
        long endTimeMillis = startTimeMillis;

        // Arrival time: departure plus the elapsed minutes of every leg
        for (FlightRoute route : flight.getGoingRoutes()) {
            Calendar c = Calendar.getInstance();
            c.setTime(new Date(endTimeMillis));
            // Calendar is lenient by default, so minutes past 59 carry into hours. A 10:50
            // departure with legs of 30 and 45 minutes gives 11:20, then 12:05.
            c.set(Calendar.MINUTE, c.get(Calendar.MINUTE) + route.getElapseTime());
            endTimeMillis = c.getTimeInMillis();
        }
        startTime.setText(DateFormatter.format("HH:mm", new Date(startTimeMillis)));
        endTime.setText(DateFormatter.format("HH:mm", new Date(endTimeMillis)));

        // Groups the net price every three digits, so 1250000 becomes 1,250,000 where the default
        // locale uses commas.
        String priceText = context.getString(R.string.price_toman, new DecimalFormat("###,###").format(flight.getAdultPrice().getNet()));
        price.setText(priceText);

        String type = flight.getFlightType().getName();
        // A null or empty value hides the label with GONE so it takes no space; the else branch
        // matters because a recycled holder may still show a previous flight's value.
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

        card.setOnClickListener(v -> onCardClick(v));
    }

    public interface ReferenceClickListener {
        void onReferenceClick(String referenceCode);
    }
}
