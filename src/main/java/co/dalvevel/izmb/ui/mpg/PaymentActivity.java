/*
 * Runs a merchant payment started from a URI. It reads the merchant and reference query parameters
 * and fetches the purchase details. The user picks a source deposit or card, enters the password
 * in CardInfoActivity, and the purchase is submitted and passed to a receipt screen. The progress
 * dialog created in setupDeposits is reused for both the purchase-info request and the purchase
 * request, and fields filled by showPurchaseInfo and onContinue carry state between the steps.
 * Adding a card, logging in to the bank and entering the password happen in other activities,
 * whose results come back to onActivityResult under separate request codes.
 */
package co.dalvevel.izmb.ui.mpg;

import dagger.android.AndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.deposits.DepositsViewModel;
import app.helpers.ListUtils;
import app.helpers.ResponseHandler;
import app.helpers.TextUtils2;
import app.helpers.ViewUtils;

import responses.ResponseDate;
import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.cardotp.CardOTPPasswordType;
import co.dalvevel.izmb.api.model.mpg.PurchaseInfoResponse;
import co.dalvevel.izmb.api.model.mpg.PurchaseResponse;
import co.dalvevel.izmb.db.entity.BankCard;
import co.dalvevel.izmb.model.Deposit;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;
import co.dalvevel.izmb.ui.bank.deposits.cardaddition.AddCardActivity;
import co.dalvevel.izmb.ui.common.BaseActivity;
import co.dalvevel.izmb.ui.common.DepositsAdapter;
import co.dalvevel.izmb.ui.login.BankLoginActivity;
import co.dalvevel.izmb.ui.modernservices.AddCardDialog;
import co.dalvevel.izmb.ui.transfer.card.CardInfoActivity;
import co.dalvevel.izmb.widget.CustomToast;

import java.util.List;

public class PaymentActivity extends BaseActivity
        implements HasSupportFragmentInjector {

    /**
     * Request codes that tell apart the results of the add-card, bank-login and password screens
     * in onActivityResult.
     */
    private static final int UI_REQUEST_ADD_CARD = 0x3E9;
    private static final int UI_REQUEST_BANK_LOGIN = 0x3EA;
    private static final int UI_REQUEST_PASSWORD = 0x3EB;

    @BindView(R.id.layout_root)
    ViewGroup root;

    @BindView(R.id.ll_sourceAccounts)
    ViewGroup sourceAccountsLayout;

    @BindView(R.id.spinner_sources)
    Spinner depositsSpinner;

    @BindView(R.id.tv_amount)
    TextView tvAmount;

    @BindView(R.id.tv_merchantCode)
    TextView tvMerchantCode;

    @BindView(R.id.tv_merchantTitle)
    TextView tvMerchantTitle;

    @BindView(R.id.tv_terminalCode)
    TextView tvTerminalCode;

    @BindView(R.id.tv_terminalTitle)
    TextView tvTerminalTitle;

    @BindView(R.id.btn_addNewCard)
    Button btnAddCard;

    /**
     * Both response callbacks pass each finished LiveResponse here together with a success
     * callback.
     */
    ResponseHandler liveResponseHandler;

    PurchaseViewModel paymentViewModel;

    DepositsViewModel depositsViewModel;

    private DepositsAdapter depositsAdapter;
    private ProgressDialog progressDialog;
    private String merchantTitle;
    private Uri uri;
    /**
     * Starts at 0 and is replaced by the transaction amount once purchase info arrives; onContinue
     * sends it as text, so continuing earlier sends "0".
     */
    private long amount = 0;
    private String merchantCode;
    private String terminalTitle;
    private String terminalCode;
    /**
     * Filled from the purchase info response and passed unchanged to requestPurchase.
     */
    private String transactionSerial;
    private String referenceCode;
    /**
     * Set in onContinue from the chosen deposit, and read later by submitPurchase and openReceipt.
     */
    private String sourceDepositNumber;
    private String traceNumber;
    /**
     * Taken from purchase info and only passed on to the receipt screen.
     */
    private String redirectUrl;

    /**
     * A query parameter missing from the URI comes back as null and goes to the request as null;
     * progressDialog must already exist, which setupDeposits ensures.
     */
    private void loadPurchaseInfo() {
        merchantCode = getQueryParam("m");
        referenceCode = getQueryParam("ref");

        progressDialog.show();

        paymentViewModel.getPurchaseInfo(merchantCode, referenceCode)
                .observe(this, this::onPurchaseInfoResponse);
    }

    private String getOtpDescription() {
        return getString(R.string.payment_otp_description);
    }

    private String getQueryParam(String param) {
        return uri.getQueryParameter(param);
    }

    /**
     * Creates the progress dialog that the later purchase requests show, then fills the spinner's
     * adapter from the deposits LiveData.
     */
    private void setupDeposits() {
        progressDialog = ViewUtils.createProgressDialog(this, false, getString(R.string.loading_deposits_progress_message));
        depositsAdapter = new DepositsAdapter(this);
        depositsSpinner.setAdapter(depositsAdapter);

        depositsViewModel.loadDeposits(false, true, true)
                .observe(this, this::showDeposits);
    }

    /**
     * The callback's argument is ignored; the data is read from the original response that the
     * lambda captured.
     */
    private void handlePurchaseInfo(LiveResponse liveResponse, LiveResponse liveResponse2) {
        showPurchaseInfo((PurchaseInfoResponse) liveResponse.getData());
    }

    /**
     * In-progress emissions are skipped; any other status closes the progress dialog and passes
     * the response to the handler with handlePurchaseInfo as the success callback.
     */
    private void onPurchaseInfoResponse(LiveResponse liveResponse) {
        if (liveResponse.getLiveStatus() != LiveResponseStatus.IN_PROGRESS) {
            progressDialog.dismiss();

            liveResponseHandler.handleResponse(this,
                    data -> handlePurchaseInfo(liveResponse, data),
                    liveResponse);
        }
    }

    /**
     * equals is called on the deposit's own number, so a null number to look for simply never
     * matches.
     */
    private static boolean matchesDepositNumber(String number, Deposit d) {
        return d.getDepositNumber().equals(number);
    }

    /**
     * Replaces the adapter's content on every emission and tries to preselect the deposit whose
     * number equals the source extra.
     */
    private void showDeposits(List<Deposit> list) {
        depositsAdapter.clear();
        if (list != null) {
            depositsAdapter.addAll(list);

            String depositNumber = getIntent().getStringExtra("source");

            depositsSpinner.setSelection(list.indexOf(ListUtils.findFirst(list, d -> matchesDepositNumber(depositNumber, d))));
        }

        // This checks the adapter after the update, so a null list and an empty list both end with
        // the add-card button shown and the source section hidden.
        boolean empty = depositsAdapter.isEmpty();
        if (empty) {
            btnAddCard.setVisibility(View.VISIBLE);
            sourceAccountsLayout.setVisibility(View.GONE);
        } else {
            btnAddCard.setVisibility(View.GONE);
            sourceAccountsLayout.setVisibility(View.VISIBLE);
        }
    }

    private void openBankLogin() {
        startActivityForResult(new Intent(this, BankLoginActivity.class), UI_REQUEST_BANK_LOGIN);
    }

    private void openAddCard() {
        startActivityForResult(new Intent(this, AddCardActivity.class), UI_REQUEST_ADD_CARD);
    }

    private void handlePurchaseResult(LiveResponse liveResponse, LiveResponse liveResponse2) {
        openReceipt((PurchaseResponse) liveResponse.getData());
    }

    /**
     * Same gating as onPurchaseInfoResponse; only a finished response can lead on to the receipt.
     */
    private void onPurchaseResult(LiveResponse liveResponse) {
        if (liveResponse.getLiveStatus() != LiveResponseStatus.IN_PROGRESS) {
            progressDialog.dismiss();

            liveResponseHandler.handleResponse(this,
                    data -> handlePurchaseResult(liveResponse, data),
                    liveResponse);
        }
    }

    /**
     * Combines the values kept from showPurchaseInfo and onContinue with the password, CVV2 and
     * expiry returned by the password screen.
     */
    private void submitPurchase(String password, String cvv2, String expiry) {
        progressDialog.show();

        paymentViewModel.requestPurchase(merchantCode, terminalCode, referenceCode,
                sourceDepositNumber, transactionSerial, traceNumber, sourceDepositNumber, password, cvv2, expiry)
                .observe(this, this::onPurchaseResult);
    }

    private void showPurchaseInfo(PurchaseInfoResponse purchaseInfoResponse) {
        // The root layout is made visible before validation, so it is shown even on the path that
        // finishes with an error toast.
        root.setVisibility(View.VISIBLE);

        // A response without a transaction or a purchase status is treated the same as no response
        // at all.
        if (purchaseInfoResponse == null || purchaseInfoResponse.getTransaction() == null || purchaseInfoResponse.getPurchaseStatus() == null) {
            new CustomToast(this, getString(R.string.error_invalid_purchase)).show();
            finish();
        } else {
            // Stores every value that later requests and the receipt need; the merchant code read
            // from the URI is overwritten by the one the server returns.
            amount = purchaseInfoResponse.getTransaction().getAmount();

            traceNumber = purchaseInfoResponse.getTraceNumber();

            merchantTitle = purchaseInfoResponse.getMerchantTitle();
            merchantCode = purchaseInfoResponse.getMerchantCode();

            terminalTitle = purchaseInfoResponse.getTerminalTitle();
            terminalCode = purchaseInfoResponse.getTerminalCode();

            transactionSerial = purchaseInfoResponse.getTransaction().getSerial();

            redirectUrl = purchaseInfoResponse.getRedirectUrl();

            // Each label is filled from a format string with the value after valueOrDash; the long
            // amount is turned into text first.
            tvAmount.setText(getString(R.string.amountFormat, TextUtils2.valueOrDash(String.valueOf(purchaseInfoResponse.getTransaction().getAmount()))));
            tvMerchantTitle.setText(getString(R.string.merchantTitleFormat, TextUtils2.valueOrDash(purchaseInfoResponse.getMerchantTitle())));
            tvMerchantCode.setText(getString(R.string.merchantCodeFormat, TextUtils2.valueOrDash(purchaseInfoResponse.getMerchantCode())));
            tvTerminalTitle.setText(getString(R.string.terminalTitleFormat, TextUtils2.valueOrDash(purchaseInfoResponse.getTerminalTitle())));
            tvTerminalCode.setText(getString(R.string.terminalCodeFormat, TextUtils2.valueOrDash(purchaseInfoResponse.getTerminalCode())));
        }
    }

    /**
     * Passes on the stored purchase details together with the response's status, amount, date and
     * follow-up code; the TxSerial extra carries the reference code from the URI.
     */
    private void openReceipt(PurchaseResponse purchaseResponse) {
        Intent intent = new Intent(this, PaymentGatewayReceiptActivity.class)
                .putExtra("Status", purchaseResponse.isSuccessful())
                .putExtra("Source", sourceDepositNumber)
                .putExtra("Merchant", merchantTitle)
                .putExtra("MerchantCode", merchantCode)
                .putExtra("Terminal", terminalTitle)
                .putExtra("TerminalCode", terminalCode)
                .putExtra("RedirectUrl", redirectUrl)
                .putExtra("Amount", String.valueOf(purchaseResponse.getAmount()))
                .putExtra("Date", ResponseDate.from(purchaseResponse).toDateString())
                .putExtra("FollowupCode", purchaseResponse.getFollowupCode())
                .putExtra("TxSerial", referenceCode)
                .putExtra("TraceNumber", traceNumber);

        startActivity(intent);

        // Finishing after the receipt starts removes the payment form from the back stack.
        finish();
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request codes not listed here are ignored once the base class has seen them.
        switch (requestCode) {
            case UI_REQUEST_ADD_CARD:
                // A successful add-card result shows the source section even if no card comes
                // back, and a BankCard that does come back is appended to the adapter.
                if (resultCode == RESULT_OK) {
                    btnAddCard.setVisibility(View.GONE);
                    sourceAccountsLayout.setVisibility(View.VISIBLE);

                    if (data != null) {
                        BankCard card = (BankCard) data.getSerializableExtra("BankCard");

                        if (card != null) {
                            depositsAdapter.add(card);
                        }
                    }
                }
                break;
            case UI_REQUEST_BANK_LOGIN:
                // A successful bank login only switches the layout; the deposits are not reloaded
                // here.
                if (resultCode == RESULT_OK) {
                    btnAddCard.setVisibility(View.GONE);
                    sourceAccountsLayout.setVisibility(View.VISIBLE);
                }
                break;
            case UI_REQUEST_PASSWORD:
                // The purchase is submitted only when the password screen returns OK with data,
                // which carries the internet password, expiry date and CVV2.
                if (resultCode == RESULT_OK && data != null) {
                    String password = data.getStringExtra("InternetPassword");
                    String expiry = data.getStringExtra("ExpirationDate");
                    String cvv2 = data.getStringExtra("CVV2");

                    submitPurchase(password, cvv2, expiry);
                }
                break;
        }
    }

    @OnClick(R.id.btn_addNewCard)
    public void onAddNewCardClick() {
        // openBankLogin and openAddCard are handed to the dialog as its two callbacks; each screen
        // reports back through onActivityResult.
        AddCardDialog.newInstance(() -> openBankLogin(), () -> openAddCard())
                .show(getFragmentManager(), null);
    }

    @OnClick(R.id.btn_continue)
    public void onContinue(View view) {
        // A spinner with nothing selected reports -1 (AdapterView.INVALID_POSITION), which is
        // mapped to no deposit.
        Deposit deposit = depositsSpinner.getSelectedItemPosition() == -1
                ? null
                : depositsAdapter.getItem(depositsSpinner.getSelectedItemPosition());

        if (deposit == null) {
            new CustomToast(this, getString(R.string.payment_source_not_selected));
        } else {
            // The chosen number is kept in a field because the password result arrives later, in a
            // separate onActivityResult call.
            sourceDepositNumber = deposit.getDepositNumber();

            // CardInfoActivity receives the card id, the screen title, the OTP description, the
            // PURCHASE password type and the amount as text, and its result returns under
            // UI_REQUEST_PASSWORD.
            startActivityForResult(new Intent(this, CardInfoActivity.class)
                            .putExtra("CardId", deposit.getDepositId())
                            .putExtra("ToolbarTitle",
                                    getString(R.string.payment_screen_title))
                            .putExtra("OtpDescription", getOtpDescription())
                            .putExtra("PassActionType",
                                    CardOTPPasswordType.PURCHASE.name())
                            .putExtra("Amount", String.valueOf(amount)),
                    UI_REQUEST_PASSWORD
            );
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        ButterKnife.bind(this);
        // setupDeposits must run before loadPurchaseInfo because it creates the progress dialog
        // that loadPurchaseInfo shows.
        setupDeposits();

        uri = getIntent().getData();
        // Without launch data no purchase info is requested, so only the deposit list loads.
        if (uri != null) {
            loadPurchaseInfo();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing here stops a dialog that is still showing from outliving the activity's
        // window.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return null;
    }
}
