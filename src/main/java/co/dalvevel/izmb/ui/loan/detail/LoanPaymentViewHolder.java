/*
 * Inflates one payment row and fills it from a LoanDetailPaymentItem: the date, the paid amount,
 * the delay days, the penalty and a status label looked up by name among the string resources.
 */
package co.dalvevel.izmb.ui.loan.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Locale;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.loan.LoanDetailPaymentItem;

import dates.DateFormatter;

public class LoanPaymentViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_pay_status)
    TextView tvPayStatus;
    @BindView(R.id.tv_payment_date)
    TextView tvPaymentDate;
    @BindView(R.id.tv_payed_amount)
    TextView tvPayedAmount;
    @BindView(R.id.tv_payment_delay)
    TextView tvPaymentDelayDays;
    @BindView(R.id.tv_delay_penalty_amount)
    TextView tvDelayPenaltyAmount;
    @BindView(R.id.payment_card)
    View loanPaymentCard;

    Context context;

    public LoanPaymentViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(2131558709, parent, false));
        ButterKnife.bind(this, itemView);
        context = parent.getContext();
    }

    public void bind(LoanDetailPaymentItem item) {
        // The converted date is inserted into a formatted string resource.
        tvPaymentDate.setText(context.getString(2131952817, DateFormatter.convert(item.getPayDate()).toString()));

        tvPayedAmount.setText(context.getString(2131952816, item.getPayedAmount()));

        // Negative delays show as 0, so -3 prints 0 and 5 prints 5.
        tvPaymentDelayDays.setText(context.getString(2131952818, item.getDelayDay() >= 0 ? item.getDelayDay() : 0L));

        tvDelayPenaltyAmount.setText(context.getString(2131952032, item.getPenaltyAmount()));

        // Builds the resource name from the status; for example, "Late" becomes "loan_late".
        // Locale.ROOT keeps the lowercasing independent of the device language.
        int idState = context.getResources().getIdentifier("loan_" + item.getPayStatus().toLowerCase(Locale.ROOT), "string",
                context.getPackageName());
        // getIdentifier returns 0 when no string has that name, so an unknown status shows a fixed
        // fallback string instead of failing in getString.
        if (idState <= 0)
            idState = 2131952259;
        tvPayStatus.setText(context.getString(2131952815, context.getString(idState)));
    }
}
