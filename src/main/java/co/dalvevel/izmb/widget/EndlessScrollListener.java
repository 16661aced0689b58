package co.dalvevel.izmb.widget;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
	// The offset passed to the next load
	private int totalOffset = 0;
	// The total number of items in the dataset after the last load
	private int previousTotal = 0;
	// True if we are still waiting for the results of the last resent request
	private boolean loading = true;
	// The amount added to the offset on each load
	private int visibleThreshold;
	private LinearLayoutManager layoutManager;

	private boolean loadingEnabled = true;

	public EndlessScrollListener(LinearLayoutManager layoutManager, int visibleThreshold) {
		this.layoutManager = layoutManager;
		this.visibleThreshold = visibleThreshold;
	}

	public abstract void onLoadMore(int offset);

	@Override
	public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		super.onScrolled(recyclerView, dx, dy);

		// Children attached to the RecyclerView, roughly the visible rows.
		int itemCount = recyclerView.getChildCount();
		int totalItemCount = layoutManager.getItemCount();
		int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

		// A pending load counts as finished only once the item count grows past the last recorded
		// total. Until then no new request starts.
		if (loading && (totalItemCount > previousTotal)) {
			loading = false;
			previousTotal = totalItemCount;
		}
		// Example: 20 items, 8 attached, first visible 12 gives 20 - 8 = 12 <= 13, so the next
		// page is requested. With a threshold of 10, offsets go 10, 20, 30.
		if (!loading && (totalItemCount - itemCount)
				<= (firstVisibleItem + 1)) {
			totalOffset += visibleThreshold;
			// When loading is disabled, the offset still advances and loading stays true.
			if (loadingEnabled) onLoadMore(totalOffset);
			loading = true;
		}
	}

	public int getTotalOffset() {
		return totalOffset;
	}

	/**
	 * Restarts counting from offset 0 for a list refilled from scratch.
	 */
	public void reset() {
		previousTotal = 0;
		loading = true;
		totalOffset = 0;
	}

	public void setLoadingEnabled(boolean loadingEnabled) {
		this.loadingEnabled = loadingEnabled;
	}
}
