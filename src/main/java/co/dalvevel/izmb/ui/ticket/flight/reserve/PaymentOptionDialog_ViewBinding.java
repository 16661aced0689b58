/*
 * Connects the deposit and card buttons of the payment layout to the dialog's click methods
 * through ThrottledClickListener. It keeps both button views so that unbind can detach the
 * listeners it set.
 */
package co.dalvevel.izmb.ui.ticket.flight.reserve;

import android.view.View;

import app.binding.ThrottledClickListener;
import butterknife.internal.Utils;
import butterknife.Unbinder;
import co.dalvevel.izmb.R;

public class PaymentOptionDialog_ViewBinding implements Unbinder {
    private PaymentOptionDialog target;
    /**
     * The dialog holds no button fields, so these references are the only way unbind can reach the
     * buttons.
     */
    private View depositButton;
    private View cardButton;

    public PaymentOptionDialog_ViewBinding(PaymentOptionDialog target, View source) {
        this.target = target;
        depositButton = Utils.findRequiredView(source, R.id.depositbutton, "method 'onDepositClick'");
        // Taps reach onDepositClick only via ThrottledClickListener's onThrottledClick, not
        // directly.
        depositButton.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View view) {
                target.onDepositClick(view);
            }
        });
        cardButton = Utils.findRequiredView(source, R.id.cardbutton, "method 'onCardClick'");
        cardButton.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View view) {
                target.onCardClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        PaymentOptionDialog target = this.target;
        // The first call nulls target, so calling unbind twice throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        depositButton.setOnClickListener(null);
        depositButton = null;

        cardButton.setOnClickListener(null);
        cardButton = null;
    }
}
