/*
 * Binds one cheque sheet item to a list row and opens the block or register sheet from that row.
 * The constructor inflates the row, binds its views and resolves two theme colours once. bind
 * fills each text and hides rows with no value, then maps the status to a label resource and sets
 * which buttons are enabled. The button listeners are set again on every bind, so a recycled row
 * acts on its current item. Both dialogs are shown through the parent's context, which must be a
 * FragmentActivity.
 */
package co.dalvevel.izmb.ui.cheque.sheets;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.cheque.ChequeSheetItem;

import app.helpers.ViewUtils;

import dates.DateFormatter;

import java.util.Locale;
public class ChequeSheetViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_cheque_number)
    TextView tvChequeNumber;
    @BindView(R.id.tv_chang_status_date)
    TextView tvChangeStatusDate;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_register_date)
    TextView tvRegisterDate;
    @BindView(R.id.tv_description)
    TextView tvDescription;
    @BindView(R.id.tv_status)
    TextView tvStatus;

    @BindView(R.id.btn_cheque_block)
    TextView btnChequeBlock;
    @BindView(R.id.btn_register_cheque)
    TextView btnRegisterCheque;

    /**
     * The parent's context, used for string lookups and for the fragment manager in the show
     * methods.
     */
    private Context context;
    private int disabledColor;
    private int enabledColor;


    /**
     * The two colours are resolved once per holder, not on every bind. They show buttons as
     * enabled or disabled, alongside setEnabled.
     */
    public ChequeSheetViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.cheque_sheet_item, parent, false));
        ButterKnife.bind(this, itemView);
        context = parent.getContext();
        enabledColor = ViewUtils.resolveThemeData(context, R.attr.textColorMain);
        disabledColor = ViewUtils.resolveThemeData(context, R.attr.textColorLight);
    }

    private void onRegisterClick(ChequeSheetItem item, View view) {
        showRegisterDialog(item);
    }

    private void onBlockClick(ChequeSheetItem item, View view) {
        showBlockDialog(item);
    }

    public void bind(ChequeSheetItem item) {

        // The number is joined to an empty string so that it can fill a string format argument
        // whatever its type.
        tvChequeNumber.setText(context.getString(R.string.cheque_sheet_item_number, "" + item.getNumber()));

        // The text is formatted even when it will be hidden. The row shows only for a timestamp
        // above 0, so 0 or a negative value hides it.
        tvChangeStatusDate.setText(context.getString(R.string.cheque_sheet_item_status_date, DateFormatter.formatTimestamp("" + item.getChangeStatusDate()).toString()));
        tvChangeStatusDate.setVisibility(item.getChangeStatusDate() > 0 ? View.VISIBLE : View.GONE);
        tvAmount.setText(context.getString(R.string.cheque_sheet_item_amount, item.getBalance()));
        // A balance of 0 or less hides the amount row; the text is still set.
        tvAmount.setVisibility(item.getBalance() > 0 ? View.VISIBLE : View.GONE);
        tvRegisterDate.setText(context.getString(R.string.cheque_sheet_item_date, DateFormatter.formatTimestamp("" + item.getRegisterChequeDate()).toString()));
        tvRegisterDate.setVisibility(item.getRegisterChequeDate() > 0 ? View.VISIBLE : View.GONE);
        tvDescription.setText(context.getString(R.string.cheque_sheet_item_description, item.getDescription()));
        // An empty or null description hides the row.
        tvDescription.setVisibility(!TextUtils.isEmpty(item.getDescription()) ? View.VISIBLE : View.GONE);

        // Look up the status label by resource name, falling back to the unknown label
        int statusResNumber = context.getResources().getIdentifier("cheque_sheet_status_" + item.getStatus().toLowerCase(Locale.ROOT), "string", context.getPackageName());
        if (statusResNumber <= 0) {
            statusResNumber = R.string.cheque_sheet_status_unknown;
        }

        tvStatus.setText(context.getString(R.string.cheque_sheet_item_status, context.getString(statusResNumber)));

        // Registering is possible only for status "USED". This comparison is exact and
        // case-sensitive, unlike the label lookup above.
        btnRegisterCheque.setEnabled("USED".equals(item.getStatus()));
        btnRegisterCheque.setTextColor("USED".equals(item.getStatus()) ? enabledColor : disabledColor);
        // The listener is replaced on every bind so the lambda holds the item now shown in this
        // recycled row.
        btnRegisterCheque.setOnClickListener((view) -> {
            onRegisterClick(item, view);
        });
        // Blocking is possible for "USED" or "REGISTER"; every other status gets the disabled
        // colour and no clicks.
        btnChequeBlock.setEnabled("USED".equals(item.getStatus()) || "REGISTER".equals(item.getStatus()));
        btnChequeBlock.setTextColor("USED".equals(item.getStatus()) || "REGISTER".equals(item.getStatus()) ? enabledColor : disabledColor);
        btnChequeBlock.setOnClickListener((view) -> {
            onBlockClick(item, view);
        });
    }

    public void showBlockDialog(ChequeSheetItem item) {
        // The cast needs the row's context to be a FragmentActivity, or it throws
        // ClassCastException.
        ChequeSheetBlockDialog.newInstance(item.getDepositNumber(), item.getNumber()).show(((FragmentActivity) context).getSupportFragmentManager(), "show");
    }

    public void showRegisterDialog(ChequeSheetItem item) {
        ChequeSheetRegisterDialog.newInstance(item.getDepositNumber(), item.getNumber()).show(((FragmentActivity) context).getSupportFragmentManager(), "show");
    }

}
