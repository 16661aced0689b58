/*
 * Lets the user enter a new bank card or edit a saved one, covering card number, title and a
 * two-character year and month of expiry, and stores it through CardRepository when the accept
 * menu item is tapped. onCreate picks the mode from the launching intent and, in edit mode, loads
 * the card into the fields. onOptionsItemSelected reads the fields and hands them to saveNewCard
 * or updateCard, which validate, write to the repository, set the activity result and finish. The
 * expiry is kept as four characters, year then month, and the date picker fills both fields
 * through fillExpiration.
 */
package co.dalvevel.izmb.ui.bank.deposits.cardaddition;

import dagger.android.AndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;
import app.repository.CardRepository;
import app.helpers.BankLogoResolver;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.db.entity.Bank;
import co.dalvevel.izmb.db.entity.BankCard;
import co.dalvevel.izmb.db.entity.SyncStatus;
import co.dalvevel.izmb.model.DestinationType;
import co.dalvevel.izmb.ui.common.BaseActivity;
import co.dalvevel.izmb.ui.common.DatePickerDialogFragment;
import co.dalvevel.izmb.widget.MyRecipientWidget;
import co.dalvevel.izmb.widget.CustomToast;

import java.util.Calendar;

public class AddCardActivity extends BaseActivity implements HasSupportFragmentInjector {

    @BindView(R.id.addCardRecipientText)
    MyRecipientWidget recipientText;

    @BindView(R.id.card_title)
    EditText titleText;

    @BindView(R.id.expiration_year)
    EditText expirationYearText;

    @BindView(R.id.expiration_month)
    EditText expirationMonthText;

    /**
     * Package-private so AddCardActivityInjector can assign it; it must be set before onCreate,
     * which reads a card from it in edit mode.
     */
    CardRepository cardRepository;

    /**
     * The card under edit; assigned only in edit mode and read by hasCif and updateCard.
     */
    private BankCard card;

    /**
     * Year text followed by month text, so "26" and "07" give "2607"; the length-4 checks in both
     * save paths depend on each field holding two characters.
     */
    private String readExpiration() {
        return expirationYearText.getText().toString() + expirationMonthText.getText().toString();
    }

    /**
     * A card with a non-empty CIF has its number and expiry fields locked in onCreate and may be
     * updated without a four-character expiry.
     */
    private boolean hasCif() {
        return card.getCif() != null && !card.getCif().equals("");
    }

    /**
     * The intent extra must be exactly 1 for edit mode; a missing extra defaults to 0, meaning a
     * new card.
     */
    private boolean isEditingCard() {
        return getIntent().getIntExtra("extraActionCard", 0) == 1;
    }

    /**
     * For a picker value of "2026/07" the year field gets "26" and the month "07"; a string
     * without a slash throws on dates[1].
     */
    private void fillExpiration(String expiration) {
        String dates[] = expiration.split("/");

        expirationYearText.setText(dates[0].substring(2));
        expirationMonthText.setText(dates[1]);
    }

    /**
     * Checks run in order, and each failure shows a toast and returns without saving; the
     * 16-character check must come before substring(0, 6), which would throw on a shorter number.
     */
    private void saveNewCard(String recipient, String cardHolderName, String expirationDate) {
        if (recipient.length() != 16) {
            new CustomToast(this, getString(2131952212));
            return;
        }

        // A non-deleted card with the same number blocks the save; a deleted one is reused below.
        BankCard bankCard = this.cardRepository.getCardByNumber(recipient);
        if (bankCard != null && !bankCard.isDeleted()) {
            new CustomToast(this, getString(2131952148));
            return;
        }

        if (expirationDate.length() != 4) {
            new CustomToast(this, getString(2131952204));
            return;
        }

        String bankCode = BankLogoResolver.findBankByCardPrefix(recipient.substring(0, 6));
        Bank bank = this.cardRepository.getBank(bankCode);
        // An unrecognised prefix falls back to the bank stored under the code ETC.
        if (bank == null) {
            bank = this.cardRepository.getBank("ETC");
        }

        // Reusing the deleted record updates its title and expiry and marks it for an UPDATE sync,
        // instead of creating a second record with SAVE status.
        if (bankCard != null) {
            bankCard.setTitle(cardHolderName);
            bankCard.setExpirationDate(expirationDate);
            bankCard.setSyncStatus(SyncStatus.UPDATE.getValue());
        } else
            bankCard = new BankCard(bank.getId(), null, recipient, null, expirationDate, cardHolderName, null, null, null, null, SyncStatus.SAVE);

        long id = this.cardRepository.insertCard(bankCard);
        // The caller receives the stored card, reloaded by the id insertCard returned, under the
        // BankCard extra.
        setResult(Activity.RESULT_OK, new Intent().putExtra("BankCard", this.cardRepository.getCardById(id)));
        finish();
    }

    /**
     * Unlike saveNewCard, the expiry may be any length when the card has a CIF, and an unknown
     * bank aborts rather than falling back; the resolved bank serves only as this check. The
     * result carries no data.
     */
    private void updateCard(String pan, String expirationDate) {
        if (pan.length() != 16) {
            new CustomToast(this, getString(2131952212));
            return;
        }

        if (expirationDate.length() != 4 && !hasCif()) {
            new CustomToast(this, getString(2131952204));
            return;
        }

        String bankCode = BankLogoResolver.findBankByCardPrefix(pan.substring(0, 6));
        Bank bank = this.cardRepository.getBank(bankCode);
        if (bank == null) {
            new CustomToast(this, getString(2131952192));
            return;
        }

        // The number is read again from the widget, which holds the same value
        // onOptionsItemSelected passed in as pan.
        card.setPan(this.recipientText.getRecipient());
        card.setTitle(this.titleText.getText().toString());
        card.setExpirationDate(expirationDate);
        card.setSyncStatus(SyncStatus.UPDATE.getValue());
        this.cardRepository.updateCardRecord(card);
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558433);
        ButterKnife.bind(this);

        recipientText.setRecipientType(DestinationType.CARD.name());

        if (isEditingCard()) {
            this.recipientText.setEnabled(false);
            this.toolbarTitle.setText(this.getString(2131952111));

            this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            this.getSupportActionBar().setDisplayShowTitleEnabled(false);
            // A missing id becomes -1; if no card is found the fields are left empty.
            long id = getIntent().getLongExtra("extraId", -1);
            card = this.cardRepository.getCardById(id);
            if (card != null) {
                this.recipientText.setRecipient(card.getPan());
                this.titleText.setText(card.getTitle());

                // The stored expiry is split as two characters of year then two of month, the
                // reverse of readExpiration, so "2607" fills 26 and 07.
                if (card.getExpirationDate() != null && !TextUtils.isEmpty(card.getExpirationDate())) {
                    expirationYearText.setText(card.getExpirationDate().substring(0, 2));
                    expirationMonthText.setText(card.getExpirationDate().substring(2, 4));
                }

                if (hasCif()) {
                    this.recipientText.setEnabled(false);
                    this.expirationYearText.setEnabled(false);
                    this.expirationMonthText.setEnabled(false);
                }
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(2131623942, menu);
        return true;
    }

    /**
     * Bound to the year field, the month field and the section view, so a tap on any of them opens
     * the picker seeded with the current date; the chosen value arrives in fillExpiration.
     */
    @OnClick
    protected void onExpirationSectionClick() {
        Calendar calendar = Calendar.getInstance();
        DatePickerDialogFragment dialog = DatePickerDialogFragment.newInstanceFromCalendar(this.getString(2131952925), calendar,
                false, this::fillExpiration);

        dialog.show(this.getSupportFragmentManager(), "date");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the accept item is handled here; all others go to the base activity.
        if (item.getItemId() != R.id.accept_menu_item)
            return super.onOptionsItemSelected(item);

        String recipient = recipientText.getRecipient();
        String title = titleText.getText().toString();

        String expirationDate = readExpiration();

        if (!isEditingCard())
            this.saveNewCard(recipient, title, expirationDate);
        else
            this.updateCard(recipient, expirationDate);
        return true;
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return null;
    }
}
