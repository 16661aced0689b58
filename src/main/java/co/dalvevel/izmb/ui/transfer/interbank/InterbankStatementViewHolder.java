/*
 * Holds one row of an interbank statement list. The base bind fills the date, parties, reference,
 * description and status and makes the share button send a share intent of the row view. The RTGS
 * and ACH subclasses inflate their own layouts and set a title with the amount. The ACH subclass
 * also shows the cancel, suspend and resume buttons according to the item's flags, and reports a
 * pressed button to the listener as an AchTransferChangeAction.
 */
package co.dalvevel.izmb.ui.transfer.interbank;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.transfer.AchTransferChangeAction;
import co.dalvevel.izmb.api.model.transfer.InterbankStatementItem;
import co.dalvevel.izmb.widget.CustomToast;

import statement.InterbankStatementListener;

import app.helpers.ShareUtils;

import dates.DateFormatter;

import java.util.Locale;
public abstract class InterbankStatementViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.tvDateTime)
    TextView tvDateTime;

    @BindView(R.id.tvSource)
    TextView tvSource;

    @BindView(R.id.tvDestination)
    TextView tvDestination;

    @BindView(R.id.tvFollowingUp)
    TextView tvFollowingUp;

    @BindView(R.id.tvDefinition)
    TextView tvDefinition;

    @BindView(R.id.tvStatus)
    TextView tvStatus;

    @BindView(R.id.btnShare)
    ImageButton btnShare;

    @BindView(R.id.btnCancel)
    ImageButton btnCancel;

    @BindView(R.id.btnSuspend)
    ImageButton btnSuspend;

    @BindView(R.id.btnResume)
    ImageButton btnResume;

    /**
     * Taken from the row view and used for string lookups, resource identifiers and starting the
     * share chooser.
     */
    Context context;

    /**
     * May be null; dispatchAction checks it before calling.
     */
    InterbankStatementListener listener;

    /**
     * The subclass passes a row view it has already inflated, so ButterKnife.bind can find the
     * child views.
     */
    public InterbankStatementViewHolder(@NonNull View itemView, InterbankStatementListener listener) {
        super(itemView);
        ButterKnife.bind(this, this.itemView);

        this.context = itemView.getContext();
        this.listener = listener;
    }

    public static class RtgsStatementViewHolder extends InterbankStatementViewHolder {


        public RtgsStatementViewHolder(@NonNull ViewGroup parent, InterbankStatementListener listener) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rtgs_statement, parent, false), listener);
        }

        @Override
        public void bind(InterbankStatementItem item) {
            // The base bind runs first; only the title is specific to RTGS rows.
            super.bind(item);
            tvTitle.setText(context.getString(R.string.rtgs_history_title, item.getTransferAmount()));
        }
    }

    public static class AchStatementViewHolder extends InterbankStatementViewHolder {


        public AchStatementViewHolder(@NonNull ViewGroup parent, InterbankStatementListener listener) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ach_statement, parent, false), listener);
        }

        @Override
        public void bind(InterbankStatementItem item) {
            // The shared fields are filled first, then the ACH-specific title and buttons.
            super.bind(item);
            tvTitle.setText(context.getString(R.string.ach_history_title, item.getTransferAmount()));

            // Every button is set to either VISIBLE or GONE, because a recycled holder would
            // otherwise keep the previous row's visibility.
            btnCancel.setVisibility(item.isCancelable() ? View.VISIBLE : View.GONE);
            btnSuspend.setVisibility(item.isSuspendable() ? View.VISIBLE : View.GONE);
            btnResume.setVisibility(item.isResumable() ? View.VISIBLE : View.GONE);

            // Listeners are set again on each bind, so the lambdas capture the item now shown
            // rather than one from an earlier position.
            btnCancel.setOnClickListener(v -> onCancelClick(item, v));
            btnSuspend.setOnClickListener(v -> onSuspendClick(item, v));
            btnResume.setOnClickListener(v -> onResumeClick(item, v));
        }

        private void onCancelClick(InterbankStatementItem item, View v) {
            dispatchAction(item, AchTransferChangeAction.CANCEL);
        }

        private void onSuspendClick(InterbankStatementItem item, View v) {
            dispatchAction(item, AchTransferChangeAction.SUSPEND);
        }

        private void onResumeClick(InterbankStatementItem item, View v) {
            dispatchAction(item, AchTransferChangeAction.RESUME);
        }

        /**
         * All three buttons end here and differ only in the enum constant they pass.
         */
        public void dispatchAction(InterbankStatementItem item, AchTransferChangeAction action) {
            if (listener != null)
                listener.onStatementAction(item, action);
        }
    }

    /**
     * Shares a picture built from the whole row view. A null intent from ShareUtils takes the
     * permission-message branch instead of opening the chooser.
     */
    private void shareStatement(View v) {

        Intent shareIntent = ShareUtils.createShareIntent(context, itemView);
        if(shareIntent==null){
            CustomToast t=new CustomToast(context ,context.getString(R.string.permissionrequriredMessage));
        }
        else {
            context.startActivity(Intent.createChooser(shareIntent, context.getString(R.string.share_receipt)));
        }
    }

    public void bind(InterbankStatementItem item) {
        tvDateTime.setText(DateFormatter.fromDate(item.getDate()).toDateTimeString());
        tvSource.setText(item.getSource());
        tvDestination.setText(item.getDestination());
        tvFollowingUp.setText(item.getReferenceNumber());
        // TextUtils.isEmpty is true for null as well as "", so either case shows "-".
        tvDefinition.setText( TextUtils.isEmpty(item.getDescription()) ? "-" : item.getDescription());

        // Status text is looked up by name; unknown statuses fall back to a generic label
        int statusResId = context.getResources().getIdentifier(
                "statement_" + item.getStatus().toLowerCase(Locale.ROOT), "string", context.getPackageName());
        if(statusResId<=0) statusResId = R.string.statement_unknown;
        tvStatus.setText(context.getString(statusResId));
        // Set on every bind, like the ACH buttons, so the share uses the row as it is now drawn.
        btnShare.setOnClickListener(v -> shareStatement(v));
    }
}
