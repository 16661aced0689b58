/*
 * Drives the booklet details screen as a list with a single section. setResponse stores one
 * response, and getItemViewType maps its detail type to a number. onCreateViewHolder turns that
 * number into the matching section holder, whose bind then receives the response. Only the
 * listener given to the two-argument constructor reaches the auto-dates holder.
 */
package co.dalvevel.izmb.ui.booklet.details.booklets;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.dalvevel.izmb.api.model.booklet.BookletDetailsResponse;

import viewholders.BaseSectionViewHolder;

import java.util.ArrayList;
import java.util.List;

public class BookletDetailsAdapter extends RecyclerView.Adapter<BaseSectionViewHolder> {

    private Context context;
    /**
     * Stays null when the one-argument constructor is used, and the auto-dates holder then
     * receives null.
     */
    private AutoDatesViewHolder.AdapterReadyListener listener;
    private List<BookletDetailsResponse> items = new ArrayList<>();

    public BookletDetailsAdapter(Context context) {
        this.context = context;
    }

    public BookletDetailsAdapter(Context context, AutoDatesViewHolder.AdapterReadyListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(BaseSectionViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public BaseSectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            // Unknown view types fall back to the batch transfer layout
            default:
                return new BatchDestinationsViewHolder(context, parent);
            case 1:
                return new AchBatchDestinationsViewHolder(context, parent);
            case 2:
                return new AutoDatesViewHolder(context, parent, listener);
            case 3:
                return new AchAutoDatesViewHolder(context, parent);
        }
    }

    @Override
    public int getItemViewType(int position) {
        switch (items.get(position).getDetailType()) {
            case BATCH_TRANSFER:
                return 0;
            case ACH_BATCH_TRANSFER:
                return 1;
            case AUTO_TRANSFER:
                return 2;
            case ACH_AUTO_TRANSFER:
                return 3;
        }

        // Reached when the detail type matches none of the cases. The -1 falls into the default
        // branch of onCreateViewHolder and gets the batch transfer holder.
        return -1;
    }

    /**
     * Replaces any earlier response, so the list holds exactly one item after this call. A null
     * response is stored as that item too.
     */
    public void setResponse(BookletDetailsResponse response) {
        items.clear();
        items.add(response);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
