/*
 * Holds the destinations for the picker list and shows only those that match the search text.
 * Items go into a master list under a lock. Every addition and every search runs the inner Filter,
 * which copies the master list and keeps entries whose normalized title or number contains the
 * text. On publish it replaces the displayed list and refreshes the whole view. Row views are
 * built for the adapter's destination type and bound through DestinationViewHolder.
 */
package co.dalvevel.izmb.ui.transfer.destination;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import listeners.DestinationListener;
import co.dalvevel.izmb.R;
import co.dalvevel.izmb.db.entity.Destination;
import co.dalvevel.izmb.model.DestinationType;

import app.helpers.TextUtils2;

import java.util.ArrayList;
import java.util.List;

public class DestinationsAdapter extends RecyclerView.Adapter<DestinationViewHolder> implements Filterable {

    /**
     * Master list. It is guarded by synchronizing on itself because Filter reads it on a worker
     * thread.
     */
    private final List<Destination> items = new ArrayList<>();
    private final DestinationListener listener;
    private final DestinationsDialogFragment fragment;

    private final DestinationsFilter filter;
    /**
     * The list the RecyclerView shows; only publishResults writes it, on the main thread.
     */
    private final List<Destination> filteredItems = new ArrayList<>();
    private final DestinationType destinationType;


    DestinationsAdapter(DestinationListener listener, DestinationsDialogFragment fragment, DestinationType destinationType) {

        filter = new DestinationsFilter();

        this.listener = listener;
        this.fragment = fragment;
        this.destinationType = destinationType;
    }


    /**
     * Each call reruns the filter with empty text, so every item is shown again and any earlier
     * search text stops applying to the list. Adding n items runs n filter passes.
     */
    public void addItem(Destination item) {
        synchronized (items) {
            items.add(item);
        }

        //To update filteredItems
        getFilter().filter("");
    }

    @Override
    public void onBindViewHolder(DestinationViewHolder holder, int position) {
        holder.bind(filteredItems.get(position));
    }

    @Override
    public DestinationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent
                .getContext())
                .inflate(R.layout.row_destination, parent, false);
        return new DestinationViewHolder(listener, fragment, view, destinationType);
    }

    @Override
    public int getItemCount() {
        return filteredItems.size();
    }

    /**
     * Ids are just positions, so they change whenever filtering removes rows.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    private class DestinationsFilter extends Filter {

        private ArrayList<Destination> filterItems(CharSequence charSequence) {

            ArrayList<Destination> filtered = new ArrayList<>();
            List<Destination> snapshot;
            synchronized (items) {
                // The copy is taken under the lock so the loop never iterates while addItem
                // changes the list.
                snapshot = new ArrayList<>(items);
            }
            for (Destination option : snapshot) {

                // Only the title is normalized, not the query, so a title match needs the query in
                // normalized form. A null title falls through to the number check. Example: the
                // query "12" keeps a destination numbered "0012" whatever its title.
                if (charSequence != null && !charSequence.toString().isEmpty()) { //if has filter text
                    String persianNormalizedSubject = option.getTitle() == null ? null : TextUtils2.normalizePersianChars(option.getTitle());
                    if (
                            (persianNormalizedSubject == null || !persianNormalizedSubject.contains(charSequence)) &&
                                    !option.getNumber().contains(charSequence)
                    )
                        continue;
                }
                //no filter text, or title or number contains filter text
                filtered.add(option);
            }

            return filtered;
        }

        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {

            FilterResults filterResults = new FilterResults();
            List<Destination> filtered = filterItems(charSequence);

            filterResults.count = filtered.size();
            filterResults.values = filtered;
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {

            filteredItems.clear();
            if (filterResults.values != null) {
                filteredItems.addAll((ArrayList<Destination>) filterResults.values);
            }

            notifyDataSetChanged();
        }
    }
}
