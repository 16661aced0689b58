/*
 * Shows one entry of an auto transfer's detail list. The constructor inflates the row layout and
 * keeps the parent's Context, and bind fills each text view by formatting one field of the item
 * into a string resource template. The status text resource is chosen at run time from the item's
 * status string. A status with no matching string resource shows the unknown-status text.
 */
package co.dalvevel.izmb.ui.transfer.auto;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.transfer.AutoTransferDetailResponse;

import dates.DateFormatter;

import java.util.Locale;

public class AutoTransferDetailViewHolder extends RecyclerView.ViewHolder {

    Context context;

    @BindView(R.id.tvRequestedAmount)
    TextView tvRequestedAmount;

    @BindView(R.id.tvFollowupCode)
    TextView tvFollowupCode;

    @BindView(R.id.tvSource)
    TextView tvSource;

    @BindView(R.id.tvDestination)
    TextView tvDestination;

    @BindView(R.id.tvTransferredAmount)
    TextView tvTransferredAmount;

    @BindView(R.id.tvDueDate)
    TextView tvDueDate;

    @BindView(R.id.tvAutoTransferStatus)
    TextView tvAutoTransferStatus;

    /**
     * The parent's Context is kept for the string lookups in bind.
     */
    public AutoTransferDetailViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_auto_transfer_detail_item, parent, false));
        ButterKnife.bind(this, this.itemView);
        this.context = parent.getContext();
    }

    public void bind(AutoTransferDetailResponse.AutoTransferDetailItem item) {
        tvRequestedAmount.setText(context.getString(R.string.transfer_requested_amount, item.getRequestedAmount()));
        tvTransferredAmount.setText(context.getString(R.string.auto_transfer_detail_transferredAmount, item.getTransferredAmount()));
        tvFollowupCode.setText(context.getString(R.string.auto_transfer_detail_followupCode, item.getFollowupCode()));
        tvSource.setText(context.getString(R.string.auto_transfer_detail_sourceDepositNumber, item.getSourceDepositNumber()));
        tvDestination.setText(context.getString(R.string.auto_transfer_detail_destinationDepositNumber, item.getDestinationDepositNumber()));
        // The due-date line is filled from the item's register date. Appending an empty string
        // turns the value into the string DateFormatter takes, and the leading newline puts the
        // formatted date on its own line under the label.
        tvDueDate.setText(context.getString(R.string.auto_transfer_detail_dueDate, "\n" + DateFormatter.format(item.getRegisterDate() + "").toString()));

        // Look up the status text by name, falling back to the unknown-status text
        int resourceId = context.getResources().getIdentifier("auto_transfer_pay_status_" + item.getAutoTransferStatus().toLowerCase(Locale.ROOT), "string", context.getPackageName());
        // getIdentifier returns 0 when no string has the built name. Locale.ROOT keeps the
        // lowercasing independent of the device language, so a status "X" always looks up
        // auto_transfer_pay_status_x.
        if (resourceId <= 0)
            resourceId = R.string.auto_transfer_pay_status_unknown;
        tvAutoTransferStatus.setText(context.getString(R.string.auto_transfer_details_status, "\n" + context.getString(resourceId)));
    }
}
