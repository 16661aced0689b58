/*
 * Binds one ready-to-pay loan row into an item_loan_pay card and opens the payment screen from its
 * pay button. The constructor inflates the row, binds its views and resolves four colours once
 * from the theme. bind() fills the texts and picks active or inactive colours from
 * getNextLoanAmount(). The pay button's listener goes through onPayClicked to startPayment, which
 * launches LoanPayActivity only when that amount is above zero.
 */
package co.dalvevel.izmb.ui.loan.payable;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.loan.ReadyToPayLoanItem;
import co.dalvevel.izmb.ui.loan.pay.LoanPayActivity;

import app.helpers.ViewUtils;

import dates.DateFormatter;

public class LoanReadyToPayViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_loan_number)
    TextView tvLoanNumber;
    @BindView(R.id.tv_loan_amount)
    TextView tvLoanAmount;
    @BindView(R.id.tv_loan_payment_date)
    TextView tvLoanPaymentDate;
    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;
    @BindView(R.id.btn_pay_loan)
    TextView btnPayLoan;
    @BindView(R.id.loan_card)
    View loanCard;


    /**
     * Parent's context, used to format strings and to start the payment activity, so bind() and
     * startPayment depend on the constructor having set it.
     */
    private Context context;

    /**
     * Resolved once in the constructor so each bind() only chooses between them; the active pair
     * applies when the next payment amount is positive.
     */
    private int activeBackgroundColor;
    private int inactiveBackgroundColor;
    private int activeTextColor;
    private int inactiveTextColor;

    public LoanReadyToPayViewHolder(ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        super(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_loan_pay, parent, false));
        ButterKnife.bind(this, itemView);

        context = parent.getContext();

        activeBackgroundColor =
                ViewUtils.resolveThemeData(context, R.attr.colorPrimary);

        inactiveBackgroundColor =
                ViewUtils.resolveThemeData(context, R.attr.colorPrimaryLight);

        activeTextColor =
                ViewUtils.resolveThemeData(context, android.R.attr.textColorPrimary);

        inactiveTextColor =
                ContextCompat.getColor(context, android.R.color.darker_gray);
    }

    /**
     * The clicked view is ignored; the item captured in bind() decides what is paid.
     */
    private void onPayClicked(ReadyToPayLoanItem item, View view) {
        startPayment(item);
    }

    public void bind(ReadyToPayLoanItem item) {
        tvLoanNumber.setText(context.getString(R.string.loan_number_alt, item.getLoanNumber()));

        tvTotalAmount.setText(
                context.getString(R.string.lbl_grey_total_amount, item.getAmount()));

        tvLoanAmount.setText(
                context.getString(R.string.lbl_loan_payment_amount, item.getNextLoanAmount()));

        tvLoanPaymentDate.setText(
                context.getString(R.string.loan_payment_date, DateFormatter.format(item.getNextLoanDate()).toString()));

        // The amount decides both colours: 0 gives colorPrimaryLight and darker_gray, while 150
        // gives colorPrimary and textColorPrimary.
        tvLoanNumber.setBackgroundColor(item.getNextLoanAmount() > 0 ? activeBackgroundColor : inactiveBackgroundColor);
        btnPayLoan.setTextColor(item.getNextLoanAmount() > 0 ? activeTextColor : inactiveTextColor);
        // The listener is replaced on every bind, so a recycled row pays for the item it now
        // shows.
        btnPayLoan.setOnClickListener(v -> onPayClicked(item, v));
    }

    public void startPayment(ReadyToPayLoanItem item) {
        // Same > 0 rule as the colours in bind(), so a greyed button still takes clicks but starts
        // nothing.
        if (item.getNextLoanAmount() > 0) {
            Intent i = new Intent(context, LoanPayActivity.class);
            i.putExtra("loan", item.getLoanNumber());
            i.putExtra("amount", item.getNextLoanAmount());
            context.startActivity(i);
        }
    }

}
