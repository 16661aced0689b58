/*
 * Holds one row of a list of date strings. The constructor inflates the row layout into the parent
 * and binds its views, bind shows the date through DateFormatter, and a click on the row's remove
 * button reports the unformatted string to the listener.
 */
package co.dalvevel.izmb.ui.transfer.auto;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;

import dates.DateFormatter;

public class AutoTransferDateViewHolder extends RecyclerView.ViewHolder {

    Context context;
    OnRemoveListener listener;

    @BindView(R.id.date)
    TextView date;

    @BindView(R.id.btn_remove_date)
    View removeBtn;

    public  AutoTransferDateViewHolder (ViewGroup parent, OnRemoveListener listener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_auto_transfer_date_item, parent, false));
        ButterKnife.bind(this, this.itemView);
        this.context = parent.getContext();
        this.listener = listener;
    }

    /**
     * With a null listener, remove clicks do nothing.
     */
    private void onRemoveClicked (String item, View view) {
        if (listener != null)
            listener.onRemove(item);
    }

    public void bind (String item) {
        date.setText(DateFormatter.format(item).toString());
        // The click listener is replaced on each bind, so a recycled row reports the item it
        // currently shows.
        removeBtn.setOnClickListener(v -> AutoTransferDateViewHolder.this.onRemoveClicked(item, v));
    }

    public interface OnRemoveListener {
        public void onRemove (String item);
    }

}
