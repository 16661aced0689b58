package holders;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import co.dalvevel.izmb.api.model.booklet.BookletDetailsResponse;

/**
 * One section of a booklet's details, inflated from the given layout and bound by ButterKnife.
 */
public abstract class BookletDetailsViewHolder extends RecyclerView.ViewHolder {

    public BookletDetailsViewHolder(ViewGroup parent, int layoutId) {
        super(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
        ButterKnife.bind(this, itemView);
    }

    public abstract void bind(BookletDetailsResponse booklet);
}
