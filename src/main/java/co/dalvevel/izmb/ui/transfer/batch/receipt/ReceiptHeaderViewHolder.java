/*
 * Shows the summary header of a batch transfer receipt in a RecyclerView row. The constructor
 * inflates the row and binds its text views through ButterKnife, and bindResponse fills them from
 * a BatchTransferResponse. Each bind first tints the title icons with a theme color, then picks
 * one of three status texts. The overall status then decides whether the amounts and follow-up
 * code are shown, or a failure reason.
 */
package co.dalvevel.izmb.ui.transfer.batch.receipt;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.api.model.transfer.BatchTransferResponse;

import app.helpers.ViewUtils;

import responses.ResponseDate;
import java.text.DecimalFormat;

public class ReceiptHeaderViewHolder extends RecyclerView.ViewHolder {
    /**
     * Context of the parent view, kept for reading strings and theme attributes while binding.
     */
    Context context;
    @BindView(2131362907)
    TextView statusText;
    @BindView(2131362903)
    TextView sourceTitle;
    @BindView(2131362900)
    TextView sourceText;
    @BindView(2131362723)
    TextView dateTitle;
    @BindView(2131362720)
    TextView dateText;
    @BindView(2131362773)
    TextView followupCodeTitle;
    @BindView(2131362772)
    TextView followupCodeText;
    @BindView(2131362681)
    TextView amountTitle;
    @BindView(2131362679)
    TextView amountText;
    @BindView(2131362910)
    TextView successAmountTitle;
    @BindView(2131362909)
    TextView successAmountText;

    public ReceiptHeaderViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(2131558664, parent, false));
        // ButterKnife finds ReceiptHeaderViewHolder_ViewBinding by class name and fills the
        // annotated fields, so they are null until this call runs.
        ButterKnife.bind(this, itemView);
        context = parent.getContext();
    }

    /**
     * Every title view must carry a start compound drawable, because index 0 of
     * getCompoundDrawablesRelative is the start slot and is null when no drawable is set. SRC_ATOP
     * keeps each drawable's shape and paints it in the resolved theme color.
     */
    private void tintTitleIcons() {
        int color = ViewUtils.resolveThemeData(context, 2130968819);
        sourceTitle.getCompoundDrawablesRelative()[0].setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        dateTitle.getCompoundDrawablesRelative()[0].setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        followupCodeTitle.getCompoundDrawablesRelative()[0].setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        amountTitle.getCompoundDrawablesRelative()[0].setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        successAmountTitle.getCompoundDrawablesRelative()[0].setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }

    public void bindResponse(BatchTransferResponse response) {
        tintTitleIcons();

        BatchTransferResponse.Status overallStatus = response.getOverallStatus();
        // Successful and SemiSuccessful both count as success for the amount fields, while the
        // status text below still tells the two apart; any other status falls to the failure text.
        boolean isSuccessful = overallStatus == BatchTransferResponse.Status.Successful
                || overallStatus == BatchTransferResponse.Status.SemiSuccessful;

        statusText.setText(overallStatus == BatchTransferResponse.Status.Successful ?
                context.getString(2131953028) :
                overallStatus == BatchTransferResponse.Status.SemiSuccessful
                        ? context.getString(2131952798)
                        : context.getString(2131953149));
        sourceText.setText(response.getSource());
        dateText.setText(ResponseDate.from(response).toDateString());

        if (isSuccessful) {
            // The pattern groups thousands and prints no fraction digits, so 1234567 becomes
            // "1,234,567" where the default locale groups with commas, followed by a space and a
            // string resource.
            amountText.setText(String.format("%s %s", new DecimalFormat("###,###").format(response.getAmount()), context.getString(2131952893)));
            followupCodeText.setText(response.getFollowupCode());
            successAmountText.setText(String.format("%s %s", new DecimalFormat("###,###").format(response.getSuccessAmount()), context.getString(2131952893)));
        } else {
            // On failure the amount shows "-" and the follow-up field carries the reason instead.
            // That is the message, or a fallback string when it is null, then the error in
            // parentheses, e.g. "Timeout (E12)".
            amountText.setText("-");
            followupCodeText.setText(String.format("%s (%s)", response.getMessage() != null ? response.getMessage() : context.getString(2131952739), response.getError()));
        }
    }
}
