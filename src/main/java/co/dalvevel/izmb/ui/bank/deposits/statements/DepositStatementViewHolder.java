/*
 * Renders one deposit statement row and lets the user share it. It follows the card row holder but
 * shows a serial value, uses its own amount format strings and share title, and appends a pay id
 * line. The constructor inflates and binds the row and keeps the parent's context. bindStatement
 * fills every field and attaches the share listener, so it must run before sharing does anything.
 */
package co.dalvevel.izmb.ui.bank.deposits.statements;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.api.model.deposit.DepositStatement;
import co.dalvevel.izmb.widget.CustomToast;

import app.helpers.ShareUtils;

import dates.DateFormatter;

import java.util.Locale;

public class DepositStatementViewHolder extends RecyclerView.ViewHolder {

    Context context;

    @BindView(2131362720)
    TextView tvDate;

    @BindView(2131362897)
    TextView tvSerialNumber;

    @BindView(2131362928)
    TextView tvTransferAmount;

    @BindView(2131362732)
    TextView tvDescription;

    @BindView(2131362686)
    TextView tvBalance;


    @BindView(2131362033)
    ImageButton btnShare;

    public DepositStatementViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext())
                .inflate(2131558696, parent, false));
        ButterKnife.bind(this, itemView);
        context = parent.getContext();
    }

    public void bindStatement(DepositStatement statement) {
        tvDate.setText(DateFormatter.of(statement.getDate() + "").format());
        // The serial goes through String.valueOf, because TextView.setText with an int argument
        // would look up a string resource id instead.
        tvSerialNumber.setText(String.valueOf(statement.getStatementSerial()));

        @StringRes
        int ownerTextRes;
        // Zero counts as a credit. A transfer of -1200 is shown as 1200 in red with the debit
        // format string.
        if (statement.getTransferAmount() < 0) {
            tvTransferAmount.setText(context.getString(2131951695,
                    statement.getTransferAmount() * -1));
            tvTransferAmount.setTextColor(ContextCompat.getColor(context, android.R.color.holo_red_light));
            ownerTextRes = 2131952833;
        } else {
            tvTransferAmount.setText(context.getString(2131951688,
                    statement.getTransferAmount()));
            tvTransferAmount.setTextColor(ContextCompat.getColor(context, android.R.color.holo_green_light));
            ownerTextRes = 2131952836;
        }

        String description = statement.getDescription();
        String owner = statement.getOwnerFullName();
        if (description != null) {
            // Strip UUIDs from the description text
            description = description.replaceAll("[a-fA-F0-9]{8}-[a-fA-F0-9]{4}-[a-fA-F0-9]{4}-[a-fA-F0-9]{4}-[a-fA-F0-9]{12}", "");
        }
        StringBuilder builder = new StringBuilder();
        // A null description adds nothing here, so the text is the same as appending an empty
        // string.
        if (description != null) {
            builder.append(description);
        }
        if (owner != null && !owner.isEmpty()) {
            builder.append("\n");
            builder.append(itemView.getContext().getString(ownerTextRes, owner));
        }

        String payId = statement.getPayId();

        if (payId != null && !payId.isEmpty()) {
            // Formatted with the default locale, and it always starts a new line, so a row with no
            // description or owner gets a leading newline.
            builder.append(String.format(Locale.getDefault(), "\n%s: %s", context.getString(2131952812), payId));
        }

        tvDescription.setText(builder.toString());

        tvBalance.setText(context.getString(2131951693, statement.getBalance()));
        btnShare.setOnClickListener(this::shareStatement);
    }

    private void shareStatement(View v) {
        // Without an intent from the helper, a toast replaces the chooser.
        Intent shareIntent = ShareUtils.createShareIntent(context, itemView);
        if (shareIntent == null) {
            new CustomToast(context, context.getString(2131952137));
            return;
        }
        context.startActivity(Intent.createChooser(shareIntent, context.getString(2131952953)));
    }

}
