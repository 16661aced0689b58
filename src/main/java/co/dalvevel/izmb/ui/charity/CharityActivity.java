/*
 * Screen for donating to a charity from a chosen deposit or card. onCreate loads deposits and
 * charities into two spinners and can preselect a source, charity and amount from Intent extras.
 * Continue validates the choices and starts a password screen (type 0) or a card-details screen
 * (type 1) for a result. onActivityResult then submits the donation through DonateViewModel, and
 * the observed response leads to a receipt screen, after which this activity finishes with
 * RESULT_OK. pendingResultIntent keeps the password result so that onLoggedIn can submit the
 * account donation again.
 */
package co.dalvevel.izmb.ui.charity;

import charity.DonateViewModel;

import screen.HomeViewModel;

import dagger.android.support.HasSupportFragmentInjector;

import dagger.android.AndroidInjector;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.deposits.DepositsViewModel;
import app.helpers.AmountInWords;
import app.helpers.AnalyticsTracker;
import app.helpers.ListUtils;
import app.helpers.ResponseHandler;
import app.helpers.ViewUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.cardotp.CardOTPPasswordType;
import co.dalvevel.izmb.api.model.charity.CharitiesResponse;
import co.dalvevel.izmb.api.model.charity.DonateResponse;
import co.dalvevel.izmb.api.model.ticket.TicketType;
import co.dalvevel.izmb.api.model.transfer.TransferType;
import co.dalvevel.izmb.db.entity.BankCard;
import co.dalvevel.izmb.model.Deposit;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;
import co.dalvevel.izmb.ui.bank.deposits.cardaddition.AddCardActivity;
import co.dalvevel.izmb.ui.common.BaseActivity;
import co.dalvevel.izmb.ui.common.DepositsAdapter;
import co.dalvevel.izmb.ui.login.BankLoginActivity;
import co.dalvevel.izmb.ui.modernservices.AddCardDialog;
import co.dalvevel.izmb.ui.transfer.ReceiptActivity;
import co.dalvevel.izmb.ui.transfer.card.CardInfoActivity;
import co.dalvevel.izmb.ui.transfer.deposit.TransferPasswordActivity;
import co.dalvevel.izmb.widget.MyFormattedEditText;
import co.dalvevel.izmb.widget.CustomToast;

import responses.ResponseDate;
import java.util.List;

public class CharityActivity extends BaseActivity implements HasSupportFragmentInjector {


    @BindView(R.id.depositsSpinner)
    Spinner depositsSpinner;

    @BindView(R.id.tomanText)
    TextView tomanText;

    @BindView(R.id.amountText)
    MyFormattedEditText amountText;

    @BindView(R.id.charitiesSpinner)
    Spinner charitiesSpinner;

    @BindView(R.id.sourceAccountsLayout)
    ViewGroup sourceAccountsLayout;
    @BindView(R.id.btnAddCard)
    Button btnAddCard;

    /**
     * These package-private fields are assigned through CharityActivityFieldSetters.
     * viewModelFactory must be set before onCreate uses it.
     */
    ViewModelProvider.Factory viewModelFactory;
    ResponseHandler responseHandler;
    AmountInWords amountFormatter;
    AnalyticsTracker analyticsTracker;
    private DepositsViewModel depositsViewModel;
    private HomeViewModel homeViewModel;
    private DonateViewModel donateViewModel;

    private ArrayAdapter<CharitiesResponse.Charity> charitiesAdapter;
    private DepositsAdapter depositsAdapter;
    /**
     * Set only from a successful 1001 result; onLoggedIn reads TxPass, Ticket and Amount from it.
     */
    private Intent pendingResultIntent;

    private void startPasswordFlow(Deposit source, CharitiesResponse.Charity charity, String amount) {
        // Checks run in order: source, then charity, then amount. The first check that fails shows
        // its toast and nothing is launched.
        if (source == null) {
            new CustomToast(CharityActivity.this, getString(2131952176))
                    .show();
            return;
        }

        if (charity == null) {
            new CustomToast(CharityActivity.this, getString(2131952158))
                    .show();
            return;
        }
        if (TextUtils.isEmpty(amount)) {
            new CustomToast(CharityActivity.this, getString(2131952152))
                    .show();
            return;
        }

        // Type 0 goes to TransferPasswordActivity with request code 1001, and type 1 goes to
        // CardInfoActivity with 1002. Any other value launches nothing.
        switch (source.getType()) {
            case 0:
                // Amount travels with the request and is read back from the result Intent, so the
                // submitted value is the one that screen returns, not a new read of amountText.
                Intent passwordIntent = new Intent(CharityActivity.this, TransferPasswordActivity.class)
                        .putExtra("AccountId", source.getDepositId())
                        .putExtra("TransferType", TransferType.normal.toString())
                        .putExtra("TicketType", TicketType.DEPOSIT_PAYMENT.toString())
                        .putExtra("TicketMetadata", charity.getServiceId())
                        .putExtra("Amount", amount)
                ;
                startActivityForResult(passwordIntent, 1001);
                break;
            case 1:
                Intent cardIntent = new Intent(CharityActivity.this, CardInfoActivity.class)
                        .putExtra("CardId", source.getDepositId())
                        .putExtra("ToolbarTitle", getString(2131952811))
                        .putExtra("OtpDescription", getOtpDescription())
                        .putExtra("PassActionType", CardOTPPasswordType.CHARITY.name())
                        .putExtra("Amount", amount)
                ;
                startActivityForResult(cardIntent, 1002);
                break;
        }
    }

    /**
     * Hides the keyboard, shows a progress dialog and observes donate(). Each emission goes to
     * handleCardDonationResult, which keeps the dialog up until the status leaves IN_PROGRESS.
     */
    private void submitCardDonation(String source, String cardPass, String expiryDate, String cvv2, String amount, String charityId) {
        ProgressDialog progressDialog = ViewUtils.createProgressDialog(CharityActivity.this, false, getString(2131952837));
        ViewUtils.hideKeyboard(this, getCurrentFocus());
        progressDialog.show();

        donateViewModel.donate(source, cardPass, expiryDate, cvv2, amount, charityId).observe(this,
                response -> handleCardDonationResult(progressDialog, source, amount, response));
    }

    /**
     * Account path, using donateByAccount with the password and ticket returned by
     * TransferPasswordActivity. It has the same dialog handling as the card path.
     */
    private void submitDonation(String account, String txPass, String ticket, String amount, String charityId) {
        ProgressDialog progressDialog = ViewUtils.createProgressDialog(CharityActivity.this, false, getString(2131952837));
        ViewUtils.hideKeyboard(this, getCurrentFocus());
        progressDialog.show();

        donateViewModel.donateByAccount(account, txPass, ticket, amount, charityId).observe(this,
                response -> handleDonationResult(progressDialog, account, amount, response));
    }

    /**
     * Called once from onCreate; handleCharitiesResponse dismisses the dialog on the first
     * emission that is not IN_PROGRESS.
     */
    private void loadCharities() {
        ProgressDialog progressDialog = ViewUtils.createProgressDialog(CharityActivity.this, false, getString(2131952837));
        progressDialog.show();

        donateViewModel.loadCharities().observe(this,
                response -> handleCharitiesResponse(progressDialog, response));
    }

    private String getOtpDescription() {
        return getString(2131952788);
    }

    private void setupSpinners() {
        depositsAdapter = new DepositsAdapter(this);
        depositsSpinner.setAdapter(depositsAdapter);

        // Both adapters are created before any load is observed, because populateDeposits and
        // populateCharities write into them.
        charitiesAdapter = new ArrayAdapter<>(this, 2131558722);
        charitiesSpinner.setAdapter(charitiesAdapter);
    }

    private void handleCardDonationResult(ProgressDialog progressDialog, String source, String amount, LiveResponse response) {
        if (response.getLiveStatus() == LiveResponseStatus.IN_PROGRESS) return;
        progressDialog.dismiss();

        // The callback pairs the response passed on by ResponseHandler with the original response
        // to build the receipt.
        responseHandler.handleResponse(this, r -> showCardReceipt(source, response, amount, r), response);
    }

    /**
     * Destination and DestinationHolder both carry the title from destResp. FollowupCode comes
     * from srcResp when it succeeded; otherwise it is the message and error joined as
     * "message(error)", so "Denied" and "E5" give "Denied(E5)". RESULT_OK and finish report
     * completion to the launcher and leave the receipt on top.
     */
    private void showCardReceipt(String accountId, LiveResponse srcResp, String amount, LiveResponse destResp) {
        startActivity(new Intent(this, ReceiptActivity.class)
                .putExtra("Status", true)
                .putExtra("Source", accountId)
                .putExtra("Destination", ((DonateResponse) destResp.getData()).getTitle())
                .putExtra("DestinationHolder", ((DonateResponse) destResp.getData()).getTitle())
                .putExtra("Date", ResponseDate.extract(srcResp).getDate())
                .putExtra("FollowupCode", srcResp.isSuccessful() ? ((DonateResponse) srcResp.getData()).getFollowupCode() : (srcResp.getMessage() + "(" + srcResp.getError() + ")"))
                .putExtra("Amount", amount)
        );
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Builds the same receipt extras as showCardReceipt, with the account ID as Source.
     */
    private void showDonationReceipt(String accountId, LiveResponse srcResp, String amount, LiveResponse destResp) {
        startActivity(new Intent(this, ReceiptActivity.class)
                .putExtra("Status", true)
                .putExtra("Source", accountId)
                .putExtra("Destination", ((DonateResponse) destResp.getData()).getTitle())
                .putExtra("DestinationHolder", ((DonateResponse) destResp.getData()).getTitle())
                .putExtra("Date", ResponseDate.extract(srcResp).getDate())
                .putExtra("FollowupCode", srcResp.isSuccessful() ? ((DonateResponse) srcResp.getData()).getFollowupCode() : (srcResp.getMessage() + "(" + srcResp.getError() + ")"))
                .putExtra("Amount", amount)
        );
        setResult(RESULT_OK);
        finish();
    }

    private void handleDonationResult(ProgressDialog progressDialog, String accountId, String amount, LiveResponse response) {
        if (response.getLiveStatus() == LiveResponseStatus.IN_PROGRESS) return;
        progressDialog.dismiss();

        responseHandler.handleResponse(this, r -> showDonationReceipt(accountId, response, amount, r), response);
    }

    private void handleCharitiesResponse(ProgressDialog progressDialog, LiveResponse response) {
        if (response.getLiveStatus() == LiveResponseStatus.IN_PROGRESS) return;
        progressDialog.dismiss();

        // populateCharities runs only through this ResponseHandler callback.
        responseHandler.handleResponse(this, r -> populateCharities(r), response);
    }

    private void populateCharities(LiveResponse response) {
        // Clearing first means a repeated response replaces the list instead of appending to it.
        charitiesAdapter.clear();

        List<CharitiesResponse.Charity> charities = ((CharitiesResponse) response.getData()).getItems();
        for (CharitiesResponse.Charity charity : charities)
            charitiesAdapter.add(charity);

        // Preselects the first charity whose service ID equals EXTRA_SERVICE_ID from the launching
        // Intent.
        String serviceId = getIntent().getStringExtra(EXTRA_SERVICE_ID);
        CharitiesResponse.Charity selectedCharity = ListUtils.findFirst(charities, c -> matchesServiceId(serviceId, c));
        int index = charities.indexOf(selectedCharity);
        charitiesSpinner.setSelection(index);
    }

    private static boolean matchesServiceId(String serviceId, CharitiesResponse.Charity charity) {
        // A charity without a service ID never matches, and neither does a null extra, because
        // equals(null) is false.
        return charity.getServiceId() != null && charity.getServiceId().equals(serviceId);
    }

    private void openBankLogin() {
        startActivityForResult(new Intent(this, BankLoginActivity.class), 1003);
    }

    private void openAddCard() {
        startActivityForResult(new Intent(this, AddCardActivity.class), 1004);
    }

    private void populateDeposits(List<Deposit> deposits) {
        depositsAdapter.clear();
        // With a null list the adapter stays empty, so the block below shows the add-card button
        // and hides the source accounts.
        if (deposits != null) {
            depositsAdapter.addAll(deposits);

            // Preselects the deposit whose number equals EXTRA_SOURCE from the launching Intent.
            String baseDeposit = getIntent().getStringExtra(EXTRA_SOURCE);
            Deposit selectedItem = ListUtils.findFirst(deposits, a -> matchesDepositNumber(baseDeposit, a));
            int index = deposits.indexOf(selectedItem);
            depositsSpinner.setSelection(index);
        }


        // Visibility follows the adapter rather than the list, so null and empty lists both show
        // the add-card button.
        if (depositsAdapter.isEmpty()) {
            btnAddCard.setVisibility(View.VISIBLE);
            sourceAccountsLayout.setVisibility(View.GONE);
        } else {
            btnAddCard.setVisibility(View.GONE);
            sourceAccountsLayout.setVisibility(View.VISIBLE);

        }
    }

    private static boolean matchesDepositNumber(String number, Deposit deposit) {
        // Every deposit must have a non-null deposit number. A null argument never matches.
        return deposit.getDepositNumber().equals(number);
    }

    @Override
    public void onLoggedIn() {
        super.onLoggedIn();

        if (pendingResultIntent != null) {
            Deposit source = depositsAdapter.getItem(depositsSpinner.getSelectedItemPosition());
            CharitiesResponse.Charity charity = charitiesAdapter.getItem(charitiesSpinner.getSelectedItemPosition());
            String password = pendingResultIntent.getStringExtra("TxPass");
            String ticket = pendingResultIntent.getStringExtra("Ticket");
            String amount = pendingResultIntent.getStringExtra("Amount");
            submitDonation(source.getDepositNumber(), password, ticket, amount, charity.getServiceId());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Selections are read inside a try because ArrayAdapter.getItem throws for position -1,
        // meaning no selection. A failure leaves source and charity null, which blocks both
        // donation cases below.
        Deposit source = null;
        CharitiesResponse.Charity charity = null;
        try {
            source = depositsAdapter.getItem(depositsSpinner.getSelectedItemPosition());
            charity = charitiesAdapter.getItem(charitiesSpinner.getSelectedItemPosition());
        } catch (Exception e) {
            // no selection available
        }

        switch (requestCode) {
            // 1001 is the TransferPasswordActivity result. The Intent is stored before submitting
            // so that onLoggedIn can replay it.
            case 1001:
                if (resultCode == RESULT_OK && data != null && source != null && charity != null) {
                    pendingResultIntent = data;

                    String txPass = data.getStringExtra("TxPass");
                    String ticket = data.getStringExtra("Ticket");
                    String amount = data.getStringExtra("Amount");
                    submitDonation(source.getDepositNumber(), txPass, ticket, amount, charity.getServiceId());
                }
                break;
            // 1002 is the CardInfoActivity result. The selected item's number is sent as the
            // source together with the returned password, expiry date and CVV2.
            case 1002:
                if (resultCode == RESULT_OK && data != null && source != null && charity != null) {
                    String internetPass = data.getStringExtra("InternetPassword");
                    String expiryDate = data.getStringExtra("ExpirationDate");
                    String cvv2 = data.getStringExtra("CVV2");
                    String amount = data.getStringExtra("Amount");
                    submitCardDonation(source.getDepositNumber(), internetPass, expiryDate, cvv2, amount, charity.getServiceId());
                }
                break;
            // 1003 is BankLoginActivity and 1004 is AddCardActivity. On success both show the
            // source accounts, and 1004 also adds a returned BankCard to the deposits adapter.
            case 1003:
                if (resultCode == RESULT_OK) {
                    btnAddCard.setVisibility(View.GONE);
                    sourceAccountsLayout.setVisibility(View.VISIBLE);
                }
                break;
            case 1004:
                if (resultCode == RESULT_OK) {
                    btnAddCard.setVisibility(View.GONE);
                    sourceAccountsLayout.setVisibility(View.VISIBLE);
                    if (data != null) {
                        BankCard bankCard = (BankCard) data.getSerializableExtra("BankCard");
                        if (bankCard != null)
                            depositsAdapter.add(bankCard);
                    }
                }
                break;
        }
    }

    @OnClick
    public void onAddNewCardClick() {
        // The dialog receives two callbacks: one opens bank login (1003) and the other opens card
        // addition (1004).
        AddCardDialog.newInstance(this::openBankLogin, this::openAddCard).show(getFragmentManager(), null);
    }

    @OnClick
    public void onContinueClick() {
        // -1 is the spinner's no-selection position. It maps to null so that startPasswordFlow
        // shows its toast instead of getItem throwing.
        Deposit source = (depositsSpinner.getSelectedItemPosition() == -1) ? null : depositsAdapter.getItem(depositsSpinner.getSelectedItemPosition());
        CharitiesResponse.Charity charity = (charitiesSpinner.getSelectedItemPosition() == -1) ? null : charitiesAdapter.getItem(charitiesSpinner.getSelectedItemPosition());
        String amount = amountText.getAmount();
        startPasswordFlow(source, charity, amount);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558459);
        // Binding must come before setupSpinners, which attaches adapters to the bound spinners.
        ButterKnife.bind(this);

        homeViewModel = new ViewModelProvider(this, viewModelFactory).get(HomeViewModel.class);

        setupSpinners();

        donateViewModel = new ViewModelProvider(this, viewModelFactory).get(DonateViewModel.class);

        depositsViewModel = new ViewModelProvider(this, viewModelFactory).get(DepositsViewModel.class);
        depositsViewModel.loadDeposits(true, true, true).observe(this, this::populateDeposits);

        loadCharities();

        // A missing or non-positive EXTRA_AMOUNT leaves the field empty; 50000 is set as the text
        // "50000". The amount target is wired before this initial text is set.
        long amount = getIntent().getLongExtra(EXTRA_AMOUNT, 0);
        amountText.setAmountTarget(tomanText, amountFormatter);
        amountText.setText(amount > 0 ? String.valueOf(amount) : "");
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return null;
    }

    /**
     * Keys read from the launching Intent: EXTRA_SOURCE preselects a deposit by number,
     * EXTRA_AMOUNT prefills the amount, and EXTRA_SERVICE_ID preselects a charity.
     */
    static final String EXTRA_SOURCE = "source";
    static final String EXTRA_AMOUNT = "amount";
    public static final String EXTRA_SERVICE_ID = "serviceId";
}
