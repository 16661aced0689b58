/*
 * Renders one card statement row and lets the user share that row. The constructor inflates the
 * row layout, binds the view fields and keeps the parent's context. bindStatement and
 * shareStatement then use that context for strings, colours and starting the chooser.
 * bindStatement attaches the share click listener, so it must run before the button does anything.
 * It rewrites every bound field, so a recycled holder keeps none of its previous row's text.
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

import co.dalvevel.izmb.api.model.card.CardStatementsResponse;
import co.dalvevel.izmb.widget.CustomToast;

import app.helpers.ShareUtils;

import dates.DateFormatter;

public class CardStatementViewHolder extends RecyclerView.ViewHolder {

    /**
     * Context of the parent list, used for string and colour lookups and for starting the share
     * chooser.
     */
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

    public CardStatementViewHolder(ViewGroup parent) {
        // RecyclerView attaches item views itself, so the layout is inflated only to take the
        // parent's layout params and is not attached.
        super(LayoutInflater.from(parent.getContext())
                .inflate(2131558681, parent, false));
        ButterKnife.bind(this, itemView);
        context = parent.getContext();
    }

    public void bindStatement(CardStatementsResponse.CardStatement statement) {
        // Concatenating with an empty string turns the date value into text for DateFormatter,
        // whatever type the getter returns.
        tvDate.setText(DateFormatter.of(statement.getDate() + "").format());
        tvSerialNumber.setText(statement.getReferenceNumber());

        @StringRes
        int ownerTextRes;
        // A zero amount takes the else branch and shows as a credit in green. For -250 the debit
        // branch formats 250 with its own format string and shows it in red.
        if (statement.getAmount() < 0) {
            tvTransferAmount.setText(context.getString(2131951687,
                    statement.getAmount() * -1));
            tvTransferAmount.setTextColor(ContextCompat.getColor(context, android.R.color.holo_red_light));
            ownerTextRes = 2131952833;
        } else {
            tvTransferAmount.setText(context.getString(2131951686,
                    statement.getAmount()));
            tvTransferAmount.setTextColor(ContextCompat.getColor(context, android.R.color.holo_green_light));
            ownerTextRes = 2131952836;
        }

        String description = statement.getDescription();
        String owner = statement.getOwnerFullName();
        if (description != null) {
            // Strip UUIDs from the description text
            description = description.replaceAll("[a-fA-F0-9]{8}-[a-fA-F0-9]{4}-[a-fA-F0-9]{4}-[a-fA-F0-9]{4}-[a-fA-F0-9]{12}", "");
        }
        // A null description becomes empty text, so when an owner is present the text starts with
        // a newline and the owner line sits alone on the second line.
        StringBuilder builder = new StringBuilder();
        builder.append(description != null ? description : "");
        if (owner != null && !owner.isEmpty()) {
            builder.append("\n");
            // ownerTextRes was picked by the sign branch above, so debits and credits get
            // different owner captions around the same name.
            builder.append(itemView.getContext().getString(ownerTextRes, owner));
        }
        tvDescription.setText(builder.toString());

        tvBalance.setText(context.getString(2131951693, statement.getBalance()));
        // Reattached on every bind, so a recycled holder's button acts on this holder's current
        // row.
        btnShare.setOnClickListener(this::shareStatement);
    }

    private void shareStatement(View v) {
        // A null intent means the helper could not build one from the row view, so a toast is
        // shown instead of the chooser.
        Intent shareIntent = ShareUtils.createShareIntent(context, itemView);
        if (shareIntent == null) {
            new CustomToast(context, context.getString(2131952137));
            return;
        }
        context.startActivity(Intent.createChooser(shareIntent, context.getString(2131952960)));
    }

}
