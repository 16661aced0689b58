/*
 * Resolves each view field of ReceiptViewHolder from the row view, failing with the field name in
 * the message when a view is missing or of the wrong type. It also reads the three label strings
 * once, from the resources of the context the row was inflated with, so they follow that context's
 * configuration. unbind drops the reference to the holder and throws if it is called a second
 * time.
 */
package co.dalvevel.izmb.ui.bill.receipt;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class ReceiptViewHolder_ViewBinding implements Unbinder {
    private ReceiptViewHolder target;

    public ReceiptViewHolder_ViewBinding(ReceiptViewHolder target, View source) {
        this.target = target;

        target.background = Utils.findRequiredView(source, R.id.background, "field 'background'");
        target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
        target.followupCode = Utils.findRequiredViewAsType(source, R.id.followup_code, "field 'followupCode'", TextView.class);
        target.billIdText = Utils.findRequiredViewAsType(source, 2131362688, "field 'billIdText'", TextView.class);
        target.paymentIdText = Utils.findRequiredViewAsType(source, R.id.payment_id, "field 'paymentIdText'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_transaction_date, "field 'tvDate'", TextView.class);
        target.amountText = Utils.findRequiredViewAsType(source, R.id.bill_amount, "field 'amountText'", TextView.class);
        target.messageText = Utils.findRequiredViewAsType(source, R.id.message, "field 'messageText'", TextView.class);
        target.shareButton = Utils.findRequiredViewAsType(source, R.id.share_button, "field 'shareButton'", ImageButton.class);

        Resources r = source.getContext().getResources();
        target.billId = r.getString(2131951755);
        target.paymentId = r.getString(2131952819);
        target.rials = r.getString(2131952893);
    }

    @Override
    public void unbind() {
        var target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // After this, a repeated unbind finds target null and throws.
        this.target = null;
    }
}
