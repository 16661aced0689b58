/*
 * Inflates and fills one bill receipt row. The constructor inflates the row layout, binds its
 * views and label strings through ButterKnife, and prepares the amount format. bind runs for each
 * BillReceipt and rewrites every view, including the icon tint and message color, so a recycled
 * row keeps no state from its previous item. The icon and colors come from BillHelper, and the
 * caller passes in the date.
 */
package co.dalvevel.izmb.ui.bill.receipt;

import com.bumptech.glide.request.RequestOptions;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import billreceipt.BillReceipt;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import app.di.GlideExtensions;

import app.helpers.BillHelper;
import app.helpers.TextUtils2;

import java.text.DecimalFormat;
import co.dalvevel.izmb.R;

public class ReceiptViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.background)
    View background;

    @BindView(R.id.icon)
    ImageView icon;

    @BindView(R.id.followup_code)
    TextView followupCode;

    @BindView(2131362688)
    TextView billIdText;

    @BindView(R.id.payment_id)
    TextView paymentIdText;

    @BindView(R.id.tv_transaction_date)
    TextView tvDate;

    @BindView(R.id.bill_amount)
    TextView amountText;

    @BindView(R.id.message)
    TextView messageText;

    @BindView(R.id.share_button)
    ImageButton shareButton;

    /**
     * These label prefixes render as, for example, "<label>: 1234567890123" in bind.
     */
    @BindString(2131951755)
    String billId;

    @BindString(2131952819)
    String paymentId;

    @BindString(2131952893)
    String rials;

    /**
     * Groups thousands and prints no fraction digits; for example, 1234567.8 formats as 1,234,568
     * in a comma-grouping locale.
     */
    private DecimalFormat amountFormat;

    public ReceiptViewHolder(ViewGroup root) {
        super(LayoutInflater.from(root.getContext())
                .inflate(2131558666, root, false));
        ButterKnife.bind(this, itemView);
        amountFormat = new DecimalFormat("###,###");
    }

    public void bind(BillReceipt item, String source, String date) {
        int drawableId = BillHelper.getBillDrawableId(item);

        GlideExtensions.withView(itemView)
                .load(drawableId)
                .apply(new RequestOptions().dontTransform())
                .into(icon);

        // One drawable keeps its own colors, so any tint or color filter left over from a previous
        // item is cleared; every other icon gets an opaque white tint.
        if (drawableId == 2131230953) {
            icon.clearColorFilter();
            ImageViewCompat.setImageTintList(icon, null);
        } else {
            ImageViewCompat.setImageTintList(icon, ColorStateList.valueOf(0xFFFFFFFF));
        }
        // The same bill color backs both the row and the amount label.
        background.setBackgroundColor(BillHelper.getBillColor(item));
        amountText.setBackgroundColor(BillHelper.getBillColor(item));
        billIdText.setText(String.format("%s: %s", billId, item.getBillId()));
        paymentIdText.setText(String.format("%s: %s", paymentId, item.getPaymentId()));
        amountText.setText(String.format("%s %s", amountFormat.format(item.getAmount()), rials));
        // The follow-up code goes through TextUtils2.valueOrDash before it fills the format
        // string.
        followupCode.setText(itemView.getContext().getString(2131952306, TextUtils2.valueOrDash(item.getFollowupCode())));
        tvDate.setText(String.format("%s: %s", itemView.getContext().getString(2131951985), date));

        // A failed receipt shows its own message, while a successful one shows a fixed string, and
        // each case sets its own text color.
        if (!item.isSuccessful()) {
            messageText.setText(item.getMessage());
            messageText.setTextColor(ContextCompat.getColor(itemView.getContext(), 2131099821));
        } else {
            messageText.setText(itemView.getContext().getString(2131951758));
            messageText.setTextColor(ContextCompat.getColor(itemView.getContext(), 2131099814));
        }
    }
}
