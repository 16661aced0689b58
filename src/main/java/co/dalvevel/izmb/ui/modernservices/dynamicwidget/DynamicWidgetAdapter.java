/*
 * Holds a list of server-sent widget items and a logged-in flag, and passes the item, the flag and
 * the click listener to a single holder type on each bind.
 */
package co.dalvevel.izmb.ui.modernservices.dynamicwidget;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.dalvevel.izmb.api.model.layout.DynamicWidgetsResponse;

import java.util.ArrayList;
import java.util.List;

/** The server-provided widgets of the services tab. */
public class DynamicWidgetAdapter extends RecyclerView.Adapter<DynamicWidgetViewHolder> {
    private final DynamicWidgetViewHolder.OnWidgetClickListener listener;
    /**
     * A private list: changes to the caller's list have no effect here until setItems is called
     * again.
     */
    private final List<DynamicWidgetsResponse.DynamicWidgetItem> items = new ArrayList<>();
    private boolean loggedIn;

    public DynamicWidgetAdapter(DynamicWidgetViewHolder.OnWidgetClickListener listener, boolean loggedIn) {
        this.listener = listener;
        this.loggedIn = loggedIn;
    }

    /**
     * Replaces the whole list, and a null list leaves it empty.
     */
    public void setItems(List<DynamicWidgetsResponse.DynamicWidgetItem> items) {
        this.items.clear();
        if (items != null) this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Rebinds every row, because each widget's locked look and click behaviour depend on this
     * flag.
     */
    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
        notifyDataSetChanged();
    }

    @Override
    public DynamicWidgetViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DynamicWidgetViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(DynamicWidgetViewHolder holder, int position) {
        holder.bind(items.get(position), loggedIn, listener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
