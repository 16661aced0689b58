/*
 * Collects a transfer from one of the user's cards to a card, an account or a mobile number, and
 * drives it through two follow-up screens to a receipt. Source cards arrive from DepositsViewModel
 * through onCardsLoaded, and a three-position slider picks the destination kind (0 card, 1
 * account, 2 mobile). Continue validates the input in submitTransfer. The request then passes
 * through CardDestinationHolderActivity (request 1001) and CardInfoActivity (1006), and their
 * combined extras reach handleCardOtpResult, which starts the transfer on CardTransferViewModel
 * and observes it until onTransferVerified opens ReceiptActivity. Request codes 1002 to 1005 cover
 * adding a card, the contacts permission, picking a contact and bank login.
 */
package co.dalvevel.izmb.ui.transfer;

import viewmodels.CardTransferViewModel;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.helpers.AmountInWords;
import app.helpers.AnalyticsTracker;
import app.helpers.BankLogoResolver;
import app.helpers.ListUtils;
import app.helpers.ResponseHandler;
import app.helpers.ViewUtils;
import app.deposits.DepositsViewModel;

import dagger.android.support.HasSupportFragmentInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.AndroidInjector;

import listeners.DestinationListener;
import responses.ResponseDate;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.cardotp.CardOTPPasswordType;
import co.dalvevel.izmb.api.model.transfer.TransferResponse;
import co.dalvevel.izmb.db.entity.Bank;
import co.dalvevel.izmb.db.entity.BankCard;
import co.dalvevel.izmb.db.entity.Destination;
import co.dalvevel.izmb.model.Deposit;
import co.dalvevel.izmb.model.DestinationType;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;
import co.dalvevel.izmb.model.Operation;
import co.dalvevel.izmb.ui.bank.deposits.cardaddition.AddCardActivity;
import co.dalvevel.izmb.ui.common.BaseActivity;
import co.dalvevel.izmb.ui.common.ContactsActivity;
import co.dalvevel.izmb.ui.common.DepositsAdapter;
import co.dalvevel.izmb.ui.common.FilteredCardsAlertDialog;
import co.dalvevel.izmb.ui.common.TransferTimerAlertDialog;
import co.dalvevel.izmb.ui.login.BankLoginActivity;
import co.dalvevel.izmb.ui.modernservices.AddCardDialog;
import co.dalvevel.izmb.ui.modernservices.ValidCardsDialog;
import co.dalvevel.izmb.ui.tools.history.HistoryViewHolder;
import co.dalvevel.izmb.ui.transfer.card.CardDestinationHolderActivity;
import co.dalvevel.izmb.ui.transfer.card.CardInfoActivity;
import co.dalvevel.izmb.ui.transfer.destination.DestinationsDialogFragment;
import co.dalvevel.izmb.widget.CustomSlider;
import co.dalvevel.izmb.widget.CustomToast;
import co.dalvevel.izmb.widget.MyFormattedEditText;
import co.dalvevel.izmb.widget.MyRecipientWidget;

import java.util.List;
import java.util.Objects;

/**
 * Hosts the transfer form, whose views are bound by CardTransferActivity_ViewBinding; it serves as
 * the DestinationListener for DestinationsDialogFragment and supplies fragment injection through
 * fragmentInjector.
 */
@SuppressLint("NonConstantResourceId")
public class CardTransferActivity extends BaseActivity implements HasSupportFragmentInjector, DestinationListener {

    @BindView(R.id.cardsSpinner)
    Spinner cardsSpinner;
    @BindView(R.id.amountText)
    MyFormattedEditText amountText;
    @BindView(R.id.tomanText)
    TextView tomanText;
    @BindView(R.id.recipientText)
    MyRecipientWidget recipientText;
    @BindView(R.id.discreteSlider)
    CustomSlider discreteSlider;
    @Inject
    DispatchingAndroidInjector<Fragment> fragmentInjector;
    @BindView(R.id.sourceAccountsLayout)
    ViewGroup sourceAccountsLayout;
    @BindView(R.id.btnAddCard)
    Button btnAddCard;
    @BindView(R.id.validCards)
    TextView validCards;
    @BindView(R.id.etDescription)
    EditText etDescription;

    @Inject
    ResponseHandler responseHandler;
    @Inject
    ViewModelProvider.Factory viewModelFactory;
    @Inject
    AmountInWords amountWatcher;
    @Inject
    AnalyticsTracker analyticsTracker;

    /**
     * Created in setupViews; shown while a transfer request runs, and dismissed on any
     * non-progress response or when the card cannot be found.
     */
    private ProgressDialog progressDialog;
    /**
     * Stays true until the first deposits emission has been handled, so the filtered-cards dialog
     * and the missing-source toast can only come from that first emission.
     */
    private boolean firstLoad = true;
    /**
     * Whether the last loaded deposits list was non-empty; showValidCardsIfNeeded reads it to tell
     * an empty list apart from a non-empty list that still left the adapter empty.
     */
    private boolean hasCards;

    private DepositsAdapter cardsAdapter;
    private DepositsViewModel depositsViewModel;
    private CardTransferViewModel cardTransferViewModel;

    /**
     * Validates source, amount and destination in that order and stops with a toast at the first
     * failure, then checks the view model's transfer timer. On success it starts
     * CardDestinationHolderActivity with request code 1001, and the resulting extras come back
     * through onActivityResult.
     */
    private void submitTransfer(Deposit deposit, String amount, String dstNumber) {
        final CharSequence description = etDescription.getText();
        // An empty description is sent as null rather than as an empty string.
        final String dsc = (description == null || description.length() == 0) ? null : description.toString();

        if (deposit == null) {
            new CustomToast(this, getString(R.string.card_empty));
            return;
        } else if (amount == null || amount.isEmpty()) {
            new CustomToast(this, getString(R.string.transfer_amount_is_empty));
            return;
        } else if (dstNumber == null || dstNumber.isEmpty()) {
            new CustomToast(this, getString(R.string.transfer_destination_is_empty));
            return;
        } else if (discreteSlider.getPosition() == 0 && !cardTransferViewModel.isCardNumber(dstNumber)) { // to card
            new CustomToast(this, getString(R.string.destination_number_is_not_a_card_number));
            return;
        } else if (discreteSlider.getPosition() == 2 && (!dstNumber.startsWith("09") || dstNumber.length() != 11)) {
            new CustomToast(this, getString(R.string.destination_number_is_not_a_mobile_number));
            return;
        }

        // When the view model blocks another transfer, the remaining wait time is shown in a timer
        // dialog and nothing is sent.
        if (!cardTransferViewModel.isTransferAllowed()) {
            TransferTimerAlertDialog.newInstance().showWithTimeout(getSupportFragmentManager(), cardTransferViewModel.getRemainingTime());
            return;
        }

        // The destination is built with a null second argument and the numeric value of the
        // current destination type. It travels as the Recipient extra so that it can be saved as a
        // favorite later.
        Destination destinationObject = new Destination(dstNumber, null, getDestinationType().getValue());
        CardOTPPasswordType transferToDeposit = CardOTPPasswordType.TRANSFER_TO_DEPOSIT;
        // Only selected index 1 uses the deposit-transfer password type; every other index uses
        // TRANSFER, and isDestinationDeposit mirrors that choice.
        CardOTPPasswordType type = (discreteSlider.getSelectedIndex() == 1) ? transferToDeposit : CardOTPPasswordType.TRANSFER;

        boolean isDestinationDeposit = type == transferToDeposit;

        // The destination number doubles as the OTP description, and PassActionType carries the
        // enum's name rather than its ordinal.
        Intent otpIntent = new Intent(this, CardDestinationHolderActivity.class)
                .putExtra("CardId", deposit.getDepositId())
                .putExtra("Amount", amount)
                .putExtra("Destination", dstNumber)
                .putExtra("IsDestinationDeposit", isDestinationDeposit)
                .putExtra("Description", dsc)
                .putExtra("Recipient", destinationObject)
                .putExtra("OtpDescription", dstNumber)
                .putExtra("PassActionType", type.name());

        startActivityForResult(otpIntent, 1001);


    }

    /**
     * Opens the contact picker (request 1004) when the permission is already held. Otherwise it
     * asks for the permission with request code 1003, and onRequestPermissionsResult opens the
     * picker after a grant.
     */
    private void requestContactsPermission(String permission) {
        boolean permissionGranted = ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;

        if (!permissionGranted) {
            ActivityCompat.requestPermissions(this, new String[]{permission}, 1003);
        } else {
            Intent intent = new Intent(this, ContactsActivity.class);
            intent.putExtra("contacts.activityExtra", this.getClass().getSimpleName());
            startActivityForResult(intent, 1004);
        }
    }

    /**
     * Maps the slider position to a type: 0 is CARD, 1 is ACCOUNT, and any other position is
     * MOBILE.
     */
    private DestinationType getDestinationType() {
        final int position = discreteSlider.getPosition();
        return position == 0 ? DestinationType.CARD :
                position == 1 ? DestinationType.ACCOUNT : DestinationType.MOBILE;
    }

    /**
     * Reads destination, amount and type from the launching URI's query string. It runs after the
     * plain extras in onCreate, so a URI overrides them; a missing parameter comes back as null,
     * and setDestinationTypeFromString treats a null type as card.
     */
    private void applyIntentExtras() {
        final Uri data = getIntent().getData();

        if (data != null) {
            final String destination = data.getQueryParameter("destination");
            final String amount = data.getQueryParameter("amount");
            String type = data.getQueryParameter("type");

            setDestinationTypeFromString(type);

            amountText.setText(amount);
            recipientText.setRecipient(destination);
        }
    }

    /**
     * Must run before the view models are observed, because onCardsLoaded and handleCardOtpResult
     * use cardsAdapter and progressDialog. Slider labels are given in position order: card,
     * account, phone number.
     */
    private void setupViews() {
        progressDialog = ViewUtils.createProgressDialog(this, false, getString(R.string.loading));

        cardsAdapter = new DepositsAdapter(this);
        cardsSpinner.setAdapter(cardsAdapter);

        discreteSlider.setLabels(getString(R.string.card), getString(R.string.account), getString(R.string.phone_number));

        validCards.setOnClickListener((v) -> showValidCardsDialog(v));

    }

    private void showValidCardsDialog(View v) {
        ValidCardsDialog.newInstance(Operation.TRANSFER)
                .show(getSupportFragmentManager(), null);
    }

    private void openBankLogin() {
        startActivityForResult(new Intent(this, BankLoginActivity.class), 1005);
    }

    private void openAddCardScreen() {
        startActivityForResult(new Intent(this, AddCardActivity.class), 1002);
    }

    /**
     * Compares the item's number with the given one; a null item number throws, while a null
     * depositNumber just gives false.
     */
    private static boolean matchesDepositNumber(String depositNumber, Deposit item) {
        return item.getDepositNumber().equals(depositNumber);
    }

    /**
     * Rebuilds the spinner from each deposits emission. It marks the items for the TRANSFER
     * operation, adds them to the adapter and selects the one whose number equals the "source"
     * extra. A null list leaves the adapter empty, so the add-card button shows instead of the
     * card picker.
     */
    private void onCardsLoaded(List<Deposit> deposits) {
        cardsAdapter.clear();
        if (deposits != null) {
            hasCards = !deposits.isEmpty();

            depositsViewModel.applyDepositOperation(deposits, Operation.TRANSFER);
            cardsAdapter.addAll(deposits);
            String srcNumber = getIntent().getStringExtra("source");
            Deposit selected = ListUtils.findFirst(deposits, item -> matchesDepositNumber(srcNumber, item));
            // indexOf returns -1 when no deposit matched the source extra.
            cardsSpinner.setSelection(deposits.indexOf(selected));

            if (firstLoad) {
                // With change false, the filtered-cards dialog appears only if the list had items
                // but the adapter is still empty.
                showValidCardsIfNeeded(false);

                // A missing activity extra becomes an empty string, so the comparison below is
                // false.
                String activity = (getIntent().getStringExtra("activity") == null) ? "" : getIntent().getStringExtra("activity");
                // The warning shows only when the screen was opened from a history transfer entry and no
                // loaded card's number matches the "source" extra.
                if (Objects.equals(activity, HistoryViewHolder.TransferHolder.class.getSimpleName())
                        && selected == null) {
                    new CustomToast(this, getString(R.string.source_card_not_found));
                }
            }
        }

        // Visibility follows the adapter rather than the list, so the null-list case is covered as
        // well.
        if (cardsAdapter.isEmpty()) {
            btnAddCard.setVisibility(View.VISIBLE);
            sourceAccountsLayout.setVisibility(View.GONE);
        } else {
            btnAddCard.setVisibility(View.GONE);
            sourceAccountsLayout.setVisibility(View.VISIBLE);
        }

        firstLoad = false;
    }

    /**
     * Clears the recipient on every slider change and sets the widget's type by enum name, using
     * the same 0, 1, other mapping as getDestinationType.
     */
    private void onDestinationTypeChanged(int i) {
        recipientText.setText(null);
        recipientText.setRecipientType(i == 0 ? DestinationType.CARD.name() :
                i == 1 ? DestinationType.ACCOUNT.name() :
                        DestinationType.MOBILE.name());
    }

    private void showValidCards() {
        ValidCardsDialog.newInstance(Operation.TRANSFER).show(getSupportFragmentManager(), null);
    }


    /**
     * Runs once the response handler accepts the result. A destination marked as favorite is saved
     * with flag 1. The receipt then opens with the card PAN as source and the follow-up code from
     * response, while the description and date come from liveResponse.
     */
    private void onTransferVerified(boolean isFavorite,
                                    Destination destinationObject,
                                    BankCard bankCard,
                                    String destinationNumber,
                                    boolean isDestinationDeposit,
                                    String destinationHolder,
                                    String transferAmount,
                                    LiveResponse<TransferResponse> liveResponse,
                                    LiveResponse<TransferResponse> response) {

        if (isFavorite && destinationObject != null) {
            destinationObject.setFlag(1);
            cardTransferViewModel.saveDestination(destinationObject);
        }

        String transferDescription = null;
        // The description is optional, so a response without data leaves it null on the receipt.
        if (liveResponse.getData() != null)
            transferDescription = liveResponse.getData().getDescription();
        String requestTimestamp = ResponseDate.extract(liveResponse).getDate();

        openReceipt(bankCard.getPan(), destinationNumber, isDestinationDeposit, destinationHolder,
                String.valueOf(transferAmount), response.getData().getFollowupCode(), transferDescription, requestTimestamp);
    }

    /**
     * Receives every emission of the transfer LiveData. IN_PROGRESS emissions are ignored, so the
     * progress dialog stays up until a final status arrives; that status goes to responseHandler
     * with onTransferVerified as its success callback.
     */
    private void onTransferResponse(boolean isFavorite,
                                    Destination destinationObject,
                                    BankCard bankCard,
                                    String destinationNumber,
                                    boolean isDestinationDeposit,
                                    String destinationHolder,
                                    String transferAmount,
                                    LiveResponse<TransferResponse> liveResponse) {

        if (liveResponse.getLiveStatus() == LiveResponseStatus.IN_PROGRESS) {
            return;
        }

        progressDialog.dismiss();

        responseHandler.handleResponse(this,
                (response) -> {
                    onTransferVerified(isFavorite,
                            destinationObject,
                            bankCard,
                            destinationNumber,
                            isDestinationDeposit,
                            destinationHolder,
                            transferAmount,
                            liveResponse,
                            response);
                }, liveResponse);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_transfer);
        ButterKnife.bind(this);

        setupViews();

        // The view models are created after setupViews, so the first deposits emission finds
        // cardsAdapter ready.
        cardTransferViewModel = new ViewModelProvider(this, viewModelFactory).get(CardTransferViewModel.class);

        depositsViewModel = new ViewModelProvider(this, viewModelFactory).get(DepositsViewModel.class);
        // Each emission of the deposits LiveData goes to onCardsLoaded while the activity is
        // alive.
        depositsViewModel.getDeposits(false, true)
                .observe(this, this::onCardsLoaded);

        amountText.setAmountTarget(tomanText, amountWatcher);

        discreteSlider.setOnDiscreteSliderChangeListener(this::onDestinationTypeChanged);

        // Plain extras prefill the form first. An amount of 0 or less, which is also the default
        // when the extra is absent, leaves the field empty.
        String destinationType = getIntent().getStringExtra("destinationType");
        String destination = getIntent().getStringExtra("destination");
        long amount = getIntent().getLongExtra("amount", 0);
        // The type is set before the recipient, because onDestinationTypeChanged, registered
        // above, clears the recipient whenever the slider reports a change.
        setDestinationTypeFromString(destinationType);
        recipientText.setRecipient(destination);
        amountText.setText(amount > 0 ? String.valueOf(amount) : "");

        //catches intent data
        applyIntentExtras();
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

    @OnClick(R.id.btnAddCard)
    public void onAddCardClick() {
        // The dialog gets two callbacks, bank login (request 1005) and the add-card screen
        // (request 1002); onActivityResult handles both results together.
        AddCardDialog.newInstance(this::openBankLogin, this::openAddCardScreen).show(getFragmentManager(), null);
    }

    @OnClick(R.id.btnContinue)
    public void onContinueClick() {
        // A spinner position of -1 means nothing is selected, so null is passed and submitTransfer
        // shows the empty-card toast.
        submitTransfer(cardsSpinner.getSelectedItemPosition() == -1 ? null
                        : cardsAdapter.getItem(cardsSpinner.getSelectedItemPosition()),
                amountText.getAmount(),
                recipientText.getRecipient());
    }

    @OnClick(R.id.destinations)
    public void onRecipientsClick() {
        // Mobile destinations come from the phone's contacts. Card and account destinations come
        // from the saved-destinations dialog, which returns its choice through
        // onDestinationSelected.
        if (getDestinationType() == DestinationType.MOBILE) {
            requestContactsPermission(Manifest.permission.READ_CONTACTS);
        } else {
            DestinationsDialogFragment.newInstance(getDestinationType()).show(getSupportFragmentManager(), null);
            ViewUtils.hideKeyboard(this, btnAddCard);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        //check the 1st permission
        if (requestCode == 1003 && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(this, ContactsActivity.class);
            intent.putExtra("contacts.activityExtra", this.getClass().getSimpleName());
            startActivityForResult(intent, 1004);
        }
    }


    /**
     * Unknown or null names fall to position 0, card; for example, "ACCOUNT" gives 1 and "MOBILE"
     * gives 2.
     */
    private void setDestinationTypeFromString(String destinationType) {
        int type = DestinationType.MOBILE.name().equals(destinationType) ? 2 :
                DestinationType.ACCOUNT.name().equals(destinationType) ? 1 : 0;

        discreteSlider.setPosition(type);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed child results are all ignored, so the flow simply stops at that
        // step.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case 1001:
                // The holder screen's result is forwarded whole to CardInfoActivity, with its
                // Destination reused as the OTP description.
                Intent otpIntent = new Intent(this, CardInfoActivity.class)
                        .putExtras(data)
                        .putExtra("OtpDescription", data.getStringExtra("Destination"));

                startActivityForResult(otpIntent, 1006);
                break;
            case 1002:
            case 1005:
                if (data != null) {
                    BankCard bankCard = (BankCard) data.getSerializableExtra("BankCard");
                    // A returned card is added only when it allows TRANSFER; the break then skips
                    // the dialog below.
                    if (bankCard != null && depositsViewModel.isOperationAllowed(bankCard, Operation.TRANSFER)) {
                        cardsAdapter.add(bankCard);
                        btnAddCard.setVisibility(View.GONE);
                        sourceAccountsLayout.setVisibility(View.VISIBLE);
                        break;
                    }
                    // From the add-card screen, a missing card or one that cannot transfer brings
                    // up the filtered-cards dialog; a bank-login result gets no message.
                    if (requestCode == 1002) {
                        showValidCardsIfNeeded(true);
                    }
                }
                break;
            case 1004:
                String mobile = data.getStringExtra("contacts.mobile");
                if (mobile != null) {
                    mobile = data.getStringExtra("contacts.mobile");
                    recipientText.setRecipient(mobile);
                }
                break;
            case 1006:
                // The final card details arrive here and start the actual transfer.
                handleCardOtpResult(data);
                break;
        }
    }

    @Override
    public void onDestinationSelected(DestinationsDialogFragment dialog, String destination) {
        recipientText.setRecipient(destination);
        dialog.dismiss();
    }

    /**
     * A change value of true forces the dialog, whose action opens the valid-cards list through
     * showValidCards.
     */
    private void showValidCardsIfNeeded(boolean change) {
        if (change || hasCards && cardsAdapter.isEmpty()) {
            FilteredCardsAlertDialog.newInstance(this::showValidCards).show(getSupportFragmentManager(), null);
        }
    }

    /**
     * Opens the receipt for a completed transfer, then reports RESULT_OK and finishes, so the form
     * does not stay on the back stack.
     */
    private void openReceipt(String sourceNumber, String destinationNumber,
                             boolean isDestinationDeposit, String destinationHolder,
                             String amount, String followupCode, String description, String requestTimestamp) {

        startActivity(new Intent(this, ReceiptActivity.class)
                .putExtra("Status", true)
                .putExtra("IsCard", true)
                .putExtra("IsDestinationDeposit", isDestinationDeposit)
                .putExtra("Source", sourceNumber)
                .putExtra("Destination", destinationNumber)
                .putExtra("Description", description)
                .putExtra("DestinationHolder", destinationHolder)
                .putExtra("Date", requestTimestamp)
                .putExtra("FollowupCode", followupCode)
                .putExtra("Amount", amount));

        setResult(RESULT_OK);
        finish();
    }

    /**
     * Shows progress and looks up the card from the CardId extra, which defaults to -1; if no card
     * is found, it dismisses progress and stops with a toast. Otherwise it sends the card
     * credentials and transfer details through CardTransferViewModel.transfer and observes the
     * result for the activity's lifetime.
     */
    private void handleCardOtpResult(Intent data) {
        progressDialog.show();
        long cardId = data.getLongExtra("CardId", -1);
        BankCard bankCard = cardTransferViewModel.getCard(cardId);

        if (bankCard == null) {
            progressDialog.dismiss();
            new CustomToast(this, getString(R.string.card_not_found));
            return;
        }

        String cvv2 = data.getStringExtra("CVV2");
        String expirationDate = data.getStringExtra("ExpirationDate");
        String internetPassword = data.getStringExtra("InternetPassword");
        String destinationNumber = data.getStringExtra("Destination");
        String transferAmount = data.getStringExtra("Amount");
        String description = data.getStringExtra("Description");
        boolean isDestinationDeposit = data.getBooleanExtra("IsDestinationDeposit", false);
        Destination destinationObject = (Destination) data.getSerializableExtra("Recipient");
        String referenceCode = data.getStringExtra("ReferenceCode");
        String destinationHolder = data.getStringExtra("DestinationHolder");
        // IsFavorite defaults to false, so the destination is saved only when the info screen set
        // the flag.
        boolean isFavorite = data.getBooleanExtra("IsFavorite", false);

        cardTransferViewModel.transfer(bankCard.getPan(),
                internetPassword,
                expirationDate,
                cvv2,
                isDestinationDeposit,
                destinationNumber,
                transferAmount,
                description,
                referenceCode,
                destinationHolder)
                .observe(this, (response) -> {
                    onTransferResponse(isFavorite,
                            destinationObject,
                            bankCard,
                            destinationNumber,
                            isDestinationDeposit,
                            destinationHolder,
                            transferAmount,
                            response);
                });
    }

    // Falls back to the generic "ETC" bank when the card prefix is not known
    @Override
    public Bank findBank(String number) {
        // The first six characters are the prefix that is looked up; a number shorter than six
        // characters makes substring throw StringIndexOutOfBoundsException.
        String bankId = BankLogoResolver.findBankByCardPrefix(number.substring(0, 6));
        Bank bank = depositsViewModel.getBank(bankId);
        if (bank == null) {
            bank = depositsViewModel.getBank("ETC");
        }
        return bank;
    }
}
