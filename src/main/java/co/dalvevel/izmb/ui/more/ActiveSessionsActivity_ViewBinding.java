/*
 * Looks up the refresh layout, the list and the empty-state text for ActiveSessionsActivity, and
 * unbind clears them again; a second unbind throws because target is already null.
 */
package co.dalvevel.izmb.ui.more;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;

public class ActiveSessionsActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ActiveSessionsActivity target;

    public ActiveSessionsActivity_ViewBinding(ActiveSessionsActivity target, View source) {
        super(target, source);

        this.target = target;

        target.swipeToRefresh = Utils.findRequiredViewAsType(source, R.id.swipeToRefresh, "field 'swipeToRefresh'", SwipeRefreshLayout.class);
        // The list is found by the platform id android.R.id.list, not by an app id.
        target.list = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'list'", RecyclerView.class);
        target.tvNoSession = Utils.findRequiredViewAsType(source, R.id.tv_no_session, "field 'tvNoSession'", TextView.class);
    }

    @Override
    public void unbind() {
        ActiveSessionsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so that any later unbind fails at once.
        this.target = null;

        target.swipeToRefresh = null;
        target.list = null;
        target.tvNoSession = null;

        super.unbind();
    }
}
