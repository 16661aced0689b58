/*
 * Binds and releases the views of ReceiptHeaderViewHolder. The constructor, reached through
 * ButterKnife.bind, looks up each view by id in the inflated row and writes it into the holder's
 * package-private field; unbind writes null back into the same fields. These ids must match the
 * @BindView ids on the holder.
 */
package co.dalvevel.izmb.ui.transfer.batch.receipt;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

public class ReceiptHeaderViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being bound; unbind sets it to null, which is how a second unbind is detected.
     */
    private ReceiptHeaderViewHolder target;

    public ReceiptHeaderViewHolder_ViewBinding(ReceiptHeaderViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing from the layout or the view is not
        // a TextView, and the quoted field name goes into the message. A layout change therefore
        // fails at bind time rather than at first use.
        target.statusText = Utils.findRequiredViewAsType(source, 2131362907, "field 'statusText'", TextView.class);
        target.sourceTitle = Utils.findRequiredViewAsType(source, 2131362903, "field 'sourceTitle'", TextView.class);
        target.sourceText = Utils.findRequiredViewAsType(source, 2131362900, "field 'sourceText'", TextView.class);
        target.dateTitle = Utils.findRequiredViewAsType(source, 2131362723, "field 'dateTitle'", TextView.class);
        target.dateText = Utils.findRequiredViewAsType(source, 2131362720, "field 'dateText'", TextView.class);
        target.followupCodeTitle = Utils.findRequiredViewAsType(source, 2131362773, "field 'followupCodeTitle'", TextView.class);
        target.followupCodeText = Utils.findRequiredViewAsType(source, 2131362772, "field 'followupCodeText'", TextView.class);
        target.amountTitle = Utils.findRequiredViewAsType(source, 2131362681, "field 'amountTitle'", TextView.class);
        target.amountText = Utils.findRequiredViewAsType(source, 2131362679, "field 'amountText'", TextView.class);
        target.successAmountTitle = Utils.findRequiredViewAsType(source, 2131362910, "field 'successAmountTitle'", TextView.class);
        target.successAmountText = Utils.findRequiredViewAsType(source, 2131362909, "field 'successAmountText'", TextView.class);
    }

    //region Unbinder implementation
    @Override
    public void unbind() {
        ReceiptHeaderViewHolder target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the holder's references to the row's views.
        target.statusText = null;
        target.sourceTitle = null;
        target.sourceText = null;
        target.dateTitle = null;
        target.dateText = null;
        target.followupCodeTitle = null;
        target.followupCodeText = null;
        target.amountTitle = null;
        target.amountText = null;
        target.successAmountTitle = null;
        target.successAmountText = null;

    }
    //endregion
}
