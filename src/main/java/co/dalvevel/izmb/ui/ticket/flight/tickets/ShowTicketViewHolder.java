/*
 * Fills one ticket row with the airline logo, flight number, departure date and time, passenger
 * name, and origin and destination cities, and hides the seat field. ButterKnife binds the views
 * in the constructor, so bindTicket works only on a fully constructed holder, which is how the
 * adapter uses it.
 */
package co.dalvevel.izmb.ui.ticket.flight.tickets;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.di.GlideExtensions;

import calendar.CalendarDate;
import dates.DateFormatter;

import java.util.Calendar;
import java.util.Date;
import co.dalvevel.izmb.R;

public class ShowTicketViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.KeydeskAvatar)
    ImageView airlineLogo;
    @BindView(R.id.flightNumber)
    TextView flightNumber;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.passengerName)
    TextView passengerName;
    @BindView(R.id.seatNumber)
    TextView seatNumber;
    @BindView(R.id.origin)
    TextView origin;
    @BindView(R.id.Destination)
    TextView destination;

    private Context context;

    public ShowTicketViewHolder(Context context, View itemView) {
        super(itemView);
        // ButterKnife.bind fills every @BindView field from itemView. Without it, bindTicket would
        // write to null views.
        ButterKnife.bind(this, itemView);
        this.context = context;
    }

    public void bindTicket(ShowTicketAdapter.TicketItem ticket) {
        // The logo drawable is looked up by name from the airline IATA code of the first going
        // route, so "XY" becomes ic_airline_xy. getIdentifier returns 0 when no such drawable
        // exists. There must be at least one going route, or get(0) throws.
        int drawableId = context.getResources().getIdentifier("ic_airline_" + ticket.getFlight().getGoingRoutes().get(0).getAirline().getIataCode().toLowerCase(), "drawable", context.getPackageName());
        GlideExtensions.withContext(context)
                .load(drawableId)
                .into(airlineLogo);
        flightNumber.setText(context.getString(2131953045, ticket.getFlight().getFlightNo()));
        Calendar calendar = Calendar.getInstance();
        // Reads the departure time of the first going route as epoch milliseconds into a Calendar,
        // which uses the device time zone.
        calendar.setTime(new Date(ticket.getFlight().getGoingRoutes().get(0).getDepartureDate()));
        CalendarDate calendarDate = DateFormatter.fromCalendar(calendar);
        // A day or month below 10 gets a leading zero, so day 5 of month 3 prints as 05.03
        // followed by the year.
        date.setText(context.getString(2131953042, String.format("%s.%s.%s", calendarDate.getDay() < 10 ? "0" + calendarDate.getDay() : calendarDate.getDay(), calendarDate.getMonth() < 10 ? "0" + calendarDate.getMonth() : calendarDate.getMonth(), calendarDate.getYear() < 10 ? "0" + calendarDate.getYear() : calendarDate.getYear())));
        // Hours and minutes get the same padding, so hour 9 and minute 7 print as 09:07.
        time.setText(context.getString(2131953053, String.format("%s:%s", calendarDate.getHour() < 10 ? "0" + calendarDate.getHour() : calendarDate.getHour(), calendarDate.getMinute() < 10 ? "0" + calendarDate.getMinute() : calendarDate.getMinute())));
        passengerName.setText(context.getString(2131953049, String.format("%s %s", ticket.getPassenger().getNameEn(), ticket.getPassenger().getLastNameEn())));
        // The seat number is hidden on every bound row.
        seatNumber.setVisibility(View.GONE);
        // The cities come from the flight's own origin and destination, not from a route.
        origin.setText(context.getString(2131953047, ticket.getFlight().getOrigin().getCity()));
        destination.setText(context.getString(2131953054, ticket.getFlight().getDestination().getCity()));
    }
}
