/*
 * Renders one row of a card's deposit list. create picks the class by view type: 0 gives
 * CardNumberViewHolder, 1 gives PlainTitleViewHolder, and any other value gives the plain row. The
 * base bind fills the deposit number and title, sizes the bottom padding, shows either the main
 * marker or the action area, hides the header, and forwards remove clicks to the
 * CardDepositListener. Each subclass calls super.bind first and then shows the header with its own
 * text, because the base bind always hides it.
 */
package co.dalvevel.izmb.ui.bank.deposits.carddeposits;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.card.CardDepositsResponse;

import app.helpers.TextUtils2;
import display.DisplayUtils;

import cards.CardDepositListener;

public class CardDepositViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.holder)
    View holder;
    @BindView(R.id.tvHeader)
    TextView tvHeader;
    @BindView(R.id.tvDeposit)
    TextView tvDeposit;
    @BindView(R.id.tvDepositName)
    TextView tvDepositName;
    @BindView(R.id.ivMain)
    ImageView ivMain;
    @BindView(R.id.btnRemove)
    View btnRemove;
    @BindView(R.id.actions)
    View actions;

    Context context;
    CardDepositListener listener;

    public CardDepositViewHolder(ViewGroup parent, CardDepositListener listener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.default_card_deposit_item, parent, false));
        ButterKnife.bind(this, itemView);

        context = parent.getContext();
        this.listener = listener;
    }

    /**
     * Does nothing when no listener was given. The clicked view is received but not used.
     */
    private void notifyRemove(CardDepositsResponse.CardDeposit cardDeposit, View view) {
        if (listener != null)
            listener.onRemoveDeposit(cardDeposit);
    }

    public static CardDepositViewHolder create(ViewGroup parent, int viewType, CardDepositListener listener) {
        if (viewType == 0)
            return new CardNumberViewHolder(parent, listener);
        else if (viewType == 1)
            return new PlainTitleViewHolder(parent, listener);
        else
            return new CardDepositViewHolder(parent, listener);
    }

    public void bind(CardDepositsResponse.CardDeposit deposit) {
        // Bottom padding is 10dp for the main deposit and 3dp otherwise, converted to pixels for
        // the current display density.
        holder.setPaddingRelative(0, 0, 0, DisplayUtils.dpToPx(context, deposit.isMain() ? 10 : 3));
        tvDeposit.setText(deposit.getDeposit());
        ivMain.setVisibility(deposit.isMain() ? View.VISIBLE : View.GONE);
        // The main deposit shows its marker and hides the actions, so it offers no remove button.
        // Other deposits show the actions and hide the marker.
        actions.setVisibility(deposit.isMain() ? View.GONE : View.VISIBLE);
        tvDepositName.setText(deposit.getDepositTitle());
        // TextUtils.isEmpty covers both null and "", so a deposit without a title collapses that
        // line.
        tvDepositName.setVisibility(TextUtils.isEmpty(deposit.getDepositTitle()) ? View.GONE : View.VISIBLE);
        tvHeader.setVisibility(View.GONE);
        // The click listener is set again on every bind and captures the deposit bound now, so a
        // recycled holder reports its current item.
        btnRemove.setOnClickListener(view -> notifyRemove(deposit, view));
    }


    public static class CardNumberViewHolder extends CardDepositViewHolder {
        public CardNumberViewHolder(ViewGroup parent, CardDepositListener listener) {
            super(parent, listener);
        }

        @Override
        public void bind(CardDepositsResponse.CardDeposit deposit) {
            super.bind(deposit);
            tvHeader.setVisibility(View.VISIBLE);
            // The header text is the resource string filled with the pan, which groupWithSeparator
            // has processed with group size 4 and separator '-'.
            tvHeader.setText(context.getString(R.string.title_card_number_book, TextUtils2.groupWithSeparator(deposit.getPan(), 4, '-')));
        }
    }

    public static class PlainTitleViewHolder extends CardDepositViewHolder {
        public PlainTitleViewHolder(ViewGroup parent, CardDepositListener listener) {
            super(parent, listener);
        }

        @Override
        public void bind(CardDepositsResponse.CardDeposit deposit) {
            super.bind(deposit);
            tvHeader.setVisibility(View.VISIBLE);
            // Shows a fixed header with no deposit data, unlike the card-number variant.
            tvHeader.setText(R.string.title_mismatched_cards);
        }
    }
}
