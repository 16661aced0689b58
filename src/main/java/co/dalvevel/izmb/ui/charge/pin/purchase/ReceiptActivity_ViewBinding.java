/*
 * Binds ReceiptActivity's views for ButterKnife on top of the base activity binding. The
 * constructor lets the superclass bind its part first, then looks up the receipt views by id. It
 * wires both charge buttons to the activity's handlers through ThrottledClickListener. unbind
 * clears this class's fields and listeners before delegating to super.unbind, and throws if it
 * runs twice.
 */
package co.dalvevel.izmb.ui.charge.pin.purchase;

import app.binding.ThrottledClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;

public class ReceiptActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ReceiptActivity target;

    private View chargeView;
    private View surpriseChargeView;

    public ReceiptActivity_ViewBinding(final ReceiptActivity target, View source) {
        // The base bindings are made first, so the superclass's fields are set before this class
        // adds its own.
        super(target, source);

        this.target = target;

        View view;
        // background is declared as a plain View, so it is looked up without a type cast.
        target.background = Utils.findRequiredView(source, R.id.receipt_background, "field 'background'");
        target.statusText = Utils.findRequiredViewAsType(source, R.id.status_text, "field 'statusText'", TextView.class);
        target.sourceText = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'sourceText'", TextView.class);
        target.pinCodeText = Utils.findRequiredViewAsType(source, R.id.pin_code_text, "field 'pinCodeText'", TextView.class);
        target.chargeSerialText = Utils.findRequiredViewAsType(source, R.id.charge_serial_text, "field 'chargeSerialText'", TextView.class);
        target.dateText = Utils.findRequiredViewAsType(source, R.id.date_text, "field 'dateText'", TextView.class);
        target.followupCodeText = Utils.findRequiredViewAsType(source, R.id.followup_code_text, "field 'followupCodeText'", TextView.class);
        target.amountText = Utils.findRequiredViewAsType(source, R.id.amount_text, "field 'amountText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.charge_button, "method 'onChargeClick'");
        chargeView = view;
        view.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View p0) {
                target.onChargeClick();
            }
        });
        // The surprise button is bound to onSurpriseChargeClick, which uses request code 1002 when
        // the permission is missing.
        view = Utils.findRequiredView(source, R.id.surprised_charge_button, "method 'onSurpriseChargeClick'");
        surpriseChargeView = view;
        view.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View p0) {
                target.onSurpriseChargeClick();
            }
        });
    }

    @Override
    public void unbind() {
        ReceiptActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target right after the check makes any second unbind call throw.
        this.target = null;

        target.background = null;
        target.statusText = null;
        target.sourceText = null;
        target.pinCodeText = null;
        target.chargeSerialText = null;
        target.dateText = null;
        target.followupCodeText = null;
        target.amountText = null;

        chargeView.setOnClickListener(null);
        chargeView = null;

        surpriseChargeView.setOnClickListener(null);
        surpriseChargeView = null;

        // The superclass is unbound last, after this class's listeners have been removed.
        super.unbind();
    }
}
