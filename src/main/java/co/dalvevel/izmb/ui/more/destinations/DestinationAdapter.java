/*
 * Shows Destination entries in a RecyclerView as three kinds of rows (card rows, header rows and
 * default rows) and lets a DestinationFilter narrow them by type and text. addDestinations appends
 * to items. The filter keeps the list it was built with and, when it publishes, puts a new
 * filtered list into items. clear drops both the list and the filter, so the next getFilter call
 * builds a new filter over the new, empty list. Card and default holders get their lookup and the
 * click listener each time they are bound.
 */
package co.dalvevel.izmb.ui.more.destinations;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import co.dalvevel.izmb.db.entity.Destination;
import co.dalvevel.izmb.model.DestinationType;

import java.util.ArrayList;
import java.util.List;

public class DestinationAdapter extends RecyclerView.Adapter implements Filterable {

    private final Context context;
    private final DestinationCardViewHolder.BankLookup bankLookup;
    private final DestinationDefaultViewHolder.LogoLookup logoLookup;
    private final DestinationClickListener headerListener;

    /**
     * Package-private because DestinationFilter.publishResults replaces it directly. After
     * filtering it holds only the matching rows, not the full set, and getItemCount, isEmpty and
     * binding all read it.
     */
    ArrayList<Destination> items = new ArrayList<>();
    /**
     * Created lazily by getFilter over whatever items list exists at that moment, and reset to
     * null by clear.
     */
    private DestinationFilter filter;

    public DestinationAdapter(Context context,
                              DestinationCardViewHolder.BankLookup bankLookup,
                              DestinationDefaultViewHolder.LogoLookup logoLookup,
                              DestinationClickListener headerListener) {
        this.context = context;
        this.bankLookup = bankLookup;
        this.logoLookup = logoLookup;
        this.headerListener = headerListener;
    }

    public void addDestinations(List<Destination> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Goes through getFilter so the filter exists. The type is stored on the filter before the
     * text filtering starts.
     */
    public void filterByType(int type, CharSequence filter) {
        ((DestinationFilter) getFilter()).setTypeAndFilter(type, filter);
    }

    /**
     * Reflects the list currently shown, so it is true after a filter with no matches as well as
     * after clear.
     */
    public boolean isEmpty() {
        return items.size() == 0;
    }

    public void clear() {
        this.filter = null;
        this.items = new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Filter getFilter() {
        if (filter == null)
            filter = new DestinationFilter(this, items);
        return filter;
    }

    @Override
    public int getItemViewType(int position) {
        Destination item = items.get(position);
        // Maps each row to the view type that onCreateViewHolder expects: a DestinationType of
        // CARD gives 1, a raw type of -1 gives 2 for a header, and anything else gives 0. The CARD
        // test runs first, so it wins over the -1 test.
        return (DestinationType.getType(item.getType()) == DestinationType.CARD) ? 1 :
                (item.getType() == -1) ? 2 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Destination item = items.get(position);
        // The holder's class, not the view type, picks the bind call. Header rows only get their
        // title, with no lookup or listener.
        if (holder instanceof DestinationDefaultViewHolder)
            ((DestinationDefaultViewHolder) holder).bind(item, logoLookup, this.headerListener);
        else if (holder instanceof DestinationCardViewHolder)
            ((DestinationCardViewHolder) holder).bind(item, bankLookup, this.headerListener);
        else if (holder instanceof DestinationHeaderViewHolder)
            ((DestinationHeaderViewHolder) holder).setTitle(item.getTitle());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only 0, 1 and 2 are handled, matching what getItemViewType returns. Any other value
        // throws.
        if (viewType == 1)
            return new DestinationCardViewHolder(context, parent);
        else if (viewType == 0)
            return new DestinationDefaultViewHolder(context, parent);
        else if (viewType == 2)
            return new DestinationHeaderViewHolder(parent);
        else
            throw new RuntimeException("There is no viewType that matches the viewType " + viewType + ", make sure your using types correctly.");
    }

    public interface DestinationClickListener {
        void onDestinationClick(Destination item);
    }
}
