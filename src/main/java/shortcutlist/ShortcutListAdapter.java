/*
 * Holds the widget items that the adapter both shows and edits. addItem and moveItem change the
 * list and report the matching change to RecyclerView. getItems returns this live list, so after
 * dragging its order is the order shown.
 */
package shortcutlist;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.dalvevel.izmb.db.entity.WidgetListItem;
import co.dalvevel.izmb.ui.more.settings.shortcuts.ShortcutViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The widgets of one section in their shown order, each with its visibility box; rows can be
 * dragged to a new place.
 */
public class ShortcutListAdapter extends RecyclerView.Adapter<ShortcutViewHolder> {

    private final List<WidgetListItem> items = new ArrayList<>();

    public List<WidgetListItem> getItems() {
        return items;
    }

    public void addItem(int index, WidgetListItem item) {
        items.add(index, item);
        notifyItemInserted(index);
    }

    public void moveItem(int from, int to) {
        // Removing first shifts the later items, so the item ends at index to: moving 1 to 3 in
        // [a,b,c,d] gives [a,c,d,b].
        items.add(to, items.remove(from));
        notifyItemMoved(from, to);
    }

    @Override
    public ShortcutViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ShortcutViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(ShortcutViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
