/*
 * Shows one bank account row: title, number, IBAN and two balances, plus buttons for default,
 * refresh and share, and a more menu. bind fills the views and reattaches every click listener to
 * the current item, since holders are reused across rows. Most actions go out through the
 * DepositActionListener and pass the holder itself as the DepositSelectedCallback. Tapping the row
 * opens AccountDetailsActivity directly, and sharing builds a plain-text send intent.
 */
package co.dalvevel.izmb.ui.bank.deposits;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.deposits.DepositActionListener;
import app.deposits.DepositSelectedCallback;
import app.helpers.ShareUtils;
import app.helpers.TextUtils2;
import app.helpers.ViewUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.db.entity.BankAccount;
import co.dalvevel.izmb.db.entity.BankAccountListItem;
import co.dalvevel.izmb.model.Deposit;
import co.dalvevel.izmb.ui.bank.deposits.details.AccountDetailsActivity;
import co.dalvevel.izmb.widget.CustomToast;

import java.text.DecimalFormat;

public class AccountViewHolder extends RecyclerView.ViewHolder implements DepositSelectedCallback {

    /**
     * The views are assigned by AccountViewHolder_ViewBinding, which looks up each field by its
     * own id.
     */
    @BindView(R.id.availableBalance)
    TextView account, number, iban, balance, availableBalance;

    @BindView(R.id.more)
    ImageButton defaultButton, moreButton;

    @BindView(R.id.share)
    View refreshBalanceButton, shareButton;

    /**
     * The inflated row's context, reused for menus, strings, drawables and starting activities.
     */
    private Context context;
    private DepositActionListener listener;
    /**
     * Groups whole numbers by thousands without decimals, e.g. 1234567 becomes 1,234,567 in an
     * English locale.
     */
    private DecimalFormat formatter;

    public AccountViewHolder(ViewGroup parent, DepositActionListener listener) {
        super(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_account, parent, false));
        ButterKnife.bind(this, itemView);
        context = itemView.getContext();
        formatter = new DecimalFormat("###,###");
        this.listener = listener;
    }

    /**
     * Every listener call is skipped when no listener was given. Details returns false, while
     * update and rename return true; the result tells PopupMenu whether the click was consumed,
     * and unknown items return false.
     */
    private boolean handleMoreMenuItem(BankAccount bankAccount, MenuItem menuItem) {
        int id = menuItem.getItemId();
        switch (id) {
            case R.id.action_details:
                if (listener != null)
                    listener.onDepositClick(bankAccount);
                return false;
            case R.id.action_update:
                if (listener != null)
                    listener.onAccountAction(bankAccount, this);
                return true;
            case R.id.action_rename:
                if (listener != null)
                    listener.onDepositEdit(bankAccount, this);
                return true;
        }
        return false;
    }

    private void showMoreMenu(BankAccount bankAccount, View view) {
        PopupMenu popupMenu = new PopupMenu(context, view);
        // Fonts are applied after inflating, since the menu items must exist first.
        popupMenu.getMenuInflater().inflate(R.menu.popup_account, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener((item) -> handleMoreMenuItem(bankAccount, item));
        ViewUtils.applyMenuFonts(context, popupMenu.getMenu());
        popupMenu.show();
    }

    /**
     * Passes this holder to the listener as the callback for the balance operation.
     */
    private void refreshBalance(BankAccount bankAccount, View view) {
        if (listener != null)
            listener.onDepositOperation(bankAccount, this);
    }

    private void onShareClicked(BankAccount bankAccount, View view) {
        // When ShareUtils finds no share target, a toast reports that no SD card is available;
        // otherwise the share menu opens.
        if (ShareUtils.resolveShareTarget(context, itemView) == null)
            new CustomToast(context, context.getString(R.string.no_sd_card_available));
        else
            showShareMenu(view, bankAccount);
    }

    private void onAccountClicked(BankAccount bankAccount, View view) {
        // The context is cast to AppCompatActivity, so the row must be inflated inside one;
        // itemView is the shared element under the name account.
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation((AppCompatActivity) context,
                itemView, "account");
        // The details screen receives the account id under the key AccountId.
        context.startActivity(new Intent(context, AccountDetailsActivity.class).putExtra("AccountId"
                , bankAccount.getId()), options.toBundle());
    }

    private void onDefaultClicked(BankAccount bankAccount, BankAccountListItem item, View view) {
        // Requests the opposite of the current flag, so tapping the star of a default account asks
        // for false.
        listener.onDepositToggle(bankAccount, !item.isDefault());
    }

    private boolean handleShareMenuItem(BankAccount bankAccount, MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.action_share_number:
                shareText(bankAccount.getNumber());
                return true;
            case R.id.action_share_iban:
                shareText(bankAccount.getIban());
                return true;
            case R.id.action_share_all:
                // Share all sends three lines: number, title, then IBAN.
                shareText(String.format("%s\n%s\n%s", bankAccount.getNumber(), bankAccount.getTitle(), bankAccount.getIban()));
                return true;
            case R.id.action_share_name:
                shareText(bankAccount.getTitle());
                return true;
            default:
                return false;
        }
    }

    private void shareText(String text) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, text);
        // A chooser lets the user pick the target app each time.
        context.startActivity(Intent.createChooser(shareIntent, context.getString(R.string.share)));

    }

    private void showShareMenu(View view, BankAccount bankAccount) {
        PopupMenu popupMenu = new PopupMenu(context, view);
        popupMenu.getMenuInflater().inflate(R.menu.popup_share_deposit, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener((item) -> handleShareMenuItem(bankAccount, item));
        ViewUtils.applyMenuFonts(context, popupMenu.getMenu());
        popupMenu.show();
    }

    public void bind(BankAccountListItem item) {
        BankAccount bankAccount = item.getBankAccount();
        account.setText(bankAccount.getTitle());
        number.setText(bankAccount.getNumber());
        iban.setText(String.format("%s: %s", context.getString(R.string.iban), TextUtils2.groupWithSeparator(bankAccount.getIban(), 4, ' ')));

        // Both balances use the same formatter and a toman suffix.
        balance.setText(String.format("%s: %s %s", context.getString(R.string.balance), formatter.format(bankAccount.getBalance()), context.getString(R.string.toman)));
        availableBalance.setText(String.format("%s: %s %s", context.getString(R.string.available_balance), formatter.format(bankAccount.getAvailableBalance()), context.getString(R.string.toman)));

        // Filled star for the default account, outline otherwise.
        int icon = item.isDefault()
                ? R.drawable.ic_star
                : R.drawable.ic_star_outline;
        defaultButton.setImageDrawable(ContextCompat.getDrawable(context, icon));

        // Listeners are set on every bind so they capture this row's account and flag rather than
        // those of the item the holder showed before.
        moreButton.setOnClickListener(view -> showMoreMenu(bankAccount, view));
        refreshBalanceButton.setOnClickListener(view -> refreshBalance(bankAccount, view));
        shareButton.setOnClickListener(view -> onShareClicked(bankAccount, view));
        itemView.setOnClickListener(view -> onAccountClicked(bankAccount, view));
        defaultButton.setOnClickListener(view -> onDefaultClicked(bankAccount, item, view));
    }

    @Override
    public void onDepositSelected(Deposit deposit) {

    }
}
