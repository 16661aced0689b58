/*
 * Renders one transaction history row and chooses a row variant from the transaction type code.
 * create maps each TransactionType to a holder subclass; every holder inflates the same row
 * layout. The base bind fills the shared icon, title, type, source, tracking code and date and
 * collapses the expandable section, taking the icon from the subclass through getIconResId. Each
 * subclass calls super.bind, then fills or hides the three label and value pairs and sets up the
 * copy button, which in some variants starts an activity prefilled from the history entry.
 */
package co.dalvevel.izmb.ui.tools.history;

import imagerequest.ImageRequestOptions;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.di.GlideExtensions;
import app.helpers.ShareUtils;
import app.helpers.ViewUtils;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.db.entity.TransactionHistory;
import co.dalvevel.izmb.model.tx.TransactionSource;
import co.dalvevel.izmb.model.tx.TransactionType;
import co.dalvevel.izmb.ui.charity.CharityActivity;
import co.dalvevel.izmb.ui.loan.pay.LoanPayActivity;
import co.dalvevel.izmb.ui.transfer.CardTransferActivity;
import co.dalvevel.izmb.ui.transfer.DepositTransferActivity;
import co.dalvevel.izmb.widget.CustomToast;

import dates.DateFormatter;

public abstract class HistoryViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_source)
    TextView tvSource;
    @BindView(R.id.tv_tracking_code)
    TextView tvTrackingCode;
    @BindView(R.id.tv_date_time)
    TextView tvDateTime;
    @BindView(R.id.tv_field1_label)
    TextView tvField1Label;
    @BindView(R.id.tv_field1)
    TextView tvField1;
    @BindView(R.id.tv_field2_label)
    TextView tvField2Label;
    @BindView(R.id.tv_field2)
    TextView tvField2;
    @BindView(R.id.tv_field3_label)
    TextView tvField3Label;
    @BindView(R.id.tv_field3)
    TextView tvField3;

    @BindView(R.id.btn_more)
    ImageButton btnMore;
    @BindView(R.id.more_section)
    View moreSection;
    @BindView(R.id.btn_copy)
    View btnCopy;
    @BindView(R.id.btn_share)
    View btnShare;

    /**
     * The parent's context, used for resources, string lookups and starting activities from the
     * row.
     */
    protected Context context;
    /**
     * Resolved once from the theme's colorAccent attribute and applied to the icon on every bind.
     */
    private int tintColor;

    public static HistoryViewHolder create(ViewGroup parent, int typeCode) {
        // typeCode indexes TransactionType.values(), so it must be a valid ordinal, or an
        // ArrayIndexOutOfBoundsException is thrown; types not listed below fall through to
        // DefaultHolder.
        TransactionType type = TransactionType.values()[typeCode];
        // Five transfer kinds share TransferHolder, which decides per row whether the copy button
        // is shown.
        if(type == TransactionType.TRANSFER || type == TransactionType.TRASAN
                || type == TransactionType.BATCH_TRANSFER || type == TransactionType.AUTO_TRANSFER || type == TransactionType.BOOKLET_TRANSFER)
            return new TransferHolder(parent);
        if(type == TransactionType.BILL || type == TransactionType.MOBILE_BILL)
            return new BillHolder(parent);
        if(type == TransactionType.TOP_UP || type == TransactionType.GIFT)
            return new MobileTopUpHolder(parent);
        if(type == TransactionType.CHARGE_CODE)
            return new ChargeCodeHolder(parent);
        if(type == TransactionType.LOAN)
            return new LoanHolder(parent);
        if(type == TransactionType.CHARITY)
            return new CharityHolder(parent);
        return new DefaultHolder(parent);
    }

    public HistoryViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_transaction_history, parent, false));
        // Views are found once per holder; bind only updates the views found here.
        ButterKnife.bind(this, itemView);
        context = parent.getContext();

        tintColor = ViewUtils.resolveThemeData(context, R.attr.colorAccent);
    }

    private void shareTransaction(View view) {
        // A null share intent shows an error toast instead of opening the chooser.
        Intent shareIntent = ShareUtils.createShareIntent(context, itemView);
        if(shareIntent == null)
            new CustomToast(context, context.getString(R.string.tx_shareError));
        else
            context.startActivity(Intent.createChooser(shareIntent, context.getString(R.string.gnr_shareWith)));
    }

    private void toggleMoreSection(View view) {
        // Opens the section when it is GONE and closes it otherwise, with the arrow icon matching
        // the new state.
        boolean open = moreSection.getVisibility() == View.GONE;
        moreSection.setVisibility(open ? View.VISIBLE : View.GONE);
        btnMore.setImageResource(open ? R.drawable.ic_keyboard_arrow_up_black_24dp : R.drawable.ic_keyboard_arrow_down_black_24dp);
    }

    private void toggleDetails(View view) {
        // Performs the same toggle as toggleMoreSection but is reached by tapping anywhere on the
        // row instead of the arrow button.
        boolean open = moreSection.getVisibility() == View.GONE;
        moreSection.setVisibility(open ? View.VISIBLE : View.GONE);
        btnMore.setImageResource(open ? R.drawable.ic_keyboard_arrow_up_black_24dp : R.drawable.ic_keyboard_arrow_down_black_24dp);
    }

    public void bind(TransactionHistory history) {

        // getIconResId is the subclass hook, so the icon depends on the row variant; the loaded
        // image is then tinted with the accent color.
        GlideExtensions.withView(itemView)
                .load(getIconResId(history))
                .apply(new ImageRequestOptions().configure())
                .into(ivIcon);
        ivIcon.setColorFilter(tintColor);

        // The title string is found by name from the lowercased enum name, so type BILL looks up
        // history_title_bill; getIdentifier returns 0 when no such string exists, which falls back
        // to gnr_unknown. The amount is passed as a format argument.
        int titleId = context.getResources().getIdentifier("history_title_" + history.getTransactionType().name().toLowerCase(),
                "string", context.getPackageName());
        if(titleId <= 0)
            titleId = R.string.gnr_unknown;
        tvTitle.setText(context.getString(titleId, history.getAmount()));

        // The type label uses the same name lookup with the ttype_ prefix and takes no format
        // arguments.
        int typeId = context.getResources().getIdentifier("ttype_" + history.getTransactionType().name().toLowerCase(),
                "string", context.getPackageName());
        if(typeId <= 0)
            typeId = R.string.gnr_unknown;
        tvType.setText(typeId);

        tvSource.setText(history.getSource().getValue());

        // A null or empty follow-up code shows a dash; otherwise the auto- and bookletId markers
        // are removed, so auto-4821 displays as 4821.
        tvTrackingCode.setText(TextUtils.isEmpty(history.getFollowupCode()) ? "-" : history.getFollowupCode().replaceAll("auto-", "").replace("bookletId", ""));
        // The save date is turned into a string before DateFormatter parses and formats it.
        tvDateTime.setText(DateFormatter.of(history.getSaveDate() + "").format());

        // Every bind collapses the section and resets the arrow, so a recycled holder does not
        // keep the previous row's expanded state.
        moreSection.setVisibility(View.GONE);
        btnMore.setImageResource(R.drawable.ic_keyboard_arrow_down_black_24dp);

        // Listeners are set again on each bind so that they act on this holder's current views.
        btnMore.setOnClickListener((v) -> toggleMoreSection(v));
        btnShare.setOnClickListener((v) -> shareTransaction(v));
        itemView.setOnClickListener((v) -> toggleDetails(v));
    }



    /**
     * Called from bind for every row; returns the drawable resource id for the row icon.
     */
    protected abstract int getIconResId(TransactionHistory history);



    /**
     * Shows the bill code and pay code, and the mobile number only when the entry has one.
     */
    public static class BillHolder extends HistoryViewHolder {
        public BillHolder(ViewGroup parent) {
            super(parent);
        }

        @Override
        public void bind(TransactionHistory history) {
            super.bind(history);

            tvField1.setText(history.getBillCode());
            tvField1Label.setText(context.getString(R.string.ctr_billCode));

            tvField2.setText(history.getPayCode());
            tvField2Label.setText(context.getString(R.string.ctr_billPayCode));

            if(history.getMobile() == null) {
                tvField3.setVisibility(View.GONE);
                tvField3Label.setVisibility(View.GONE);
            }
            else {
                tvField3.setText(history.getMobile());
                tvField3Label.setText(context.getString(R.string.txt_description));
                tvField3.setVisibility(View.VISIBLE);
                tvField3Label.setVisibility(View.VISIBLE);
            }

            // Bill rows never offer the copy action.
            btnCopy.setVisibility(View.GONE);
        }

        @Override
        protected int getIconResId(TransactionHistory history) {
            // The second-to-last character of the bill code is read as a digit. For a code ending
            // in 93, '9' - '0' gives 9, so the lookup is ic_bill_9_circle, with the transfer icon
            // as fallback when that drawable does not exist.
            int operatorCode = history.getBillCode().charAt(history.getBillCode().length() - 2) - '0';
            int resId = context.getResources().getIdentifier("ic_bill_" + operatorCode + "_circle", "drawable",
                    context.getPackageName());
            if(resId <= 0)
                resId = R.drawable.ic_transaction_transfer;
            return resId;
        }
    }

    /**
     * Handles every transfer kind that create sends here; only plain TRANSFER rows with a
     * destination can be repeated through the copy button.
     */
    public static class TransferHolder extends HistoryViewHolder {
        public TransferHolder(ViewGroup parent) {
            super(parent);
        }

        @Override
        public void bind(TransactionHistory history) {
            super.bind(history);

            if (history.getDestination() != null) {
                String destName = history.getDestination().getOwnerFullName();
                // Without an owner name only the destination value is shown; with one, both the
                // name and the value go into the txt_ownerAndDest format.
                tvField1.setText(destName == null ? history.getDestination().getValue() : context.getString(R.string.txt_ownerAndDest, destName, history.getDestination().getValue()));
                tvField1Label.setText(context.getString(R.string.ctr_transferDest));
                tvField1.setVisibility(View.VISIBLE);
                tvField1Label.setVisibility(View.VISIBLE);
            }
            else {
                tvField1.setVisibility(View.GONE);
                tvField1Label.setVisibility(View.GONE);
            }

            String payId = history.getPayId();
            // A null or an empty pay id hides the second pair.
            if (payId != null && !payId.isEmpty()) {
                tvField2.setVisibility(View.VISIBLE);
                tvField2Label.setVisibility(View.VISIBLE);
                tvField2.setText(payId);
            }
            else {
                tvField2.setVisibility(View.GONE);
                tvField2Label.setVisibility(View.GONE);
            }

            tvField3Label.setText(R.string.txt_description);
            // Strip the generated transfer summaries, keeping only the user's own description.
            String remove = history.getDescription();
            // The auto pattern runs before the plain transfer pattern because auto transfer text
            // also contains " transfer from ... to ... # ... IRR", and removing that first would
            // leave a stray "auto". Each .* is greedy, so a match reaches the last IRR in the
            // text.
            if(remove != null)
                remove = remove.replaceAll("auto transfer from .*to .*#.*IRR", "")
                    .replaceAll(" transfer from .*in batch with #.*IRR", "")
                    .replaceAll(" transfer from .*to .*#.*IRR", "")
                    .replaceAll(" bookletTransfer from .*to .*#.*IRR", "");
            // Both label and value are hidden when nothing is left after stripping, and also when
            // the description is null.
            tvField3Label.setVisibility(TextUtils.isEmpty(remove) ? View.GONE : View.VISIBLE);
            tvField3.setVisibility(TextUtils.isEmpty(remove) ? View.GONE :View.VISIBLE);
            tvField3.setText(remove);

            // Only plain TRANSFER rows with a destination get the repeat action. Batch, auto,
            // booklet and TRASAN rows hide it.
            if(history.getTransactionType().equals(TransactionType.TRANSFER) && history.getDestination() != null) {
                btnCopy.setVisibility(View.VISIBLE);
                // The lambda captures this row's history, so a tap repeats the entry the holder
                // was last bound to.
                btnCopy.setOnClickListener((v) -> openTransfer(history, v));
            }
            else
                btnCopy.setVisibility(View.GONE);
        }

        /**
         * Called only from the copy button, which is shown only when a destination exists, so
         * getDestination is non-null here.
         */
        private void openTransfer(TransactionHistory history, View view) {
            Intent detailsPage;
            // Account sources open the deposit transfer screen; every other source type opens the
            // card transfer screen.
            if (history.getSource().getSourceType().equals(TransactionSource.TransactionSourceType.ACCOUNT))
                detailsPage = new Intent(context, DepositTransferActivity.class);
            else
                detailsPage = new Intent(context, CardTransferActivity.class);
            detailsPage.putExtra("source", history.getSource().getValue());
            detailsPage.putExtra("amount", history.getAmount());
            detailsPage.putExtra("destination", history.getDestination().getValue());
            detailsPage.putExtra("destinationType", history.getDestination().findTypeAsDestination().name());
            // The activity extra holds the string TransferHolder.
            detailsPage.putExtra("activity", TransferHolder.class.getSimpleName());
            detailsPage.putExtra("payId", history.getPayId());
            context.startActivity(detailsPage);
        }

        @Override
        protected int getIconResId(TransactionHistory history) {
            return R.drawable.ic_transaction_transfer;
        }
    }

    public static class MobileTopUpHolder extends HistoryViewHolder {

        public MobileTopUpHolder(ViewGroup parent) {
            super(parent);
        }

        @Override
        public void bind(TransactionHistory history) {
            super.bind(history);

            tvField1.setText(history.getMobile());
            tvField1Label.setText(context.getString(R.string.mtp_mobileNumber));
            // Known operator codes are shown under their localized names.
            tvField2.setText(operatorName(history.getOperator()));
            tvField2Label.setText(context.getString(R.string.mtp_chooseOperator));
            tvField3.setVisibility(View.GONE);
            tvField3Label.setVisibility(View.GONE);

        }

        /**
         * Maps the three codes MTN, RTL and MCI to their string resources and returns any other
         * code unchanged.
         */
        private String operatorName(String operator) {
            switch (operator) {
                case "MTN":
                    return context.getString(R.string.mtp_mtn);
                case "RTL":
                    return context.getString(R.string.mtp_rtl);
                case "MCI":
                    return context.getString(R.string.mtp_mci);
            }
            return operator;
        }

        @Override
        protected int getIconResId(TransactionHistory history) {
            return R.drawable.ic_transaction_topup;
        }
    }

    public static class ChargeCodeHolder extends HistoryViewHolder {

        public ChargeCodeHolder(ViewGroup parent) {
            super(parent);
        }

        @Override
        public void bind(TransactionHistory history) {
            super.bind(history);

            // The PIN and serial are shown as stored on the history entry.
            tvField1.setText(history.getChargePin());
            tvField1Label.setText(context.getString(R.string.fch_pinNumber));
            tvField2.setText(history.getChargeSerial());
            tvField2Label.setText(context.getString(R.string.fch_chargeSerialNumber));
            tvField3.setVisibility(View.GONE);
            tvField3Label.setVisibility(View.GONE);

        }

        @Override
        protected int getIconResId(TransactionHistory history) {
            return R.drawable.ic_transaction_charge;
        }
    }

    public static class LoanHolder extends HistoryViewHolder {

        public LoanHolder(ViewGroup parent) {
            super(parent);
        }

        @Override
        public void bind(TransactionHistory history) {
            super.bind(history);

            tvField1.setText(history.getLoanNumber());
            tvField1Label.setText(R.string.lon_loanNumber);
            tvField2.setVisibility(View.GONE);
            tvField2Label.setVisibility(View.GONE);
            tvField3.setVisibility(View.GONE);
            tvField3Label.setVisibility(View.GONE);

            // The copy button opens a loan payment prefilled with this row's loan number, amount
            // and source.
            btnCopy.setOnClickListener((v) -> openLoanPayment(history, v));
        }

        private void openLoanPayment(TransactionHistory history, View view) {
            Intent detailsPage = new Intent(context, LoanPayActivity.class);
            detailsPage.putExtra("loan", history.getLoanNumber());
            detailsPage.putExtra("amount", history.getAmount());
            detailsPage.putExtra("source", history.getSource().getValue());
            context.startActivity(detailsPage);
        }

        @Override
        protected int getIconResId(TransactionHistory history) {
            return R.drawable.ic_transaction_transfer;
        }
    }

    public static class CharityHolder extends HistoryViewHolder {

        public CharityHolder(ViewGroup parent) {
            super(parent);
        }

        @Override
        public void bind(TransactionHistory history) {
            super.bind(history);

            tvField3.setVisibility(View.GONE);
            tvField3Label.setVisibility(View.GONE);
            tvField1.setVisibility(View.GONE);
            tvField1Label.setVisibility(View.GONE);
            tvField2.setVisibility(View.GONE);
            tvField2Label.setVisibility(View.GONE);

            // The copy button opens the charity screen with this row's service id, amount and
            // source.
            btnCopy.setOnClickListener((v) -> openCharity(history, v));
        }

        private void openCharity(TransactionHistory history, View view) {
            Intent detailsPage = new Intent(context, CharityActivity.class);
            detailsPage.putExtra("serviceId", history.getServiceId());
            detailsPage.putExtra("amount", history.getAmount());
            detailsPage.putExtra("source", history.getSource().getValue());
            context.startActivity(detailsPage);
        }

        @Override
        protected int getIconResId(TransactionHistory history) {
            return R.drawable.ic_transaction_charity;
        }
    }

    public static class DefaultHolder extends HistoryViewHolder {
        public DefaultHolder(ViewGroup parent) {
            super(parent);
        }

        @Override
        public void bind(TransactionHistory history) {
            super.bind(history);

            // Types without their own holder show only the shared header values; all three field
            // pairs and the copy button are hidden.
            tvField3.setVisibility(View.GONE);
            tvField3Label.setVisibility(View.GONE);
            tvField1.setVisibility(View.GONE);
            tvField1Label.setVisibility(View.GONE);
            tvField2.setVisibility(View.GONE);
            tvField2Label.setVisibility(View.GONE);

            btnCopy.setVisibility(View.GONE);
        }

        @Override
        protected int getIconResId(TransactionHistory history) {
            return R.drawable.ic_transaction_transfer;
        }
    }
}
