/*
 * Turns ItemTouchHelper drags into ShortcutListAdapter.moveItem calls, so each step over a
 * neighbour reorders the list at once.
 */
package shortcutlist;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Long-press drag up or down moves a shortcut row; rows are not swiped away.
 */
public class ShortcutTouchCallback extends ItemTouchHelper.SimpleCallback {

    private final ShortcutListAdapter adapter;

    public ShortcutTouchCallback(ShortcutListAdapter adapter) {
        // Up and down are the drag directions; 0 swipe directions means onSwiped is never reached.
        super(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
        this.adapter = adapter;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
        adapter.moveItem(from.getAdapterPosition(), to.getAdapterPosition());
        // Returning true tells ItemTouchHelper the move happened, so the drag goes on from the new
        // position.
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
