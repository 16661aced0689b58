/*
 * Shows the outcome of a transfer as a receipt built from Intent extras, and lets the user share
 * it as an image or as text. onCreate binds views with ButterKnife, fills each row, resolves bank
 * logos and labels through BankLogoResolver and the injected depositsViewModel, and hides rows
 * whose extras are missing. The share methods read back what onCreate put on screen, so row
 * visibility set there decides what the text share includes. Items from both the options menu and
 * a popup menu land in onOptionsItemSelected.
 */
package co.dalvevel.izmb.ui.transfer;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.deposits.DepositsViewModel;
import app.helpers.BankLogoResolver;
import app.helpers.ShareUtils;
import app.helpers.TextUtils2;
import app.helpers.ViewUtils;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.db.entity.Bank;
import co.dalvevel.izmb.db.entity.BankAccount;
import co.dalvevel.izmb.ui.common.BaseActivity;
import co.dalvevel.izmb.widget.CustomToast;

import dagger.android.AndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import java.text.DecimalFormat;
import java.util.List;

public class ReceiptActivity extends BaseActivity implements HasSupportFragmentInjector {
    @BindView(R.id.background)
    View background;
    @BindView(R.id.statusText)
    TextView statusText;
    @BindView(R.id.sourceTitle)
    TextView sourceTitle;
    @BindView(R.id.sourceText)
    TextView sourceText;
    @BindView(R.id.table)
    TableLayout table;
    @BindView(R.id.destinationRow)
    TableRow destinationRow;
    @BindView(R.id.destinationTitle)
    TextView destinationTitle;
    @BindView(R.id.destinationText)
    TextView destinationText;
    @BindView(R.id.holderRow)
    TableRow holderRow;
    @BindView(R.id.destinationHolderTitle)
    TextView destinationHolderTitle;
    @BindView(R.id.destinationHolderText)
    TextView destinationHolderText;
    @BindView(R.id.dateTitle)
    TextView dateTitle;
    @BindView(R.id.dateText)
    TextView dateText;
    @BindView(R.id.tvRegisterDate)
    TextView tvRegisterDate;
    @BindView(R.id.tbRegisterDate)
    View tbRegisterDate;
    @BindView(R.id.followupCodeTitle)
    TextView followupCodeTitle;
    @BindView(R.id.followupCodeText)
    TextView followupCodeText;
    @BindView(R.id.amountTitle)
    TextView amountTitle;
    @BindView(R.id.amountText)
    TextView amountText;
    @BindView(R.id.noteText)
    TextView noteText;
    @BindView(R.id.tvWarning)
    TextView tvWarning;
    @BindView(R.id.trCustomField)
    TableRow trCustomField;
    @BindView(R.id.tvCustomFieldTitle)
    TextView tvCustomFieldTitle;
    @BindView(R.id.tvCustomField)
    TextView tvCustomField;
    @BindView(R.id.trDescription)
    TableRow trDescription;
    @BindView(R.id.tvDescriptionTitle)
    TextView tvDescriptionTitle;
    @BindView(R.id.tvDescription)
    TextView tvDescription;
    @BindView(R.id.trPayId)
    TableRow trPayId;
    @BindView(R.id.tvPayId)
    TextView tvPayId;

    /**
     * Supplies the user's bank accounts in onCreate and Bank lookups in formatBankLabel; both read
     * it without a null check.
     */
    DepositsViewModel depositsViewModel;

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return null;
    }

    /**
     * Turns an account or card number into "number (bank name)", returning null for null input and
     * the bare number when no Bank is found.
     */
    private String formatBankLabel(String accountNo) {
        if (accountNo == null) return null;

        // A value starting with "ir" in any case is looked up by the three characters at indices 4
        // to 6, anything else by its first six characters; for "1234567890123456" that prefix is
        // "123456". The input must be at least 7 or 6 characters long respectively, or substring
        // throws.
        Bank bank = depositsViewModel.getBank(accountNo.toLowerCase().startsWith("ir") ?
                BankLogoResolver.findBankByCode(accountNo.substring(4, 7)) :
                BankLogoResolver.findBankByCardPrefix(accountNo.substring(0, 6)));
        if (bank == null) return accountNo;
        return String.format("%s (%s)", accountNo, TextUtils2.valueOrDash(bank.getName()));
    }

    private void shareReceiptAsImage() {
        // The background is white only for the capture, giving the shared image an opaque
        // backdrop, and is set back to transparent afterwards whether or not the capture produced
        // an intent.
        background.setBackgroundColor(Color.WHITE);
        Intent intent = ShareUtils.createImageIntent(this, background);
        // A null intent means no image could be produced; a CustomToast is created with the error
        // text instead of opening the chooser.
        if (intent == null)
            new CustomToast(this, getString(R.string.error));
        else
            startActivity(Intent.createChooser(intent, getString(R.string.share_receipt)));
        background.setBackgroundColor(Color.parseColor("#00000000"));
    }

    /**
     * Rebuilds the receipt as plain text, one "label: value" line per row, read straight from the
     * views onCreate filled.
     */
    private void shareReceiptAsText() {
        StringBuilder sb = new StringBuilder();
        sb.append(statusText.getText());
        sb.append("\n");
        // Source and destination titles go through cleanTitleText so their colon text is not
        // doubled by formatLabelValue's own ": "; the holder and custom field titles are used as
        // they are.
        sb.append(formatLabelValue(cleanTitleText(sourceTitle.getText()), sourceText.getText()));
        sb.append("\n");

        // Only visibility is checked. A row removed from the table for a "09" destination is also
        // set to GONE, so it is left out.
        if (destinationRow.getVisibility() == View.VISIBLE) {
            sb.append(formatLabelValue(cleanTitleText(destinationTitle.getText()), destinationText.getText()));
            sb.append("\n");
        }

        if (holderRow.getVisibility() == View.VISIBLE) {
            sb.append(formatLabelValue(destinationHolderTitle.getText(), destinationHolderText.getText()));
            sb.append("\n");
        }

        if (trCustomField.getVisibility() == View.VISIBLE) {
            sb.append(formatLabelValue(tvCustomFieldTitle.getText(), tvCustomField.getText()));
            sb.append("\n");
        }

        sb.append(formatLabelValue(amountTitle.getText(), amountText.getText()));
        sb.append("\n");
        sb.append(formatLabelValue(dateTitle.getText(), dateText.getText()));
        sb.append("\n");
        sb.append(formatLabelValue(followupCodeTitle.getText(), followupCodeText.getText()));
        sb.append("\n");

        // The note line comes last with no trailing newline; onCreate makes it visible only when
        // the transfer succeeded and a Note extra was given.
        if (noteText.getVisibility() == View.VISIBLE) {
            sb.append(noteText.getText());
        }

        Intent shareIntent = TextUtils2.createShareIntent(getString(R.string.receipt), sb.toString());

        startActivity(Intent.createChooser(shareIntent, getString(R.string.share_receipt)));
    }

    /**
     * Pops up menu_deposit_details anchored to the toolbar and sends its clicks through
     * onOptionsItemSelected, so they share one switch with the options menu.
     */
    private void showOverflowMenu() {
        PopupMenu menu = new PopupMenu(this, toolbar);
        menu.inflate(R.menu.menu_deposit_details);
        menu.setOnMenuItemClickListener(this::onOptionsItemSelected);
        menu.show();
    }

    /**
     * String.format renders each CharSequence with toString, so a null label or value appears as
     * the text "null".
     */
    private String formatLabelValue(CharSequence label, CharSequence value) {
        return String.format("%s: %s", label, value);
    }

    /**
     * Sets the close icon on the toolbar and tints the start drawable of six titles with the
     * theme's accent color; each of those titles must have a start drawable in the layout, since
     * index 0 is read without a null check.
     */
    private void tintTitleIcons() {
        int accentColor = ViewUtils.resolveThemeData(this, R.attr.colorAccent);
        toolbar.setNavigationIcon(R.drawable.ic_clear_24);

        destinationTitle.getCompoundDrawablesRelative()[0].setColorFilter(accentColor, PorterDuff.Mode.SRC_ATOP);
        destinationHolderTitle.getCompoundDrawablesRelative()[0].setColorFilter(accentColor, PorterDuff.Mode.SRC_ATOP);
        amountTitle.getCompoundDrawablesRelative()[0].setColorFilter(accentColor, PorterDuff.Mode.SRC_ATOP);
        dateTitle.getCompoundDrawablesRelative()[0].setColorFilter(accentColor, PorterDuff.Mode.SRC_ATOP);
        followupCodeTitle.getCompoundDrawablesRelative()[0].setColorFilter(accentColor, PorterDuff.Mode.SRC_ATOP);
        tvDescriptionTitle.getCompoundDrawablesRelative()[0].setColorFilter(accentColor, PorterDuff.Mode.SRC_ATOP);
    }

    /**
     * Strips colon text from a title so it can be joined with ": "; null stays null.
     */
    private String cleanTitleText(CharSequence text) {
        if (text == null)
            return null;
        // The deposit-colon string is removed before the bare colon string; if it contains the
        // colon, the reverse order would break its match and leave the rest of it behind.
        return text.toString().replace(getString(R.string.widget_deposit_colon), "").replace(getString(R.string.colon), "").trim();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_receipt);
        // Views must be bound before tintTitleIcons and every setter below, since the fields are
        // null until ButterKnife.bind runs.
        ButterKnife.bind(this);
        tintTitleIcons();

        Intent intent = getIntent();
        // IsCard switches the source and destination titles to their card labels and masks the
        // source number with TextUtils2.maskCardNumber.
        boolean isCard = intent.getBooleanExtra("IsCard", false);

        if (isCard) {
            sourceTitle.setText(getString(R.string.widget_card_number_mask));
            destinationTitle.setText(getString(R.string.card_colon));
        }
        String source = intent.getStringExtra("Source");
        if (source != null)
            sourceText.setText(isCard ? TextUtils2.maskCardNumber(source) : source);

        List<BankAccount> accounts = depositsViewModel.getBankAccounts();
        // getLogoResource returns 0 for no match, which triggers the account search below and, if
        // that also fails, leaves sourceTitle without a logo.
        int logo = BankLogoResolver.getLogoResource(this, source);
        // The user's own accounts get the home bank logo
        if (logo == 0) {
            for (BankAccount account : accounts) {
                if (account.getDepositNumber().equals(source)) {
                    logo = R.drawable.logo_home_bank;
                    break;
                }
            }
        }
        if (logo != 0) {
            Drawable drawable = ContextCompat.getDrawable(this, logo);
            sourceTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        }

        // The status line may be set up to three times, each later rule overriding: success or
        // fail from Status, then the IBAN success text for a destination starting with "ir", then
        // any Title extra.
        boolean status = intent.getBooleanExtra("Status", false);
        statusText.setText(status ? getString(R.string.success) : getString(R.string.fail));

        String destination = intent.getStringExtra("Destination");
        if (destination != null && destination.toLowerCase().startsWith("ir"))
            statusText.setText(status ? getString(R.string.sheba_success) : getString(R.string.fail));

        String title = intent.getStringExtra("Title");
        if (title != null)
            statusText.setText(title);

        logo = BankLogoResolver.getLogoResource(this, destination);
        if (logo == 0) {
            for (BankAccount account : accounts) {
                if (account.getDepositNumber().equals(destination)) {
                    logo = R.drawable.logo_home_bank;
                    break;
                }
            }
        }
        if (logo != 0) {
            Drawable drawable = ContextCompat.getDrawable(this, logo);
            destinationTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        }

        // Destination title precedence: a DestinationTitle extra, else the deposit label when
        // IsDestinationDeposit is true, else whatever IsCard or the layout left.
        String destTitle = intent.getStringExtra("DestinationTitle");
        if (destTitle != null)
            destinationTitle.setText(destTitle);
        else if (intent.getBooleanExtra("IsDestinationDeposit", false))
            destinationTitle.setText(getString(R.string.deposit_colon));

        destinationText.setText(formatBankLabel(destination));
        destinationRow.setVisibility(TextUtils2.isEmpty(destination) ? View.GONE : View.VISIBLE);

        String holder = intent.getStringExtra("DestinationHolder");
        destinationHolderText.setText(TextUtils2.valueOrDash(holder));
        holderRow.setVisibility(TextUtils2.isEmpty(holder) ? View.GONE : View.VISIBLE);

        // Drop the destination row when the destination is a phone number
        if (destination != null && destination.startsWith("09")) {
            table.removeView(destinationRow);
            destinationRow.setVisibility(View.GONE);
        }

        dateText.setText(intent.getStringExtra("Date"));

        // A non-empty EffectiveDate replaces the Date extra and switches the title to the
        // payment-date label.
        String effectiveDate = intent.getStringExtra("EffectiveDate");
        if (effectiveDate != null && !effectiveDate.isEmpty()) {
            dateText.setText(effectiveDate);
            dateTitle.setText(getString(R.string.date_of_payment));
        }

        String registerDate = intent.getStringExtra("RegisterDate");
        tvRegisterDate.setText(registerDate);
        // Only null hides the register-date row; an empty string still shows it.
        tbRegisterDate.setVisibility(registerDate == null ? View.GONE : View.VISIBLE);

        followupCodeText.setText(intent.getStringExtra("FollowupCode"));

        DecimalFormat df = new DecimalFormat("###,###");
        // The Amount extra must be a plain integer string: null, a decimal point or grouping
        // commas make Long.parseLong throw. For "1500000" the pattern groups by three, giving
        // "1,500,000" followed by the toman label, with the separator taken from the default
        // locale.
        amountText.setText(String.format("%s %s", df.format(Long.parseLong(intent.getStringExtra("Amount"))), getString(R.string.toman)));

        String note = intent.getStringExtra("Note");
        // A note is shown only for a successful transfer; a failed one hides it even if Note was
        // sent.
        if (!status || note == null)
            noteText.setVisibility(View.GONE);
        else {
            noteText.setText(note);
            noteText.setVisibility(View.VISIBLE);
        }

        String warning = intent.getStringExtra("Warning");
        tvWarning.setText(warning);

        String customFieldTitle = intent.getStringExtra("CustomFieldTitle");
        // The custom field row depends only on its title; with a title and no CustomField value
        // the row shows an empty value.
        if (customFieldTitle != null) {
            tvCustomFieldTitle.setText(customFieldTitle);
            trCustomField.setVisibility(View.VISIBLE);
            String customField = intent.getStringExtra("CustomField");
            tvCustomField.setText(customField);
        } else
            trCustomField.setVisibility(View.GONE);

        String description = intent.getStringExtra("Description");
        // Unlike PayId, an empty Description still shows its row; only null hides it.
        trDescription.setVisibility(description == null ? View.GONE : View.VISIBLE);
        tvDescription.setText(description);

        String payId = getIntent().getStringExtra("PayId");
        trPayId.setVisibility(payId == null || payId.isEmpty() ? View.GONE : View.VISIBLE);
        tvPayId.setText(payId);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_receipt, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.share:
                shareReceiptAsImage();
                return true;
            case R.id.shareText:
                shareReceiptAsText();
                return true;
            case R.id.copyText:
                showOverflowMenu();
                return true;
            // The home item returns RESULT_OK to the caller before finishing.
            case android.R.id.home:
                setResult(RESULT_OK);
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
