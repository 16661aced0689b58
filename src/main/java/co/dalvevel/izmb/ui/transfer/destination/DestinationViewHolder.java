/*
 * Shows one saved transfer destination in a list row and reports taps on it. The adapter creates
 * the holder with the listener, the dialog fragment and the destination type, then calls bind for
 * each position. bind fills in the number and title, picks an icon through the listener's bank
 * lookup and Glide, and installs a click handler that passes the fragment and the raw number back
 * to the listener.
 */
package co.dalvevel.izmb.ui.transfer.destination;

import com.bumptech.glide.request.RequestOptions;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import listeners.DestinationListener;
import co.dalvevel.izmb.R;
import co.dalvevel.izmb.db.entity.Bank;
import co.dalvevel.izmb.db.entity.Destination;
import co.dalvevel.izmb.model.DestinationType;

import app.helpers.TextUtils2;
import app.helpers.BankLogoResolver;

import app.di.GlideExtensions;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class DestinationViewHolder extends RecyclerView.ViewHolder {


    @BindView(android.R.id.text1)
    TextView text1;
    @BindView(android.R.id.text2)
    TextView text2;

    @BindView(R.id.icon)
    ImageView icon;
    /**
     * May be null; in that case no bank logo is looked up and taps do nothing.
     */
    private final DestinationListener listener;
    private final DestinationsDialogFragment fragment;
    private DestinationType destinationType;

    public DestinationViewHolder(DestinationListener listener, DestinationsDialogFragment fragment, View view, DestinationType type) {
        super(view);
        this.listener = listener;
        this.fragment = fragment;

        this.destinationType = type;

        ButterKnife.bind(this, view);
    }

    /**
     * Passes the number as stored, not the dashed text shown for cards.
     */
    private void onDestinationClick(Destination destination, View view) {
        if (listener != null) {
            listener.onDestinationSelected(fragment, destination.getNumber());
        }
    }

    public void bind(Destination destination) {
        // Card numbers are shown in groups of 4 joined by '-'; IBAN and account numbers are shown
        // unchanged.
        if (destinationType == DestinationType.CARD) {
            text1.setText(TextUtils2.groupWithSeparator(destination.getNumber(), 4, '-'));
        } else {
            text1.setText(destination.getNumber());
        }
        text2.setText(destination.getTitle());

        Bank bank;
        // With no listener there is no bank. An IBAN is cut to substring(4, 7), the three
        // characters at indexes 4 to 6, and that code is resolved before the lookup; other types
        // pass the whole number. An IBAN shorter than 7 characters makes substring throw.
        if (listener == null) {
            bank = null;
        } else if (destinationType == DestinationType.IBAN) {
            // characters 4..7 of an IBAN hold the bank code
            bank = listener.findBank(BankLogoResolver.findBankByCode(destination.getNumber().substring(4, 7)));
        } else {
            bank = listener.findBank(destination.getNumber());
        }
        // Account rows always get the generic account icon. Other types show the matched bank's
        // logo, or the IBAN or account icon when no bank matched.
        if (destinationType == DestinationType.ACCOUNT) {
            GlideExtensions.withContext(itemView.getContext())
                    .load(R.drawable.ic_destacc)
                    .apply(new RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                    .into(icon);
        } else {
            GlideExtensions.withContext(itemView.getContext())
                    .load(bank != null ? bank.getLogo() : Integer.valueOf(destinationType == DestinationType.IBAN ? R.drawable.ic_iban : R.drawable.ic_destacc))
                    .apply(new RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                    .into(icon);
        }

        // Set on every bind because holders are reused; the lambda captures this bind's
        // destination, so a recycled row reports its current item.
        itemView.setOnClickListener((View view) -> {
            onDestinationClick(destination, view);
        });
    }
}
