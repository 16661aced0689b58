/*
 * Fills one history row from a TransactionHistory and routes the row's actions. bind writes the
 * amount, source, tracking code, PIN, serial and formatted save date into the views, sets the used
 * switch and an operator icon, and keeps the transaction for the click handlers. Toggling the
 * switch sets the transaction's used flag and saves it through the view model. Both charge buttons
 * report the stored PIN and operator to the ChargeListener, differing only in the surprise flag.
 */
package co.dalvevel.izmb.ui.charge.pin.history;

import imagerequest.ImageRequestOptions;
import app.history.HistoryViewModel;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.db.entity.TransactionHistory;

import dates.DateFormatter;

import app.di.GlideExtensions;

public class PinHistoryViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_source)
    TextView tvSource;
    @BindView(R.id.tv_tracking_code)
    TextView tvTrackingCode;
    @BindView(R.id.tv_field1)
    TextView tvField1;
    @BindView(R.id.tv_field1_label)
    TextView tvField1Label;
    @BindView(R.id.tv_field2)
    TextView tvField2;
    @BindView(R.id.tv_field2_label)
    TextView tvField2Label;
    @BindView(R.id.tv_date_time)
    TextView tvDateTime;
    @BindView(R.id.switch_used)
    SwitchCompat switchUsed;
    @BindView(R.id.icon)
    ImageView icon;

    /**
     * This is the last bound transaction, and both click handlers read it, so bind must run before
     * any click.
     */
    private TransactionHistory transaction;
    private ChargeListener listener;
    private Context context;
    private HistoryViewModel presenter;

    public PinHistoryViewHolder(Context context, View itemView, ChargeListener listener, HistoryViewModel presenter) {
        super(itemView);
        this.context = context;
        this.listener = listener;
        this.presenter = presenter;
        ButterKnife.bind(this, itemView);
    }

    /**
     * The flag is written onto the bound object itself before saving, so the same instance held in
     * the adapter's list also reflects the change.
     */
    private void onUsedChanged(TransactionHistory transaction, CompoundButton buttonView, boolean isChecked) {
        transaction.setUsed(isChecked);
        presenter.saveTransaction(transaction);
    }

    public void bind(final TransactionHistory transaction) {
        this.transaction = transaction;
        tvTitle.setText(context.getString(R.string.transaction_pin_charge_title, transaction.getAmount()));
        tvSource.setText(transaction.getSource().getValue());
        // A null or empty code shows "-". Otherwise every "auto-" occurrence is removed, so
        // "auto-5521" is shown as "5521".
        tvTrackingCode.setText(
                TextUtils.isEmpty(transaction.getFollowupCode()) ? "-" : transaction.getFollowupCode().replaceAll("auto-", "")
        );
        tvField1.setText(transaction.getChargePin());
        tvField1Label.setText(context.getString(R.string.pin_code));
        tvField2.setText(transaction.getChargeSerial());
        tvField2Label.setText(context.getString(R.string.serial_code));
        // Concatenating with "" hands the save date to DateFormatter as a string, whatever type
        // getSaveDate returns.
        tvDateTime.setText(DateFormatter.of("" + transaction.getSaveDate()).format());
        // The listener is removed before setChecked because a recycled holder still carries the
        // previous row's listener. Without this, setting the state would save the old transaction
        // with this row's flag.
        switchUsed.setOnCheckedChangeListener(null);
        switchUsed.setChecked(transaction.isUsed());
        switchUsed.setOnCheckedChangeListener((v, c) -> onUsedChanged(transaction, v, c));
        // Two exact operator string matches choose their own animated icons, and any other value
        // falls to the third drawable. A null operator throws here.
        GlideExtensions.withContext(context)
                .load(
                        transaction.getOperator().equals("MCI") ? R.drawable.gif_mci_circle :
                                transaction.getOperator().equals("MTN") ? R.drawable.gif_mtn_circle :
                                        R.drawable.gif_rightel_circle
                )
                .apply(new ImageRequestOptions().build())
                .into(icon);
    }

    @OnClick(R.id.charge_button)
    public void onChargeClick() {
        listener.onChargeRequested(transaction.getChargePin(), false, transaction.getOperator());
    }

    @OnClick(R.id.surprised_charge_button)
    public void onSurprisedChargeClick() {
        // Same as onChargeClick, but asks for the surprise variant.
        listener.onChargeRequested(transaction.getChargePin(), true, transaction.getOperator());
    }


    /**
     * Receives the PIN to charge, whether the surprise variant was chosen, and the transaction's
     * operator string.
     */
    public interface ChargeListener {
        void onChargeRequested(String pinCode, boolean surprise, String operator);
    }
}
