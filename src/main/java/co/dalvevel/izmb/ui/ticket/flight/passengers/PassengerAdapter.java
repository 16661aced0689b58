/*
 * Backs a RecyclerView list of passengers held in one growing list. Each row is inflated from
 * row_passenger, and every holder gets the same selection listener. Binding passes the passenger
 * at that position to the holder, and adding or clearing passengers redraws every row.
 */
package co.dalvevel.izmb.ui.ticket.flight.passengers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.db.entity.Passenger;

import java.util.ArrayList;
import java.util.List;

public class PassengerAdapter extends RecyclerView.Adapter<PassengerViewHolder> {

    /**
     * Starts empty rather than null, so getItemCount returns 0 before any passengers arrive.
     */
    private List<Passenger> passengers = new ArrayList<>();
    private Context context;
    private PassengerViewHolder.SelectionListener listener;

    public PassengerAdapter(Context context, PassengerViewHolder.SelectionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Appends rather than replaces, so passing the same list twice shows each passenger twice;
     * call clearPassengers first for a fresh list.
     */
    public void addPassengers(List<Passenger> passengers) {
        this.passengers.addAll(passengers);
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, so selected flags written by the rows are visible here.
     */
    public List<Passenger> getPassengers() {
        return this.passengers;
    }

    @Override
    public void onBindViewHolder(PassengerViewHolder holder, int position) {
        holder.bind(passengers.get(position));
    }

    @Override
    public PassengerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_passenger, parent, false);
        return new PassengerViewHolder(context, listener, view);
    }

    @Override
    public int getItemCount() {
        return passengers.size();
    }


    public void clearPassengers() {
        passengers.clear();
        notifyDataSetChanged();
    }
}
