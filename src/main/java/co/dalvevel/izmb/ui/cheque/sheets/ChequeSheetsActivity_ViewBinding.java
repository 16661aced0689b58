/*
 * Extends the base activity binding to assign the list, empty message and swipe layout of a
 * ChequeSheetsActivity. The superclass constructor runs first, and unbind nulls this class's
 * fields before calling the superclass unbind.
 */
package co.dalvevel.izmb.ui.cheque.sheets;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;

import butterknife.internal.Utils;

public class ChequeSheetsActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ChequeSheetsActivity target;

    public ChequeSheetsActivity_ViewBinding(ChequeSheetsActivity target, View source) {
        super(target, source);

        this.target = target;

        target.list = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'list'", RecyclerView.class);
        target.noDataMessage = Utils.findRequiredViewAsType(source, R.id.data_not_found, "field 'noDataMessage'", TextView.class);
        target.swipeToRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_to_refresh, "field 'swipeToRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ChequeSheetsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // A second unbind throws here, before reaching the superclass.
        this.target = null;

        target.list = null;
        target.noDataMessage = null;
        target.swipeToRefresh = null;

        // Called last so the base binding clears its own fields after this subclass has cleared
        // its own.
        super.unbind();
    }
}
