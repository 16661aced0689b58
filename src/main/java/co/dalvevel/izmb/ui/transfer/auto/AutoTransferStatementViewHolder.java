/*
 * Shows one auto transfer order as a list row: bind formats its serial, status, dates and
 * transaction counts into string templates and attaches click handling each time. Tapping the row
 * starts AutoTransferDetailsActivity with the order's serial in the "serial" extra, which is the
 * key that activity reads. Tapping Cancel hands the order to the AutoTransferItemListener. The two
 * text colors are resolved once per holder, and bind chooses between them by the order's status.
 */
package co.dalvevel.izmb.ui.transfer.auto;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.util.Locale;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.transfer.AutoTransferStatementsResponse;

import app.autotransfer.AutoTransferItemListener;

import app.helpers.ViewUtils;

import dates.DateFormatter;

public class AutoTransferStatementViewHolder extends RecyclerView.ViewHolder {
    private Context context;
    private AutoTransferItemListener listener;

    /**
     * Resolved in the constructor from the row's Context, and reused by every bind.
     */
    private int activeColor;
    private int inactiveColor;

    @BindView(R.id.tvStartDate)
    TextView tvStartDate;

    @BindView(R.id.tvEndDate)
    TextView tvEndDate;

    @BindView(R.id.tvRegisterDate)
    TextView tvRegisterDate;


    @BindView(R.id.tvSerialNumber)
    TextView tvSerialNumber;

    @BindView(R.id.tvNumberOfTransactions)
    TextView tvNumberOfTransactions;

    @BindView(R.id.tvNumberOfSuccess)
    TextView tvNumberOfSuccess;

    @BindView(R.id.tvNumberOfSuspend)
    TextView tvNumberOfSuspend;

    @BindView(R.id.tvNumberOfFailed)
    TextView tvNumberOfFailed;

    @BindView(R.id.tvNumberOfInProcess)
    TextView tvNumberOfInProcess;

    @BindView(R.id.tvOrderStatus)
    TextView tvOrderStatus;

    @BindView(R.id.btnCancel)
    Button btnCancel;


    public AutoTransferStatementViewHolder(ViewGroup parent, AutoTransferItemListener listener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_auto_transfer_statement_item, parent, false));
        ButterKnife.bind(this, this.itemView);
        context = parent.getContext();

        // The active color follows the theme's primary text color; the inactive color is the
        // platform's fixed dark gray.
        activeColor = ViewUtils.resolveThemeData(context, android.R.attr.textColorPrimary);
        inactiveColor = ContextCompat.getColor(context, android.R.color.darker_gray);

        this.listener = listener;
    }

    private void onCancelClick(AutoTransferStatementsResponse.AutoTransferItem item, View view) {
        notifyCancel(item);
    }

    private void onDetailsClick(AutoTransferStatementsResponse.AutoTransferItem item, View view) {
        openDetails(item);
    }

    public void bind(AutoTransferStatementsResponse.AutoTransferItem item) {
        tvSerialNumber.setText(context.getString(R.string.autotransfer_serialNo, item.getSerial()));
        // Look up the status text by name, falling back to the unknown-status text
        int resourceId = context.getResources().getIdentifier("auto_transfer_status_" + item.getOrderStatus().toLowerCase(Locale.ROOT), "string", context.getPackageName());
        // If there is no string named auto_transfer_status_ plus the lowercased status (for
        // example auto_transfer_status_active for "ACTIVE"), the lookup gives 0. The row then
        // shows the unknown text that the detail rows also use.
        if (resourceId <= 0)
            resourceId = R.string.auto_transfer_pay_status_unknown;
        tvOrderStatus.setText(context.getString(R.string.autotransfer_orderStatus, context.getString(resourceId)));
        // Appending an empty string turns each date value into the string that
        // DateFormatter.format takes.
        tvRegisterDate.setText(context.getString(R.string.autotransfer_registerDate, DateFormatter.format(item.getRegisterDate() + "").toString()));
        tvStartDate.setText(context.getString(R.string.autotransfer_startDate, DateFormatter.format(item.getStartDate() + "").toString()));
        tvEndDate.setText(context.getString(R.string.autotransfer_endDate, DateFormatter.format(item.getEndDate() + "").toString()));
        tvNumberOfTransactions.setText(context.getString(R.string.autotransfer_allTransactions, item.getTransactions()));
        tvNumberOfSuccess.setText(context.getString(R.string.autotransfer_successTransactions, item.getSuccessTransactions()));
        tvNumberOfSuspend.setText(context.getString(R.string.autotransfer_sl_SuspendTransactions, item.getSuspendedTransactions()));
        tvNumberOfFailed.setText(context.getString(R.string.autotransfer_failedTransactions, item.getFailedTransactions()));
        tvNumberOfInProcess.setText(context.getString(R.string.autotransfer_unProcessedTransactions, item.getUnProcessedTransactions()));

        // The comparison is exact and case-sensitive, and only the color depends on it. The cancel
        // listener below is attached whatever the status, so the listener also receives cancel
        // clicks for orders that are not "ACTIVE".
        btnCancel.setTextColor("ACTIVE".equals(item.getOrderStatus()) ? activeColor : inactiveColor);
        // Both listeners are replaced on each bind, so a recycled row acts on the item it now
        // shows.
        btnCancel.setOnClickListener(view -> AutoTransferStatementViewHolder.this.onCancelClick(item, view));
        itemView.setOnClickListener(view -> AutoTransferStatementViewHolder.this.onDetailsClick(item, view));
    }

    public void openDetails(AutoTransferStatementsResponse.AutoTransferItem item) {
        // Started from the parent's Context taken at construction.
        Intent intent = new Intent(context, AutoTransferDetailsActivity.class);
        intent.putExtra("serial", item.getSerial());
        context.startActivity(intent);
    }

    public void notifyCancel(AutoTransferStatementsResponse.AutoTransferItem item) {
        // With no listener a Cancel click does nothing; otherwise the order goes to onItemClick.
        if (listener != null)
            listener.onItemClick(item);
    }

}
