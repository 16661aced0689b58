/*
 * RecyclerView holder that shows one bank card item and turns its buttons into listener calls.
 * bind sets the colour, logo and open-details click from a BankCardListItem, then bindCard fills
 * the text fields and wires the favourite, more, refresh-balance and share buttons for that card.
 * The more and share buttons open popup menus; their choices map to DepositActionListener methods
 * or to a plain-text share intent. Blocking a card and refreshing its balance run only when the
 * AuthChecker reports the user as authenticated.
 */
package co.dalvevel.izmb.ui.bank.deposits;

import imagerequest.ImageRequestOptions;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.deposits.ActionCallback;
import app.deposits.DepositActionListener;
import app.deposits.DepositSelectedCallback;
import app.di.GlideExtensions;
import app.helpers.BankLogoResolver;
import app.helpers.ShareUtils;
import app.helpers.TextUtils2;
import app.helpers.ViewUtils;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.db.entity.BankCard;
import co.dalvevel.izmb.db.entity.BankCardListItem;
import co.dalvevel.izmb.model.Deposit;
import co.dalvevel.izmb.ui.bank.deposits.details.CardDetailsActivity;
import co.dalvevel.izmb.widget.CustomToast;

import imagecache.ImageCacheStrategy;

import java.text.DecimalFormat;

@SuppressLint("NonConstantResourceId")
public class CardViewHolder extends RecyclerView.ViewHolder implements DepositSelectedCallback, ActionCallback {
    @BindView(R.id.background)
    CardView background;

    @BindView(R.id.icon)
    ImageView icon;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.pan)
    TextView pan;

    @BindView(R.id.expirationDate)
    TextView expirationDate;

    @BindView(R.id.cvv2)
    TextView cvv2;

    @BindView(R.id.balance)
    TextView balance;

    @BindView(R.id.availableBalance)
    TextView availableBalance;

    @BindView(R.id.defaultButton)
    ImageButton defaultButton;

    @BindView(R.id.moreButton)
    View moreButton;

    @BindView(R.id.shareButton)
    View shareButton;

    @BindView(R.id.refreshBalanceButton)
    View refreshBalanceButton;

    private final Context context;
    /**
     * Formats amounts with thousands grouping and no decimals, so 1234567 prints as 1,234,567 in a
     * locale that groups with commas.
     */
    private final DecimalFormat formatter;
    private final DepositActionListener listener;
    final private AuthChecker authChecker;

    public CardViewHolder(ViewGroup parent, DepositActionListener listener, AuthChecker authChecker) {
        // Inflated with attachToRoot false because the RecyclerView attaches item views itself.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card, parent, false));
        ButterKnife.bind(this, itemView);

        context = itemView.getContext();
        formatter = new DecimalFormat("###,###");
        this.listener = listener;
        this.authChecker = authChecker;
    }

    public void bind(BankCardListItem cardData) {
        // A null colour falls back to gray; otherwise the string must be a colour that
        // Color.parseColor accepts.
        background.setCardBackgroundColor(
                cardData.color == null ? Color.GRAY : Color.parseColor(cardData.color));

        bindCard(cardData.card, cardData.isDefault);

        GlideExtensions.withContext(context).load(cardData.logo).apply(
                new ImageRequestOptions().defaultTransform().cacheStrategy(ImageCacheStrategy.DEFAULT)).into(icon);

        // The click listener is set again on every bind, so a recycled view opens the card it now
        // shows.
        itemView.setOnClickListener(v -> openDetails(cardData, v));
    }

    public void bindCard(BankCard card, boolean isDefault) {
        title.setVisibility(card.getTitle() == null ? View.GONE : View.VISIBLE);
        pan.setText(TextUtils2.groupWithSeparator(card.getPan(), 4, '-'));
        title.setText(card.getTitle());

        // The expiry is grouped with a slash every two characters, or shown as a dash when
        // missing.
        expirationDate.setText(String.format("%s: %s",
                context.getString(R.string.card_expiration_date),
                card.getExpirationDate() == null ?
                        "-" : TextUtils2.groupWithSeparator(card.getExpirationDate(), 2, '/')));
        cvv2.setText(String.format("%s: %s",
                context.getString(R.string.card_cvv2),
                "***"));  // hide cvv2 from GUI
        // A missing balance is shown as a dash, followed by the rial label.
        balance.setText(String.format("%s: %s %s",
                context.getString(R.string.balance),
                card.getBalance() == null ? "-"  : formatter.format(card.getBalance()),
                context.getString(R.string.rial)));
        availableBalance.setText(String.format("%s: %s %s",
                context.getString(R.string.available_card_balance),
                card.getBalance() == null ? "-" : formatter.format(card.getAvailableBalance()),
                context.getString(R.string.rial)));

        // isDefault is captured at bind time, so a tap asks the listener for the opposite state.
        // The icon changes only when the holder is bound again.
        defaultButton.setOnClickListener(v -> onDefaultClick(card, isDefault, v));

        int defaultIcon = isDefault ?
                R.drawable.ic_favorite : R.drawable.ic_favorite_border;
        defaultButton.setImageDrawable(ContextCompat.getDrawable(context, defaultIcon));

        moreButton.setOnClickListener(v -> showMoreMenu(card, v));

        // The first six PAN characters pick the bank, so the PAN must have at least six characters
        // or substring throws. Only the bank id IRZAIR shows the refresh-balance button.
        String bankId = BankLogoResolver.findBankByCardPrefix(card.getPan().substring(0, 6));

        refreshBalanceButton.setVisibility(
                bankId != null && bankId.equals("IRZAIR") ? View.VISIBLE : View.GONE);
        refreshBalanceButton.setOnClickListener(v -> onRefreshBalanceClick(card, v));

        shareButton.setOnClickListener(v -> onShareClick(card, v));
    }

    private void openDetails(BankCardListItem card, View view) {
        ActivityOptionsCompat activityOptionsCompat = ActivityOptionsCompat
                .makeSceneTransitionAnimation((AppCompatActivity)context, itemView, "card");

        Intent i = new Intent(context, CardDetailsActivity.class)
                .putExtra("CardId", card.card.getId());

        context.startActivity(i, activityOptionsCompat.toBundle());
    }

    @Override
    public void onDepositSelected(Deposit deposit) {

    }

    private void onDefaultClick(BankCard card, boolean defaultValue, View view) {
        listener.onDepositToggle(card, !defaultValue);
    }

    private boolean onMoreMenuItemClick(BankCard card, MenuItem menuItem) {
        // Each recognised item consumes the click and returns true even when no listener is set;
        // an unrecognised id returns false.
        switch (menuItem.getItemId()) {
            case R.id.withdraw_item:
                if (listener != null) {
                    listener.onCardAction(card, this);
                }
                return true;
            case R.id.deposit_item:
                if (listener != null) {
                    listener.onCardDetails(card, this);
                }
                return true;
            case R.id.star_statement_item:
                if (listener != null) {
                    listener.onDepositEdit(card, this);
                }
                return true;
            case R.id.live_cvv2_item:
                if (listener != null) {
                    listener.onDepositClick(card);
                }
                return true;
            case R.id.live_cardpass_item:
                if (listener != null) {
                    listener.onCardEdit(card, this);
                }
                return true;
            case R.id.live_cvv2cardpass_item:
                if (listener != null) {
                    listener.onCardOperation(card, this);
                }
                return true;
            case R.id.block_item:
                if (listener != null) {
                    // Blocking requires authentication; otherwise a toast explains, and the item
                    // still counts as handled.
                    if (authChecker.isAuthenticated()) {
                        listener.onCardDelete(card, this);
                    } else {
                        new CustomToast(context, context.getString(R.string.error_auth_func));
                    }
                }
                return true;
        }

        return false;
    }

    private void showMoreMenu(BankCard card, View v) {
        PopupMenu menu = new PopupMenu(context, v);
        // Cards without a CIF get the no-owner menu.
        menu.getMenuInflater().inflate(
                card.getCif() == null ?
                        R.menu.menu_more_deposit_no_owner :
                        R.menu.menu_more_deposit, menu.getMenu());

        menu.setOnMenuItemClickListener(menuItem -> onMoreMenuItemClick(card, menuItem));
        ViewUtils.applyMenuFonts(context, menu.getMenu());
        menu.show();
    }

    private void onRefreshBalanceClick(BankCard card, View view) {
        if (this.listener != null) {
            // Same gate as blocking: an unauthenticated user gets a toast instead of the listener
            // call.
            if (authChecker.isAuthenticated()) {
                listener.onDepositOperation(card, this);
            } else {
                new CustomToast(context, context.getString(R.string.error_auth_func));
            }
        }
    }

    private void onShareClick(BankCard card, View view) {
        // A null result from prepareShare ends in a toast; any other result opens the share menu.
        String result = ShareUtils.prepareShare(context, itemView);
        if (result == null) {
            new CustomToast(context, context.getString(R.string.no_share_card));
        } else {
            showShareMenu(view, card);
        }
    }

    private boolean onShareMenuItemClick(BankCard card, boolean hasCvv2, boolean hasExpDate, MenuItem menuItem) {
        String shareText;
        switch (menuItem.getItemId()) {
            case R.id.menu_item_share_all:
                // Builds the text one entry per line: PAN label and number, then CVV2 and expiry
                // only when the menu flagged them, the title when present, and finally the closing
                // share text.
                shareText = context.getResources().getString(R.string.pan) + card.getPan() + "\n";
                if (hasCvv2) shareText += "cvv: " + card.getCvv2() + "\n";
                if (hasExpDate) shareText += context.getResources().getString(R.string.card_expiration_date2)
                 + ":" + card.getExpirationDate() + "\n";
                if (card.getTitle() != null) shareText += card.getTitle() + "\n";
                shareText += context.getResources().getString(R.string.share_text);
                shareText(shareText);
                return true;
            case R.id.menu_item_copy_cvv2:

                // An empty CVV2 is reported by a toast naming the field and returns false;
                // otherwise the raw value is shared.
                if (TextUtils.isEmpty(card.getCvv2())) {
                    String name = context.getString(R.string.card_cvv2);
                    String msg = context.getString(R.string.error_share_card_info, name);
                    new CustomToast(context, msg);
                    return false;

                } else {
                    shareText(card.getCvv2());
                    return true;
                }
            case R.id.menu_item_copy_expiration_date:
                if (TextUtils.isEmpty(card.getExpirationDate())) {
                    String name = context.getString(R.string.card_expiration_date2);
                    String msg = context.getString(R.string.error_share_card_info, name);
                    new CustomToast(context, msg);
                    return false;
                } else {
                    shareText(card.getExpirationDate());
                    return true;
                }
            case R.id.menu_item_copy_pan:
                shareText = context.getResources().getString(R.string.pan) + "\n" + card.getPan() + "\n";
                // Titles equal to the literal text null are left out, as are null titles.
                if (card.getTitle() != null && !card.getTitle().equals("null")) {
                    shareText += card.getTitle() + "\n";
                }
                shareText += context.getResources().getString(R.string.share_text);
                shareText(shareText);
                return true;
        }
        return false;
    }

    private void shareText(String text) {
        // Sends the text through the system chooser rather than to a fixed app.
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("text/plain");
        i.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(i, context.getString(R.string.share_card)));
    }
    private void showShareMenu(View v, BankCard card) {
        PopupMenu menu = new PopupMenu(context, v);
        menu.getMenuInflater().inflate(R.menu.menu_share_card, menu.getMenu());
        boolean hasCvv2 = false;
        boolean hasExpDate = false;
        // The CVV2 counts as present only if it contains at least one digit, and the expiry only
        // if it is non-empty. Share-all stays hidden unless at least one of them is present.
        if (card.getCvv2() != null && card.getCvv2().matches(".*\\d.*")) {
            hasCvv2 = true;
        }
        if (card.getExpirationDate() != null && !card.getExpirationDate().isEmpty()) {
            hasExpDate = true;
        }
        menu.getMenu().findItem(R.id.menu_item_copy_cvv2).setVisible(hasCvv2);
        menu.getMenu().findItem(R.id.menu_item_copy_expiration_date).setVisible(hasExpDate);
        menu.getMenu().findItem(R.id.menu_item_share_all).setVisible(hasCvv2 || hasExpDate);

        // Copied into final locals because the lambda can capture only effectively final
        // variables.
        boolean finalHasCvv = hasCvv2;
        boolean finalHasExpDate = hasExpDate;
        menu.setOnMenuItemClickListener(item -> onShareMenuItemClick(card,
                finalHasCvv, finalHasExpDate, item));
        ViewUtils.applyMenuFonts(context, menu.getMenu());
        menu.show();
    }

    @Override
    public void onDone() {

    }
    /**
     * Supplies the authentication state checked before blocking a card or refreshing its balance.
     */
    public interface AuthChecker {
        boolean isAuthenticated();
    }
}
