package filter;

import android.widget.Filter;

import co.dalvevel.izmb.db.entity.Airport;
import co.dalvevel.izmb.ui.ticket.flight.airport.AirportAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Shows the airports whose IATA code, name or city (Persian or English) contains the query; an
 * empty query shows them all.
 */
public class AirportFilter extends Filter {

    private final AirportAdapter adapter;
    private final List<Airport> airports;

    public AirportFilter(AirportAdapter adapter, List<Airport> airports) {
        this.adapter = adapter;
        this.airports = airports;
    }

    private static boolean contains(String value, String query) {
        return value != null && value.toLowerCase(Locale.ROOT).contains(query);
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        String query = constraint == null ? "" : constraint.toString().trim().toLowerCase(Locale.ROOT);
        List<Airport> result = new ArrayList<>();
        for (Airport a : airports)
            if (query.isEmpty() || contains(a.getIataCode(), query) || contains(a.getName(), query)
                    || contains(a.getNameEn(), query) || contains(a.getCityName(), query)
                    || contains(a.getCityNameEn(), query))
                result.add(a);
        FilterResults results = new FilterResults();
        results.values = result;
        results.count = result.size();
        return results;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void publishResults(CharSequence constraint, FilterResults results) {
        adapter.clearFilteredAirports();
        adapter.addFilteredAirports((List<Airport>) results.values);
    }
}
