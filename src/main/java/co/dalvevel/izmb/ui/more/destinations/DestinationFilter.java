/*
 * Narrows the adapter's destinations by DestinationType and by a search text, then hands the
 * result back to the adapter. setTypeAndFilter stores the type and starts Filter.filter. Its
 * performFiltering builds the list on a worker thread, and its publishResults puts the list on the
 * adapter on the UI thread. The list given to the constructor is kept and filtered each time, so a
 * new search starts from it rather than from the last result.
 */
package co.dalvevel.izmb.ui.more.destinations;

import android.widget.Filter;

import co.dalvevel.izmb.db.entity.Destination;
import co.dalvevel.izmb.model.DestinationType;

import app.helpers.TextUtils2;

import java.util.ArrayList;

public class DestinationFilter extends Filter {

    private final DestinationAdapter adapter;
    private final ArrayList<Destination> destinations;
    /**
     * Uses the shifted scheme read in performFiltering, with 0 meaning all types. It is set only
     * by setTypeAndFilter.
     */
    private int filterType = 0;

    public DestinationFilter(DestinationAdapter adapter, ArrayList<Destination> destinations) {
        this.adapter = adapter;
        this.destinations = destinations;
    }

    /*
    This methods does the filter logic and returns a filtered arraylist of old list
     */
    private ArrayList<Destination> filterDestinations(DestinationType type, CharSequence filter) {
        final ArrayList<Destination> result = new ArrayList<>();

        for (Destination d : this.destinations) {
            // A null type lets every destination through this test.
            if (type != null && d.getType() != type.getValue())
                continue;

            // A null or empty text keeps every row that passed the type test.
            if (filter == null || filter.toString().isEmpty()) {
                result.add(d);
                continue;
            }

            // Only the title is passed through normalizePersianChars; the search text and the
            // number are compared as given. A destination matches if either the title or the
            // number contains the text.
            boolean titleMatches = TextUtils2.normalizePersianChars(d.getTitle()).contains(filter);
            boolean numberMatches = d.getNumber() != null && d.getNumber().contains(filter);

            if (!titleMatches && !numberMatches)
                continue;
            result.add(d);
        }

        return result;
    }

    public void setTypeAndFilter(int type, CharSequence filter) {
        // The type must be stored before filter runs, since performFiltering reads it.
        this.filterType = type;
        filter(filter);
    }

    @Override
    protected FilterResults performFiltering(CharSequence filter) {
        FilterResults results = new FilterResults();

        // type 0 means all types, the others are DestinationType values shifted by one
        DestinationType type = (filterType == 0) ? null : DestinationType.getType(filterType - 1);
        // Example: filterType 3 looks up DestinationType.getType(2), and only destinations whose
        // type equals that type's value are kept.
        final ArrayList<Destination> resultOfFilter = filterDestinations(type, filter);
        results.count = resultOfFilter.size();
        results.values = resultOfFilter;

        return results;
    }

    @Override
    protected void publishResults(CharSequence charSequence, FilterResults filteredResultsList) {
        // Replaces the adapter's list reference with the new result rather than copying into it.
        this.adapter.items = (ArrayList<Destination>) filteredResultsList.values;
        this.adapter.notifyDataSetChanged();
    }
}
