package batchtransfer;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.dalvevel.izmb.api.model.booklet.Destination;
import co.dalvevel.izmb.api.model.transfer.BatchTransferRequest;
import co.dalvevel.izmb.model.DestinationType;
import co.dalvevel.izmb.ui.transfer.batch.BatchTransferDestinationViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of a batch transfer list. The list is an ArrayList so the host can pass it in an Intent.
 */
public class BatchTransferDestinationAdapter extends RecyclerView.Adapter<BatchTransferDestinationViewHolder> {

    private final DestinationType destinationType;
    private final BatchTransferActionListener listener;
    private final ArrayList<BatchTransferRequest.BatchTransferDestination> destinations = new ArrayList<>();

    public BatchTransferDestinationAdapter(Context context, DestinationType destinationType, BatchTransferActionListener listener) {
        this.destinationType = destinationType;
        this.listener = listener;
    }

    @Override
    public BatchTransferDestinationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return BatchTransferDestinationViewHolder.create(parent, listener, destinationType);
    }

    @Override
    public void onBindViewHolder(BatchTransferDestinationViewHolder holder, int position) {
        holder.bind(destinations.get(position));
    }

    @Override
    public int getItemCount() {
        return destinations.size();
    }

    public List<BatchTransferRequest.BatchTransferDestination> getDestinations() {
        return destinations;
    }

    /**
     * The same rows in the booklet request's form.
     */
    public List<Destination> getBookletDestinations() {
        List<Destination> result = new ArrayList<>();
        for (BatchTransferRequest.BatchTransferDestination d : destinations) {
            result.add(new Destination(d.getAmount(), d.getDestination(), d.getDescription(), d.getFactorNumber(), d.getOwnerName()));
        }
        return result;
    }

    /**
     * With replace the given rows take the place of the current ones, otherwise they are appended.
     */
    public void setDestinations(List<BatchTransferRequest.BatchTransferDestination> items, boolean replace) {
        if (replace)
            destinations.clear();
        destinations.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * An edited row is already in the list (the dialog changes it in place); a new one is added.
     */
    public void saveDestination(BatchTransferRequest.BatchTransferDestination destination) {
        if (!destinations.contains(destination))
            destinations.add(destination);
        notifyDataSetChanged();
    }

    public void removeDestination(BatchTransferRequest.BatchTransferDestination destination) {
        destinations.remove(destination);
        notifyDataSetChanged();
    }
}
