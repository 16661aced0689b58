/*
 * Shows news items in a RecyclerView, the same way the message adapter shows messages. setItems
 * replaces or appends, and clear drops everything. Both redraw every row, and each row's
 * NewsViewHolder is filled from the item at its position.
 */
package app.notification;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import co.dalvevel.izmb.ui.more.notifications.NewsViewHolder;

import java.util.ArrayList;
import java.util.List;

import app.model.NewsItem;

public class NewsAdapter extends RecyclerView.Adapter<NewsViewHolder> {
    private List<NewsItem> items = new ArrayList<>();

    public NewsAdapter() {
    }

    /**
     * When append is false the current items are cleared before the new ones are added, and a null
     * list adds nothing. For example, 10 items followed by setItems(five, true) gives 15, while
     * setItems(five, false) gives 5.
     */
    public void setItems(List<NewsItem> items, boolean append) {
        if (!append) {
            this.items.clear();
        }
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull NewsViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @NonNull
    @Override
    public NewsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NewsViewHolder(parent);
    }

    public void clear() {
        // This swaps in a fresh empty list instead of clearing the old one, so a list that was
        // passed in earlier is never touched.
        items = new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
