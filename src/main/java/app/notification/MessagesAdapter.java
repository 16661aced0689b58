/*
 * Shows notification messages in a RecyclerView. setItems replaces or extends the held list and
 * then redraws every row. Each row gets a new MessagesViewHolder built from the parent and is
 * filled from the message at its position.
 */
package app.notification;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import co.dalvevel.izmb.api.model.chapar.NotificationMessage;
import co.dalvevel.izmb.ui.more.notifications.MessagesViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MessagesAdapter extends RecyclerView.Adapter<MessagesViewHolder> {
    private ArrayList<NotificationMessage> items = new ArrayList<>();

    public MessagesAdapter() {}

    /**
     * With append false the old messages are dropped first. A null list adds nothing, so
     * setItems(null, false) empties the adapter, while setItems(null, true) leaves it as it was
     * but still redraws.
     */
    public void setItems(List<NotificationMessage> items, boolean append) {
        if(!append) {
            this.items.clear();
        }
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull MessagesViewHolder holder, int position) {
        // The position comes from RecyclerView and stays below getItemCount, so get never goes out
        // of range.
        holder.bind(items.get(position));
    }

    @NonNull
    @Override
    public MessagesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MessagesViewHolder(parent);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
