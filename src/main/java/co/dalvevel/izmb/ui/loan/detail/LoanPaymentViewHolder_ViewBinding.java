/*
 * Assigns LoanPaymentViewHolder's five text fields and its card view from views found by id in the
 * row, and clears them all on unbind. The text fields must be TextViews, while the card is bound
 * as a plain View.
 */
package co.dalvevel.izmb.ui.loan.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import co.dalvevel.izmb.R;

public class LoanPaymentViewHolder_ViewBinding implements Unbinder {
    private LoanPaymentViewHolder target;

    public LoanPaymentViewHolder_ViewBinding(LoanPaymentViewHolder target, View source) {
        this.target = target;

        // The fields are assigned in a different order from their declarations, which has no
        // effect because each lookup is independent.
        target.tvPayedAmount = Utils.findRequiredViewAsType(source, R.id.tv_payed_amount, "field 'tvPayedAmount'", TextView.class);
        target.tvPaymentDelayDays = Utils.findRequiredViewAsType(source, R.id.tv_payment_delay, "field 'tvPaymentDelayDays'", TextView.class);
        target.tvDelayPenaltyAmount = Utils.findRequiredViewAsType(source, R.id.tv_delay_penalty_amount, "field 'tvDelayPenaltyAmount'", TextView.class);
        target.tvPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'tvPayStatus'", TextView.class);
        target.tvPaymentDate = Utils.findRequiredViewAsType(source, R.id.tv_payment_date, "field 'tvPaymentDate'", TextView.class);
        // findRequiredView checks only that the view is present, not its type.
        target.loanPaymentCard = Utils.findRequiredView(source, R.id.payment_card, "field 'loanPaymentCard'");
    }

    @Override
    public void unbind() {
        LoanPaymentViewHolder target = this.target;
        // A cleared target means unbind already ran, so a second call throws instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPayedAmount = null;
        target.tvPaymentDelayDays = null;
        target.tvDelayPenaltyAmount = null;
        target.tvPayStatus = null;
        target.tvPaymentDate = null;
        target.loanPaymentCard = null;
    }
}
