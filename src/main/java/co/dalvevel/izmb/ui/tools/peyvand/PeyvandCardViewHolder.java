/*
 * Displays one Peyvand card as a CardView row. bind() asks the supplied BankLookup for the bank
 * matching the card number, then uses that bank's color as the card background, loads its logo
 * into the icon and shows the number through TextUtils2.groupWithSeparator. BankLookup is the
 * interface a caller implements to map a PAN to a Bank.
 */
package co.dalvevel.izmb.ui.tools.peyvand;

import imagerequest.ImageRequestOptions;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.peyvand.InquiryResponse;
import co.dalvevel.izmb.db.entity.Bank;

import app.helpers.TextUtils2;

import app.di.GlideExtensions;

import imagecache.ImageCacheStrategy;

public class PeyvandCardViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_icon)
    ImageView icon;
    @BindView(R.id.number_text)
    TextView numberText;

    public PeyvandCardViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_peyvand_card_row, parent, false));
        ButterKnife.bind(this, itemView);
    }

    public void bind(InquiryResponse.PeyvandCard card, BankLookup bankLookup) {
        Bank bank = bankLookup.findBank(card.getPan());
        ((CardView) itemView).setCardBackgroundColor(Color.parseColor(bank.getColor()));

        // Loads through the item view's context with the logo options and the LOGO cache strategy.
        GlideExtensions.withContext(itemView.getContext())
                .load(bank.getLogo())
                .apply(new ImageRequestOptions().forLogo().cacheStrategy(ImageCacheStrategy.LOGO))
                .into(icon);

        numberText.setText(TextUtils2.groupWithSeparator(card.getPan(), 4, '-'));
    }

    /**
     * findBank receives the raw PAN string taken from the card.
     */
    public interface BankLookup {
        Bank findBank(String pan);
    }
}
