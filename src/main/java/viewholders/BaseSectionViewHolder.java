package viewholders;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import co.dalvevel.izmb.api.model.booklet.BookletDetailsResponse;

/** One section card of the booklet details list: inflates its layout, binds its views, and shows one detail. */
public abstract class BaseSectionViewHolder extends RecyclerView.ViewHolder {

    public BaseSectionViewHolder(ViewGroup parent, int layoutResId) {
        super(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
        ButterKnife.bind(this, itemView);
    }

    public abstract void bind(BookletDetailsResponse model);
}
