/*
 * Runs the callback when a downward scroll reaches the point where the list cannot scroll further
 * down. A latch then blocks repeats until setTriggered(false) clears it, and setEnabled(false)
 * suppresses the callback entirely.
 */
package co.dalvevel.izmb.widget;

import androidx.recyclerview.widget.RecyclerView;

public class BottomReachedListener extends RecyclerView.OnScrollListener {

	private final Runnable onBottom;
	private boolean triggered = false;
	private boolean enabled = true;

	public BottomReachedListener(Runnable onBottom) {
		this.onBottom = onBottom;
	}

	@Override
	public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		super.onScrolled(recyclerView, dx, dy);
		// A positive dy means a downward scroll, and canScrollVertically(1) returning false means
		// the bottom has been reached.
		if (dy > 0 && !triggered && enabled && !recyclerView.canScrollVertically(1)) {
			triggered = true;
			onBottom.run();
		}
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public void setTriggered(boolean triggered) {
		this.triggered = triggered;
	}
}
