/*
 * Feeds a RecyclerView with flight cards. addFlights appends to an internal list and clear empties
 * it, and both then call notifyDataSetChanged so every visible row is rebound. Each row is
 * inflated here and handed to a FlightViewHolder, and every holder shares the one click listener
 * given to the constructor.
 */
package co.dalvevel.izmb.ui.ticket.flight.available;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.flight.Flight;

import java.util.ArrayList;
import java.util.List;

public class FlightAdapter extends RecyclerView.Adapter<FlightViewHolder> {
    private Context context;
    private ArrayList<Flight> flights;
    private FlightViewHolder.ReferenceClickListener listener;

    public FlightAdapter(Context context, FlightViewHolder.ReferenceClickListener listener) {
        super();
        this.context = context;
        this.flights = new ArrayList<>();
        this.listener = listener;
    }

    public void addFlights(List<Flight> flights) {
        this.flights.addAll(flights);
        notifyDataSetChanged();
    }

    /**
     * Returns the backing list itself, so changes made through it are not announced to the
     * RecyclerView until a notify call.
     */
    public ArrayList<Flight> getFlights() {
        return flights;
    }

    @Override
    public void onBindViewHolder(FlightViewHolder reservationViewHolder, int i) {
        reservationViewHolder.bind(flights.get(i));
    }

    @Override
    public FlightViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false gives the row its layout params and leaves
        // the RecyclerView to attach it.
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_available_flight, viewGroup, false);
        return new FlightViewHolder(context, listener, view);
    }

    public void clear() {
        flights.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return flights.size();
    }
}
