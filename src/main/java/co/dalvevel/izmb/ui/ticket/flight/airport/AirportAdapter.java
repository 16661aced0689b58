/*
 * RecyclerView adapter over two airport lists: allAirports is the source the filter searches, and
 * filteredAirports holds the rows shown. getItemCount and onBindViewHolder both read
 * filteredAirports, so they stay in step. Each created holder gets the same context and selection
 * listener.
 */
package co.dalvevel.izmb.ui.ticket.flight.airport;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import co.dalvevel.izmb.db.entity.Airport;

import filter.AirportFilter;

import java.util.ArrayList;
import java.util.List;

public class AirportAdapter extends RecyclerView.Adapter<AirportViewHolder> implements Filterable {

    private List<Airport> allAirports = new ArrayList<>();
    private List<Airport> filteredAirports = new ArrayList<>();
    private Context context;
    private AirportViewHolder.OnIataSelectedListener listener;
    private AirportFilter filter;

    public AirportAdapter(Context context, AirportViewHolder.OnIataSelectedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void addFilteredAirports(List<Airport> airports) {
        // Appends without clearing; call clearFilteredAirports first to replace the rows shown.
        this.filteredAirports.addAll(airports);
        notifyDataSetChanged();
    }

    public void cacheAirports(List<Airport> airports) {
        this.allAirports.addAll(airports);
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is recycled only for the row it was made
        // for; rows 0 and 5 get types 0 and 5.
        return position;
    }

    @Override
    public void onBindViewHolder(AirportViewHolder holder, final int position) {
        Airport airport = filteredAirports.get(position);
        holder.bind(airport);
    }

    @Override
    public AirportViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(2131558656, parent, false);
        return new AirportViewHolder(context, listener, view);
    }

    public void clearFilteredAirports() {
        this.filteredAirports.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return filteredAirports.size();
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            // The filter is created once and receives the allAirports list object, which
            // cacheAirports fills in place rather than replacing.
            filter = new AirportFilter(this, allAirports);
        }
        return filter;
    }
}
