/*
 * Looks up the required RecyclerView with id android.R.id.list for ReceiptListActivity, failing if
 * it is missing, and clears it in unbind. unbind throws if the bindings were already cleared, and
 * the base binding handles the rest.
 */
package co.dalvevel.izmb.ui.bill.receipt;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;

public class ReceiptListActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ReceiptListActivity target;

    public ReceiptListActivity_ViewBinding(final ReceiptListActivity target, View sourceView) {
        super(target, sourceView);
        this.target = target;
        target.list = Utils.findRequiredViewAsType(sourceView, android.R.id.list, "field 'list'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ReceiptListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.list = null;

        super.unbind();
    }
}
