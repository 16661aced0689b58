/*
 * Shows one bill in the bill list: an icon, colors and name from BillHelper, the bill and payment
 * ids with labels, and the amount in rials, plus a remove button whose listener the caller
 * supplies. Views and label strings are bound once in the constructor, while bind may run many
 * times as the holder is recycled.
 */
package co.dalvevel.izmb.ui.bill;

import imagerequest.ImageRequestOptions;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.model.Bill;

import app.helpers.BillHelper;

import app.di.GlideExtensions;

import java.text.DecimalFormat;

public class BillViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.background)
    View background;

    @BindView(R.id.icon)
    ImageView icon;

    @BindView(R.id.typeText)
    TextView typeText;

    @BindView(R.id.billIdText)
    TextView billIdText;

    @BindView(R.id.paymentIdText)
    TextView paymentIdText;

    @BindView(R.id.amountText)
    TextView amountText;

    @BindView(R.id.removeButton)
    ImageButton removeButton;

    @BindString(R.string.bill_id)
    String billId;

    @BindString(R.string.payment_id)
    String paymentId;

    @BindString(R.string.rials)
    String rials;
    private DecimalFormat amountFormat;

    public BillViewHolder(ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches item views itself; parent is still
        // passed so its layout params are resolved.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.added_bill_item, parent, false));
        ButterKnife.bind(this, itemView);

        // Groups thousands with no fraction digits, e.g. 1250000 becomes "1,250,000".
        amountFormat = new DecimalFormat("###,###");
    }

    public void bind(Bill b, View.OnClickListener onRemoveListener) {
        int icon = BillHelper.getBillDrawableId(b);
        GlideExtensions.withView(itemView)
                .load(icon)
                .apply(new ImageRequestOptions().build())
                .into(this.icon);

        // The default drawable keeps its own colors, so any tint left from a previous bind is
        // cleared; every other icon is tinted white.
        if (icon == R.drawable.card_background_default) {
            this.icon.clearColorFilter();
            ImageViewCompat.setImageTintList(this.icon, null);
        } else {
            ImageViewCompat.setImageTintList(this.icon, ColorStateList.valueOf(Color.WHITE));
        }

        this.background.setBackgroundColor(BillHelper.getBillColor(b));
        this.amountText.setBackgroundColor(BillHelper.getBillColor(b));
        this.typeText.setText(BillHelper.getBillName(this.typeText.getContext(), b));
        this.billIdText.setText(String.format("%s: %s", billId, b.getBillId()));
        this.paymentIdText.setText(String.format("%s: %s", paymentId, b.getPaymentId()));
        this.amountText.setText(String.format("%s %s",
                amountFormat.format(b.getAmount()),
                rials));
        // Set on each bind because a recycled holder would otherwise keep the listener of the bill
        // it showed before.
        removeButton.setOnClickListener(onRemoveListener);
    }
}
