/*
 * Lists booking items, one row_reserve_flight row each, where an item pairs a passenger with
 * flight details and a price. Items are appended one at a time, and each addition redraws the
 * whole list.
 */
package co.dalvevel.izmb.ui.ticket.flight.reserve;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.flight.FlightDetails;
import co.dalvevel.izmb.db.entity.Passenger;

import java.util.ArrayList;
import java.util.List;

public class ReserveFlightAdapter extends RecyclerView.Adapter<ReserveFlightViewHolder> {

    /**
     * Grows only through addItem; nothing here removes or replaces entries.
     */
    private List<BookingItem> items = new ArrayList<>();
    private Context context;

    public ReserveFlightAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appends at the end, so rows keep the order items were added in; the full refresh rebinds
     * every row on each call.
     */
    public void addItem(BookingItem reservation) {
        items.add(reservation);
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(ReserveFlightViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public ReserveFlightViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_reserve_flight, parent, false);
        return new ReserveFlightViewHolder(context, view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Immutable holder for one row: a passenger, a flight and the amount charged. The price is a
     * whole number that ReserveFlightViewHolder shows grouped in thousands.
     */
    public static class BookingItem {
        private Passenger passenger;
        private FlightDetails flightDetails;
        private long price;

        public BookingItem(Passenger passenger, FlightDetails flightDetails, long price) {
            this.passenger = passenger;
            this.flightDetails = flightDetails;
            this.price = price;
        }

        public long getPrice() {
            return price;
        }

        public FlightDetails getFlightDetails() {
            return flightDetails;
        }

        public Passenger getPassenger() {
            return passenger;
        }
    }
}
