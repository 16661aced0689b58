package bookletlist;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks for the next page (0, 1, 2, ...) when the last row comes into view, unless a page is still
 * loading or the last page came back short.
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {

    private final int pageSize;
    private final LinearLayoutManager layoutManager;
    private boolean loading;
    private boolean hasMore = true;

    public EndlessScrollListener(int pageSize, LinearLayoutManager layoutManager) {
        this.pageSize = pageSize;
        this.layoutManager = layoutManager;
    }

    public abstract void onLoadMore(int page);

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int totalItemCount = layoutManager.getItemCount();
        if (!loading && hasMore && dy > 0 && layoutManager.findLastVisibleItemPosition() >= totalItemCount - 1) {
            loading = true;
            onLoadMore((loadedCount() + pageSize - 1) / pageSize);
        }
    }

    /** Rows loaded so far, including any a filter hides; the next page is counted from it. */
    protected int loadedCount() {
        return layoutManager.getItemCount();
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }
}
