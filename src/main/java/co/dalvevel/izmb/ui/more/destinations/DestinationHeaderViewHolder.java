/*
 * Section header row for the destinations list: it inflates item_destination_header and exposes
 * only its title text.
 */
package co.dalvevel.izmb.ui.more.destinations;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;

public class DestinationHeaderViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.title)
    TextView title;

    public DestinationHeaderViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_destination_header, parent, false));
        // Binding runs after super(), so title refers to the inflated header's view before
        // setTitle is ever called.
        ButterKnife.bind(this, itemView);
    }

    public void setTitle(String text) {
        title.setText(text);
    }
}
