/*
 * Shows one non-payment action history record as a list row. The constructor inflates the row
 * layout into the parent without attaching it, binds views with ButterKnife, and caches the
 * context and two colors. bindItem() then fills the icon, title, type badge, source label, source
 * and date from the record, hides the expandable section and the copy and more buttons, and wires
 * the share button. Subclasses can override iconResId() to pick a different icon.
 */
package co.dalvevel.izmb.ui.tools.history;

import imagerequest.ImageRequestOptions;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.db.entity.NonPaymentActionHistory;
import co.dalvevel.izmb.model.tx.ActionStatus;
import co.dalvevel.izmb.model.tx.ActionType;
import co.dalvevel.izmb.widget.CustomToast;

import app.helpers.ShareUtils;

import dates.DateFormatter;

import app.di.GlideExtensions;

public class NonPaymentHistoryViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_icon)
    protected ImageView ivIcon;
    @BindView(R.id.tv_title)
    protected TextView tvTitle;
    @BindView(R.id.tv_type)
    protected AppCompatTextView tvType;
    @BindView(R.id.tv_date_time)
    protected TextView tvDateTime;
    @BindView(R.id.tv_source_label)
    protected TextView tvSourceLabel;
    @BindView(R.id.tv_source)
    protected TextView tvSource;
    @BindView(R.id.more_section)
    protected View moreSection;
    @BindView(R.id.btn_more)
    protected ImageButton btnMore;
    @BindView(R.id.btn_share)
    protected View btnShare;
    @BindView(R.id.btn_copy)
    protected View btnCopy;
    /**
     * Taken from the parent at construction and used for resources, strings and starting the share
     * chooser.
     */
    Context context;
    protected int iconColor;
    protected int tintColor;

    public NonPaymentHistoryViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_non_pmnt_billing_history_row, parent, false));

        ButterKnife.bind(this, itemView);
        context = parent.getContext();
        // Resolved once here so that each bind only applies the cached color values.
        iconColor = ContextCompat.getColor(context, R.color.dark_gray);
        tintColor = ContextCompat.getColor(context, R.color.tertiary);
    }

    public void bindItem(NonPaymentActionHistory item) {
        GlideExtensions.withView(itemView)
                .load(iconResId(item))
                .apply(new ImageRequestOptions().forIcon())
                .into(ivIcon);
        // Tints the loaded icon with the dark gray resolved in the constructor.
        ivIcon.setColorFilter(iconColor);

        // Builds the resource name from the lowercased enum name; for example ActionType.BLOCK
        // looks up the string "history_title_block". getIdentifier returns 0 when no such string
        // exists in this package.
        int titleId = context.getResources().getIdentifier("history_title_" + item.getActionType().name().toLowerCase(), "string", context.getPackageName());

        // fall back to the generic title when no type-specific string exists
        if (titleId <= 0)
            titleId = R.string.history_title_billing;
        tvTitle.setText(context.getString(titleId));
        // Same lookup with the "atype_" prefix. A missing string also falls back to the generic
        // billing title, so the badge and the title can show the same text.
        int atypeId = context.getResources().getIdentifier("atype_" + item.getActionType().name().toLowerCase(), "string", context.getPackageName());
        if (atypeId <= 0)
            atypeId = R.string.history_title_billing;
        tvType.setText(atypeId);

        // SUCCEED picks zxing_custom_result_view and any other status picks red_no_transaction.
        // equals() is called on the status itself, so a null status throws.
        ColorStateList color = ColorStateList.valueOf(ContextCompat.getColor(context, item.getActionStatus().equals(ActionStatus.SUCCEED) ?
                R.color.zxing_custom_result_view : R.color.red_no_transaction));
        ViewCompat.setBackgroundTintList(tvType, color);

        // BLOCK and CHANGE_PIN rows get the "none" label, and all other types get the
        // account-source label.
        tvSourceLabel.setText(item.getActionType().equals(ActionType.BLOCK) ||
                item.getActionType().equals(ActionType.CHANGE_PIN) ?
                R.string.none : R.string.account_source);

        tvSource.setText(item.getSource());
        tvDateTime.setText(DateFormatter.of(item.getSaveDate()).dateTimeText());

        // Rows are recycled, so these three views are hidden on every bind regardless of what the
        // previous item showed.
        moreSection.setVisibility(View.GONE);
        btnCopy.setVisibility(View.GONE);
        btnMore.setVisibility(View.GONE);
        // The listener reads no item data, only the context and itemView, so rebinding it each
        // time is harmless.
        btnShare.setOnClickListener(this::onShareClick);
    }

    /**
     * Builds a share Intent from itemView via ShareUtils. A null result shows the share_error text
     * through CustomToast and stops; otherwise the intent is wrapped in a chooser titled with
     * R.string.share.
     */
    private void onShareClick(View view) {
        // invoke general share action
        Intent i = ShareUtils.createShareIntent(context, itemView);
        if (i == null) {
            new CustomToast(context, context.getString(R.string.share_error));
            return;
        }
        context.startActivity(Intent.createChooser(i, context.getString(R.string.share)));
    }

    /**
     * Returns ic_bill for every item; it is protected so that a subclass can choose an icon per
     * record.
     */
    protected int iconResId(NonPaymentActionHistory item) {
        return R.drawable.ic_bill;
    }
}
