/*
 * Lists the charge PINs offered for purchase and reports a tapped option to the listener supplied
 * at construction.
 */
package charge;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.dalvevel.izmb.api.model.pin.PinOption;
import co.dalvevel.izmb.ui.charge.pin.purchase.OptionViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The charge PINs on sale; tapping one hands it to the listener.
 */
public class PinOptionsAdapter extends RecyclerView.Adapter<OptionViewHolder> {

    public interface OptionListener {
        void onOptionSelected(PinOption option);
    }

    private final OptionListener listener;
    private final List<PinOption> options = new ArrayList<>();

    public PinOptionsAdapter(OptionListener listener) {
        this.listener = listener;
    }

    public void insertItem(int index, PinOption option) {
        // The index must lie between 0 and the current count, inclusive, or the list throws
        // IndexOutOfBoundsException.
        options.add(index, option);
        notifyItemInserted(index);
    }

    @Override
    public OptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OptionViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(OptionViewHolder holder, int position) {
        PinOption option = options.get(position);
        // The click handler captures the option bound here rather than the position, so a tap
        // always reports the option this row shows.
        holder.bind(option, v -> listener.onOptionSelected(option));
    }

    @Override
    public int getItemCount() {
        return options.size();
    }
}
