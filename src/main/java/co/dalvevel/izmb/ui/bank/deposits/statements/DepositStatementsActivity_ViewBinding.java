/*
 * Binds DepositStatementsActivity's list, empty-data message and swipe-to-refresh fields on top of
 * the bindings made by BaseActivity_ViewBinding. It keeps its own target reference, so unbind
 * clears the subclass fields first and then hands over to the parent's unbind.
 */
package co.dalvevel.izmb.ui.bank.deposits.statements;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;

public class DepositStatementsActivity_ViewBinding extends BaseActivity_ViewBinding {
    private DepositStatementsActivity target;

    public DepositStatementsActivity_ViewBinding(DepositStatementsActivity target, View source) {
        super(target, source);

        this.target = target;

        // The list is looked up under the platform id android.R.id.list rather than an app id.
        target.list = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'list'", RecyclerView.class);
        target.noDataMessage = Utils.findRequiredViewAsType(source, R.id.no_data_message, "field 'noDataMessage'", TextView.class);
        target.swipeToRefresh = Utils.findRequiredViewAsType(source, R.id.swipeToRefresh, "field 'swipeToRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        DepositStatementsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.list = null;
        target.noDataMessage = null;
        target.swipeToRefresh = null;

        // The parent unbind runs last, after this class has nulled its own fields.
        super.unbind();
    }
}
