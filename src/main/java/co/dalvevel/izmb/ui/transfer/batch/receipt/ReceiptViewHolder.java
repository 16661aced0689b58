/*
 * Renders one destination row of a batch transfer receipt. The constructor inflates the row, binds
 * its views and caches two background colors. bindRow fills destination, recipient, optional
 * description and reference number, amount and a localized status label, then colors the row by
 * whether that transfer is done.
 */
package co.dalvevel.izmb.ui.transfer.batch.receipt;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.api.model.transfer.BatchTransferResponse;
import co.dalvevel.izmb.api.model.transfer.BatchTransferStatus;

import java.util.Locale;

@SuppressLint("NonConstantResourceId")
public class ReceiptViewHolder extends RecyclerView.ViewHolder {

    private final Context context;
    @BindView(2131362735)
    TextView tvDestination;
    @BindView(2131362758)
    TextView referenceNumber;
    @BindView(2131362679)
    TextView amount;
    @BindView(2131362592)
    TextView statusText;
    @BindView(2131362877)
    TextView tvRecipientName;
    @BindView(2131362732)
    TextView tvDescription;
    @BindView(2131362384)
    ViewGroup layoutDescription;
    /**
     * Both colors are read once in the constructor, so each bind only chooses between them.
     */
    private final int doneColor;
    private final int pendingColor;

    public ReceiptViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(2131558663, parent, false));
        ButterKnife.bind(this, itemView);
        context = parent.getContext();
        doneColor = ContextCompat.getColor(context, 2131099814);
        pendingColor = ContextCompat.getColor(context, 2131099822);
    }

    public void bindRow(BatchTransferResponse.Row row) {
        tvDestination.setText(row.getDestination());
        tvRecipientName.setText(String.format(Locale.getDefault(), "%s: %s", context.getString(2131952868), row.getOwnerName()));

        tvDescription.setText(String.format(Locale.getDefault(), "%s: %s", context.getString(2131952057), row.getDescription()));
        // The text is always set, but the view is visible only for a non-empty description, so a
        // null description never appears as "label: null".
        tvDescription.setVisibility(row.getDescription() != null && !row.getDescription().isEmpty() ? View.VISIBLE : View.GONE);

        referenceNumber.setText(context.getString(2131952274, row.getReferenceNumber()));
        // TextUtils.isEmpty treats null and "" alike, hiding the reference number in both cases.
        referenceNumber.setVisibility(!TextUtils.isEmpty(row.getReferenceNumber()) ? View.VISIBLE : View.GONE);

        amount.setText(context.getString(2131951689, row.getAmount()));

        // A row without a status is treated as UNKNOWN.
        BatchTransferStatus status = (row.getStatus() == null ? BatchTransferStatus.UNKNOWN : row.getStatus());

        int resId = 2131952259;
        if (status != null) {
            // The label is looked up by resource name, so status UNKNOWN needs a string named
            // transfer_status_unknown. getIdentifier returns 0 when no such resource exists, and
            // the fallback string is kept.
            resId = context.getResources().getIdentifier("transfer_status_" + status.name().toLowerCase(), "string",
                    context.getPackageName());
            if (resId <= 0) resId = 2131952259;
        }

        statusText.setText(context.getString(2131951753, context.getString(resId)));

        layoutDescription.setBackgroundColor(row.getDone() ? doneColor : pendingColor);
    }
}
