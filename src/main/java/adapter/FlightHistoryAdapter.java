/*
 * RecyclerView adapter that shows a list of FlightHistory entries, each inflated from the
 * available-flight row layout and filled by FlightHistoryViewHolder.bind. Callers clear it and
 * then append pages with addItems.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.flight.FlightHistory;
import co.dalvevel.izmb.ui.ticket.flight.history.FlightHistoryViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's past flight purchases, drawn with the available-flight row.
 */
public class FlightHistoryAdapter extends RecyclerView.Adapter<FlightHistoryViewHolder> {

    private final Context context;
    private final List<FlightHistory> items = new ArrayList<>();

    public FlightHistoryAdapter(Context context) {
        this.context = context;
    }

    /**
     * Call this before addItems to replace the list instead of extending it.
     */
    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends to what is already shown; a null list adds nothing but still triggers a full redraw.
     */
    public void addItems(List<FlightHistory> histories) {
        if (histories != null)
            items.addAll(histories);
        notifyDataSetChanged();
    }

    @Override
    public FlightHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view holder keeps the adapter's context alongside the inflated row.
        return new FlightHistoryViewHolder(context, LayoutInflater.from(context).inflate(R.layout.list_item_available_flight, parent, false));
    }

    @Override
    public void onBindViewHolder(FlightHistoryViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
