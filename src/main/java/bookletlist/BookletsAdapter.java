/*
 * Keeps every loaded booklet in one list and shows a filtered copy of it. Each change to the full
 * list or to the filter rebuilds the shown list and refreshes the whole view.
 */
package bookletlist;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.booklet.BookletItem;
import co.dalvevel.izmb.api.model.booklet.BookletStatus;
import co.dalvevel.izmb.ui.booklet.oneglance.BookletViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The loaded booklets; a status filter shows only the booklets in that status, ONE_GLANCE shows
 * them all.
 */
public class BookletsAdapter extends RecyclerView.Adapter<BookletViewHolder> {

    private final List<BookletItem> booklets = new ArrayList<>();
    /**
     * The subset of booklets that onBindViewHolder and getItemCount read; it is rebuilt from
     * booklets whenever the data or filter changes.
     */
    private final List<BookletItem> shown = new ArrayList<>();
    private BookletStatus filter = BookletStatus.ONE_GLANCE;

    public void clear() {
        booklets.clear();
        // Reapplying the current filter empties the shown list too, so the view matches the
        // cleared data.
        filter(filter);
    }

    public void addItems(List<BookletItem> items) {
        if (items != null)
            booklets.addAll(items);
        filter(filter);
    }

    /**
     * Counts every loaded booklet, including those the filter hides, so a page count taken from it
     * is unaffected by the filter.
     */
    public int getBookletCount() {
        return booklets.size();
    }

    public void filter(BookletStatus status) {
        filter = status;
        shown.clear();
        for (BookletItem item : booklets)
            if (status == BookletStatus.ONE_GLANCE || item.getStatus() == status)
                shown.add(item);
        // A full refresh is needed because filtering can add or drop any rows at once.
        notifyDataSetChanged();
    }

    @Override
    public BookletViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BookletViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_booklet, parent, false));
    }

    @Override
    public void onBindViewHolder(BookletViewHolder holder, int position) {
        holder.bind(shown.get(position));
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }
}
