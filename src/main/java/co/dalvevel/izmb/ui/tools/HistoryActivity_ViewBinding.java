/*
 * Links HistoryActivity's filter button, list, empty-history label and refresh layout, in addition
 * to the base bindings, and routes filter button clicks to onFilterClick. unbind clears the
 * fields, removes the click listener and then lets the base binding clean up.
 */
package co.dalvevel.izmb.ui.tools;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HistoryActivity_ViewBinding extends BaseActivity_ViewBinding {

    private HistoryActivity target;

    /**
     * Kept so that unbind can remove the click listener from the same view.
     */
    private View filterView;

    public HistoryActivity_ViewBinding(HistoryActivity target, View source) {
        super(target, source);
        this.target = target;

        // One required lookup serves both the field and the click handler. The cast fails if the
        // view is not a Button.
        View view = Utils.findRequiredView(source, 2131361995, "field 'filter' and method 'onFilterClick'");
        target.filter = Utils.castView(view, 2131361995, "field 'filter'", Button.class);
        filterView = view;
        // ButterKnife's debouncing listener ignores a tap that follows another one too closely.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onFilterClick(source);
            }
        });

        target.list = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'list'", RecyclerView.class);
        target.tvNoHistory = Utils.findRequiredViewAsType(source, 2131362820, "field 'tvNoHistory'", TextView.class);
        target.swipeToRefresh = Utils.findRequiredViewAsType(source, 2131362607, "field 'swipeToRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        HistoryActivity target = this.target;
        // A second unbind throws, because the target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.filter = null;
        target.list = null;
        target.tvNoHistory = null;
        target.swipeToRefresh = null;

        // Removing the listener stops clicks from reaching the released activity.
        filterView.setOnClickListener(null);
        filterView = null;

        super.unbind();
    }
}
