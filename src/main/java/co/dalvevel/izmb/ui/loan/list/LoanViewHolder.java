/*
 * Shows one loan as a card in a RecyclerView and opens the loan detail screen when an active
 * loan's card is tapped. The constructor inflates the row, binds its views and resolves two theme
 * colors once. bind fills the texts and the header color for the current item and rewires the card
 * click, and openDetail starts the detail activity.
 */
package co.dalvevel.izmb.ui.loan.list;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.loan.LoanItem;
import co.dalvevel.izmb.model.LoanState;
import co.dalvevel.izmb.ui.loan.detail.LoanDetailActivity;

import app.helpers.ViewUtils;

public class LoanViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_loan_number)
    TextView tvLoanNumber;
    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;
    @BindView(R.id.tv_payed_amount)
    TextView tvPayedAmount;
    @BindView(R.id.tv_remained_amount)
    TextView tvRemainedAmount;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_number_of_total)
    TextView tvNumberOfTotal;
    @BindView(R.id.tv_number_of_remained)
    TextView tvNumberOfRemained;
    @BindView(R.id.tv_number_of_matured)
    TextView tvNumberOfMatured;

    @BindView(R.id.loan_card)
    View loanCard;

    private Context context;

    private int activeColor;
    private int inactiveColor;

    public LoanViewHolder(ViewGroup parent) {
        // The row is inflated against the parent without being attached to it, because the
        // RecyclerView attaches rows itself.
        super(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_loan, parent, false));
        ButterKnife.bind(this, itemView);
        context = parent.getContext();
        // Resolved once per holder from the colorSuccess and colorInactive theme attributes, so
        // bind only chooses one and does no lookup.
        activeColor = ViewUtils.resolveThemeData(context, R.attr.colorSuccess);
        inactiveColor = ViewUtils.resolveThemeData(context, R.attr.colorInactive);
    }

    private void onCardClick(LoanItem item, View v) {
        openDetail(item);
    }

    public void bind(LoanItem item) {

        tvLoanNumber.setText(context.getString(R.string.loan_number, item.getLoanNumber()));
        tvTotalAmount.setText(context.getString(R.string.total_amount, item.getAmount()));
        tvPayedAmount.setText(context.getString(R.string.payed_amount, item.getTotalPaidAmount()));
        tvRemainedAmount.setText(context.getString(R.string.un_payed_amount, item.getTotalUnpaidAmount()));
        tvStatus.setText(context.getString(R.string.status, item.getStatus().getName()));
        tvNumberOfMatured.setText(context.getString(R.string.number_of_matured, item.getCountOfMaturedUnpaid()));
        tvNumberOfRemained.setText(context.getString(R.string.number_of_remaind, item.getCountOfUnpaid()));
        // The total is paid plus unpaid installments; for example, 4 paid and 8 unpaid show 12.
        tvNumberOfTotal.setText(context.getString(R.string.number_of_total, item.getCountOfPaid() + item.getCountOfUnpaid()));

        tvLoanNumber.setBackgroundColor(item.getStatus() == LoanState.ACTIVE ? activeColor : inactiveColor);

        // Set again on every bind so a recycled holder captures its current item and never opens
        // the loan it showed before.
        loanCard.setOnClickListener(v -> onCardClick(item, v));

    }

    public void openDetail(LoanItem item) {
        // Only ACTIVE loans open details, so tapping any other loan does nothing. The loan number
        // and the begin and end dates go under the extras loan, startDate and endDate.
        if(item.getStatus()== LoanState.ACTIVE) {
            Intent i = new Intent(context, LoanDetailActivity.class);
            i.putExtra("loan", item.getLoanNumber());
            i.putExtra("startDate", item.getBeginDate());
            i.putExtra("endDate", item.getEndDate());
            context.startActivity(i);
        }
    }
}
