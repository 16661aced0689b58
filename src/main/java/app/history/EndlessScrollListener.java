/*
 * Calls the subclass's onLoadMore whenever a RecyclerView scroll leaves its last item on screen,
 * unless setEnabled(false) has been called.
 */
package app.history;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {

    private LinearLayoutManager layoutManager;
    private int visibleThreshold;
    private boolean enabled = true;

    public EndlessScrollListener(LinearLayoutManager layoutManager, int visibleThreshold) {
        this.layoutManager = layoutManager;
        this.visibleThreshold = visibleThreshold;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        int visibleItemCount = recyclerView.getChildCount();
        int totalItemCount = layoutManager.getItemCount();

        // For example, 20 items with 5 children and first visible position 15 gives 15 <= 15,
        // which fires. It fires again on every later scroll event at that position.
        if (totalItemCount - visibleItemCount <= layoutManager.findFirstVisibleItemPosition()) {
            // This is the item count plus the threshold, not a page index: 20 items and a
            // threshold of 5 give 25.
            int nextPage = totalItemCount + visibleThreshold;

            if (enabled)
                onLoadMore(nextPage);
        }
    }

    public abstract void onLoadMore(int nextPage);

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
