/*
 * Binds the RecyclerView with id android.R.id.list into ReceiptListActivity after the base class
 * has bound its own views. unbind clears that field and then hands off to the base unbind.
 */
package co.dalvevel.izmb.ui.transfer.batch.receipt;

import butterknife.internal.Utils;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;

public class ReceiptListActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ReceiptListActivity target;

    public ReceiptListActivity_ViewBinding(ReceiptListActivity target, View source) {
        super(target, source);
        this.target = target;

        target.list = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'list'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ReceiptListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so a repeated unbind throws before any field is touched.
        this.target = null;

        target.list = null;

        super.unbind();
    }
}
