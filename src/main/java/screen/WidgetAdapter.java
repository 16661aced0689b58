/*
 * A RecyclerView adapter that shows a list of widgets and binds each through WidgetViewHolder.
 * Every holder shares the same display options: compact mode, a token and an editable flag. Items
 * are inserted one at a time at a position or cleared together. Changing compact mode rebinds
 * every item.
 */
package screen;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.dalvevel.izmb.db.entity.Widget;
import co.dalvevel.izmb.ui.common.WidgetViewHolder;

import java.util.ArrayList;

public class WidgetAdapter extends RecyclerView.Adapter {

    private boolean compact;
    private String token;
    private boolean editable;

    private final ArrayList<Widget> widgets = new ArrayList<>();

    /**
     * The two-argument constructor makes the adapter read-only by setting editable to false.
     */
    public WidgetAdapter(boolean compact, String token) {
        this.compact = compact;
        this.token = token;
        this.editable = false;
    }

    public WidgetAdapter(boolean compact, String token, boolean editable) {
        this.compact = compact;
        this.token = token;
        this.editable = editable;

    }

    /**
     * position must be between 0 and the current count inclusive; otherwise ArrayList.add throws
     * IndexOutOfBoundsException.
     */
    public void insertWidget(int position, Widget widget) {
        widgets.add(position, widget);
        notifyItemInserted(position);
    }

    public void clearWidgets() {
        widgets.clear();
        notifyDataSetChanged();
    }

    public void setCompact(boolean compact) {
        this.compact = compact;
        // A full refresh is needed because compact applies to every bound holder, not to one item.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return widgets.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Widget widget = widgets.get(position);
        // The check always passes here, since onCreateViewHolder creates only WidgetViewHolder
        // instances.
        if (holder instanceof WidgetViewHolder) {
            ((WidgetViewHolder) holder).bind(widget, compact, token,editable);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Every view type gets the same holder class, so viewType is ignored.
            return new WidgetViewHolder(parent);

    }
}
