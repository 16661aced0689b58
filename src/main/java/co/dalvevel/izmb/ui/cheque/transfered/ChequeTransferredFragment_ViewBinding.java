/*
 * Looks up the fragment's four views by id in the inflated layout and writes them into its fields,
 * then clears them again on unbind. Each lookup requires the view to exist with the expected type,
 * so the layout must contain spinner_account, android.R.id.list, noDataMessage and swipeToRefresh.
 */
package co.dalvevel.izmb.ui.cheque.transfered;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.widget.CustomSpinner;

public class ChequeTransferredFragment_ViewBinding implements Unbinder {
    private ChequeTransferredFragment target;

    public ChequeTransferredFragment_ViewBinding(ChequeTransferredFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has a different class;
        // the string names the field in that error.
        target.spinnerAccount = Utils.findRequiredViewAsType(source, R.id.spinner_account, "field 'spinnerAccount'", CustomSpinner.class);
        target.list = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'list'", RecyclerView.class);
        target.noDataMessage = Utils.findRequiredViewAsType(source, R.id.noDataMessage, "field 'noDataMessage'", TextView.class);
        target.swipeToRefresh = Utils.findRequiredViewAsType(source, R.id.swipeToRefresh, "field 'swipeToRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ChequeTransferredFragment target = this.target;
        // Unbind works only once; a second call throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the fragment drop its references to the old view hierarchy.
        target.spinnerAccount = null;
        target.list = null;
        target.noDataMessage = null;
        target.swipeToRefresh = null;
    }
}
