/*
 * Binds and releases the views of ReceiptViewHolder. The constructor looks up six TextViews and
 * one ViewGroup by id in the row layout and stores them in the holder's fields. unbind nulls the
 * same fields and can run once.
 */
package co.dalvevel.izmb.ui.transfer.batch.receipt;

import butterknife.internal.Utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;

public class ReceiptViewHolder_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private ReceiptViewHolder target;

    public ReceiptViewHolder_ViewBinding(ReceiptViewHolder target, View source) {
        this.target = target;

        target.tvDestination = Utils.findRequiredViewAsType(source, 2131362735, "field 'tvDestination'", TextView.class);
        target.referenceNumber = Utils.findRequiredViewAsType(source, 2131362758, "field 'referenceNumber'", TextView.class);
        target.amount = Utils.findRequiredViewAsType(source, 2131362679, "field 'amount'", TextView.class);
        target.statusText = Utils.findRequiredViewAsType(source, 2131362592, "field 'statusText'", TextView.class);
        target.tvRecipientName = Utils.findRequiredViewAsType(source, 2131362877, "field 'tvRecipientName'", TextView.class);
        target.tvDescription = Utils.findRequiredViewAsType(source, 2131362732, "field 'tvDescription'", TextView.class);
        // The view only has to be a ViewGroup, so any layout container with this id satisfies the
        // binding.
        target.layoutDescription = Utils.findRequiredViewAsType(source, 2131362384, "field 'layoutDescription'", ViewGroup.class);
    }

    //region Unbinder implementation
    @Override
    public void unbind() {
        ReceiptViewHolder target = this.target;
        // Throws on a second call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDestination = null;
        target.referenceNumber = null;
        target.amount = null;
        target.statusText = null;
        target.tvRecipientName = null;
        target.tvDescription = null;
        target.layoutDescription = null;

    }
    //endregion
}
