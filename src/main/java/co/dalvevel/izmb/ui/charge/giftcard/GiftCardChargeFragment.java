/*
 * Drives a gift card purchase in two server steps. Once the activity is created, it loads deposits
 * for the PIN operation into a spinner and preselects the one named by the intent's "source"
 * extra; recipient and amount are prefilled from deep link query parameters. Submitting validates
 * deposit, amount and recipient and calls initGiftCard. A finished init response stores txSerial
 * and traceCode and opens CardInfoActivity with request 1003, whose result feeds purchaseGiftCard.
 * A finished purchase opens the receipt and finishes the activity. Requests 1001 and 1002 return
 * from bank login and card addition, which the add-card dialog starts.
 */
package co.dalvevel.izmb.ui.charge.giftcard;

import app.repository.GiftCardRepository;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.deposits.DepositsViewModel;
import app.di.InjectableFragment;
import app.helpers.BankLogoResolver;
import app.helpers.ListUtils;
import app.helpers.ResponseHandler;
import app.helpers.ViewUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import listeners.DestinationListener;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.cardotp.CardOTPPasswordType;
import co.dalvevel.izmb.api.model.giftcard.InitGiftCardResponse;
import co.dalvevel.izmb.api.model.giftcard.PurchaseGiftCardResponse;
import co.dalvevel.izmb.db.entity.Bank;
import co.dalvevel.izmb.db.entity.BankCard;
import co.dalvevel.izmb.model.Deposit;
import co.dalvevel.izmb.model.DestinationType;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;
import co.dalvevel.izmb.model.Operation;
import co.dalvevel.izmb.ui.bank.deposits.cardaddition.AddCardActivity;
import co.dalvevel.izmb.ui.common.DepositsAdapter;
import co.dalvevel.izmb.ui.common.FilteredCardsAlertDialog;
import co.dalvevel.izmb.ui.login.BankLoginActivity;
import co.dalvevel.izmb.ui.modernservices.AddCardDialog;
import co.dalvevel.izmb.ui.modernservices.ValidCardsDialog;
import co.dalvevel.izmb.ui.transfer.ReceiptActivity;
import co.dalvevel.izmb.ui.transfer.card.CardInfoActivity;
import co.dalvevel.izmb.ui.transfer.destination.DestinationsDialogFragment;
import co.dalvevel.izmb.widget.CustomToast;
import co.dalvevel.izmb.widget.MyFormattedEditText;
import co.dalvevel.izmb.widget.MyRecipientWidget;

import responses.ResponseDate;

import java.util.List;

public class GiftCardChargeFragment extends Fragment implements InjectableFragment, DestinationListener,
        AmountPickerSheet.AmountSelectedListener {
    @BindView(R.id.valid_cards_text_view)
    TextView validCards;
    @BindView(R.id.gift_card_amount)
    MyFormattedEditText amountText;
    @BindView(R.id.gift_card_destination_recipient)
    MyRecipientWidget recipientText;
    @BindView(R.id.gift_card_deposit_spinner)
    Spinner depositsSpinner;
    @BindView(R.id.fragment_card_to_card_btn_add_card)
    Button btnAddCard;
    @BindView(R.id.source_accounts_layout)
    ViewGroup sourceAccountsLayout;

    /**
     * Package-private so that GiftCardChargeFragmentInjector can assign them from outside this
     * class.
     */
    ResponseHandler liveResponseHandler;
    DepositsViewModel depositsViewModel;
    GiftCardRepository giftCardRepository;

    /**
     * Set by the init step and held only here until the 1003 result sends them with the purchase
     * request; a second submit overwrites them.
     */
    private String txSerial, traceCode;
    private ProgressDialog progressDialog;
    private DepositsAdapter depositsAdapter;
    /**
     * Taken from the raw list before applyDepositOperation runs. maybeShowNoCardsDialog pairs it
     * with an empty adapter to decide on the filtered-cards dialog.
     */
    private boolean hasDeposits;
    /**
     * The deposits LiveData can deliver more than once, so this limits the no-cards check to the
     * first delivered list.
     */
    private boolean firstLoad = true;

    private void loadDeposits() {
        // Observing with the view lifecycle owner stops deliveries once the fragment's view is
        // destroyed.
        depositsViewModel.loadDeposits(false, true, true).observe(getViewLifecycleOwner(), this::onDepositsLoaded);
    }

    /**
     * When the intent has a URI, both fields are set even if a query parameter is absent, because
     * getQueryParameter then returns null.
     */
    private void fillFromDeepLink() {
        Uri data = requireActivity().getIntent().getData();

        if (data != null) {
            String destination = data.getQueryParameter("destination");
            String amount = data.getQueryParameter("amount");
            recipientText.setRecipient(destination);
            amountText.setText(amount);
        }
    }

    private void setupViews() {
        progressDialog = ViewUtils.createProgressDialog(requireContext(), false, getString(2131952837));
        depositsAdapter = new DepositsAdapter(requireActivity());
        depositsSpinner.setAdapter(depositsAdapter);
        validCards.setOnClickListener(this::onValidCardsClick);
        ViewUtils.hideKeyboard(amountText.getContext(), amountText);
        // Tapping the amount field opens the picker sheet; showAmountPicker hides the keyboard
        // again before showing it.
        amountText.setOnClickListener(this::showAmountPicker);

    }

    private static boolean matchesDepositNumber(String depositNumber, Deposit deposit) {
        return deposit.getDepositNumber().equals(depositNumber);
    }

    /**
     * Rebuilds the spinner on every delivery. The adapter is cleared first so repeated loads don't
     * duplicate rows. The final visibility check reads the adapter, so a null list also shows the
     * add-card button.
     */
    private void onDepositsLoaded(List<Deposit> deposits) {
        depositsAdapter.clear();
        if (deposits != null) {
            hasDeposits = !deposits.isEmpty();
            depositsViewModel.applyDepositOperation(deposits, Operation.PIN);
            depositsAdapter.addAll(deposits);

            // The index is taken from the same list that was just added to the adapter, so it
            // matches spinner positions.
            String selectedDepositNumber = requireActivity().getIntent().getStringExtra("source");
            Deposit selectedDeposit = ListUtils.findFirst(deposits, deposit -> matchesDepositNumber(selectedDepositNumber, deposit));
            int selectedDepositIndex = deposits.indexOf(selectedDeposit);
            depositsSpinner.setSelection(selectedDepositIndex);

            if (firstLoad) {
                // check for available cards for the specified operation
                maybeShowNoCardsDialog(false);
                firstLoad = false;
            }
        }
        if (depositsAdapter.isEmpty()) {
            btnAddCard.setVisibility(View.VISIBLE);
            sourceAccountsLayout.setVisibility(View.GONE);

        } else {
            btnAddCard.setVisibility(View.GONE);
            sourceAccountsLayout.setVisibility(View.VISIBLE);
        }
    }

    private void onValidCardsClick(View view) {
        ValidCardsDialog.newInstance(Operation.PIN).show(getChildFragmentManager(), null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(2131558618, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * No id is given here; GiftCardChargeFragment_ViewBinding wires this handler to the add-card
     * button.
     */
    @OnClick
    public void onAddCardBtnClick() {
        // The dialog's two callbacks start bank login (request 1001) or card addition (request
        // 1002). It is shown on the activity's framework fragment manager.
        AddCardDialog.newInstance(this::openBankLogin,
                this::openAddCard).show(requireActivity().getFragmentManager(), null);
    }

    @OnClick
    public void onRecipientsClick() {
        // Offers only card destinations. The pick comes back through onDestinationSelected, which
        // also dismisses the dialog.
        DestinationsDialogFragment.newInstanceWithListener(DestinationType.CARD, this).show(getChildFragmentManager(), null);
    }

    @Override
    public void onDestinationSelected(DestinationsDialogFragment dialog, String destination) {
        this.recipientText.setRecipient(destination);
        dialog.dismiss();
    }

    @OnClick
    public void onPurchaseClick() {
        submitPurchase();
    }

    /**
     * IN_PROGRESS updates are ignored, so the progress dialog stays up. Any other status closes it
     * and hands the response to the shared handler, with openReceipt as callback and the source
     * captured when the purchase started.
     */
    private void onPurchaseLive(String source, LiveResponse<PurchaseGiftCardResponse> response) {
        if (response.getLiveStatus() != LiveResponseStatus.IN_PROGRESS) {
            progressDialog.dismiss();
            liveResponseHandler.handleResponse(requireContext(), r -> this.openReceipt(source, r), response);
        }
    }

    private void openReceipt(String source, LiveResponse<PurchaseGiftCardResponse> response) {
        startActivity(new Intent(requireActivity(), ReceiptActivity.class)
                .putExtra("Status", response.isSuccessful())
                .putExtra("Source", source)
                .putExtra("Date", ResponseDate.getDate(response).getFormatted())
                .putExtra("FollowupCode", response.getData().getFollowupCode())
                .putExtra("Amount", String.valueOf(response.getData().getAmount()))
                .putExtra("IsCard", true));
        // Finishing the activity means Back from the receipt does not return to this form.
        requireActivity().finish();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // loadDeposits uses depositsViewModel, so injection must already have happened.
        loadDeposits();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-OK result, including a cancel, is ignored for all three request codes.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            // Bank login succeeded: only the layouts are switched; no deposit is added here.
            case 1001:
                btnAddCard.setVisibility(View.GONE);
                sourceAccountsLayout.setVisibility(View.VISIBLE);
                break;
            // A returned card joins the spinner only if it allows the PIN operation. Otherwise the
            // filtered-cards dialog is forced with allowResolve true.
            case 1002:
                if (data != null) {
                    BankCard bankCard = ((BankCard) data.getSerializableExtra("BankCard"));
                    if (bankCard != null && depositsViewModel.isOperationAllowed(bankCard, Operation.PIN)) {
                        depositsAdapter.add(bankCard);
                        btnAddCard.setVisibility(View.GONE);
                        sourceAccountsLayout.setVisibility(View.VISIBLE);
                    } else {
                        maybeShowNoCardsDialog(true);
                    }
                }
                break;
            // Card details were entered. The source is read again from the current spinner
            // selection and sent together with txSerial and traceCode from the init step.
            case 1003:
                Deposit deposit = null;
                String source = "";
                if (depositsSpinner.getSelectedItemPosition() != -1) {
                    deposit = depositsAdapter.getItem(depositsSpinner.getSelectedItemPosition());
                }
                if (deposit != null) {
                    source = deposit.getDepositNumber();
                }
                final String internetPassword = data.getStringExtra("InternetPassword");
                final String cvv2 = data.getStringExtra("CVV2");
                final String expDate = data.getStringExtra("ExpirationDate");
                progressDialog.show();
                // The lambda needs an effectively final variable, so source is copied before it is
                // captured.
                String finalSource = source;
                giftCardRepository.purchaseGiftCard(source, txSerial, traceCode, internetPassword, cvv2, expDate).observe(this, r -> this.onPurchaseLive(finalSource, r));

                break;
            default:
                break;
        }
    }

    /**
     * Maps the first six digits of the card number to a bank name and falls back to the bank
     * stored as "ETC" when no bank matches. cardNumber must have at least six characters, or
     * substring throws.
     */
    @Override
    public Bank findBank(String cardNumber) {
        String bankName = BankLogoResolver.findBankByCardPrefix(cardNumber.substring(0, 6));
        Bank bank = depositsViewModel.getBank(bankName);
        if (bank == null) {
            bank = depositsViewModel.getBank("ETC");
        }
        return bank;
    }

    private void openBankLogin() {
        startActivityForResult(new Intent(requireActivity(), BankLoginActivity.class), 1001);
    }

    private void openAddCard() {
        startActivityForResult(new Intent(requireActivity(), AddCardActivity.class), 1002);
    }

    /**
     * Writes the amount as plain digits, for example 1500000; submitPurchase reads the value back
     * through getAmount.
     */
    @Override
    public void onAmountSelected(int amount) {
        amountText.setText(String.valueOf(amount));
    }

    /**
     * Takes txSerial and traceCode from the init response, then opens CardInfoActivity for the
     * deposit's card with request 1003, so onActivityResult carries on with the purchase.
     */
    private void onInitResponse(LiveResponse<InitGiftCardResponse> response, Deposit deposit, LiveResponse<InitGiftCardResponse> data) {
        txSerial = response.getData().getTxSerial();
        traceCode = response.getData().getTraceCode();
        startActivityForResult(new Intent(requireActivity(), CardInfoActivity.class)
                        .putExtra("CardId", deposit.getDepositId())
                        .putExtra("PassActionType", CardOTPPasswordType.GIFT_CARD.name())
                        .putExtra("Amount", amountText.getAmount())
                        .putExtra("ToolbarTitle", getString(2131952811))
                        .putExtra("OtpDescription", getString(2131952789)),
                1003);
    }

    /**
     * Same pattern as onPurchaseLive: IN_PROGRESS is ignored, and any other status closes the
     * progress dialog and goes through the response handler.
     */
    private void onInitLive(Deposit deposit, LiveResponse<InitGiftCardResponse> response) {
        if (response.getLiveStatus() != LiveResponseStatus.IN_PROGRESS) {
            progressDialog.dismiss();
            liveResponseHandler.handleResponse(requireContext(), r -> this.onInitResponse(response, deposit, r), response);
        }
    }


    private void showValidCards() {
        ValidCardsDialog.newInstance(Operation.PIN).show(getChildFragmentManager(), null);
    }

    private void showAmountPicker(View v) {
        ViewUtils.hideKeyboard(v.getContext(), v);
        // The sheet is shown on the activity's support fragment manager, not this fragment's child
        // manager.
        AmountPickerSheet sheet = AmountPickerSheet.newInstance(this);
        // The target survives recreation, so a recreated sheet still reports to this fragment.
        sheet.setTargetFragment(this, 0);
        sheet.show(requireActivity().getSupportFragmentManager(), "AmountPickerSheet");
    }

    /**
     * Checks run in the order deposit, amount, recipient. The first failure shows its toast and
     * returns, so only one message appears. An amount such as "250000" is then parsed with
     * Long.parseLong for initGiftCard.
     */
    private void submitPurchase() {
        Deposit selectedDeposit = null;
        if (depositsSpinner.getSelectedItemPosition() != -1) {
            selectedDeposit = depositsAdapter.getItem(depositsSpinner.getSelectedItemPosition());
        }
        final String destination = recipientText.getRecipient();
        final String amount = amountText.getAmount();

        if (selectedDeposit == null) {
            new CustomToast(requireContext(), getString(2131952176));
            return;
        }

        if (amount == null || amount.equals("")) {
            new CustomToast(requireContext(), getString(2131952152));
            return;
        }

        if (destination == null || destination.equals("")) {
            new CustomToast(requireContext(), getString(2131952158));
            return;
        }
        // onInitLive closes this dialog once a status other than IN_PROGRESS arrives.
        progressDialog.show();
        final Deposit finalSelectedDeposit = selectedDeposit;
        giftCardRepository.initGiftCard(destination, Long.parseLong(amount)).observe(this, r -> this.onInitLive(finalSelectedDeposit, r));
    }

    private void maybeShowNoCardsDialog(boolean allowResolve) {
        // With allowResolve true the dialog always shows. Otherwise it shows only when deposits
        // arrived but the adapter stayed empty.
        if (allowResolve || (hasDeposits && depositsAdapter.isEmpty())) {
            FilteredCardsAlertDialog.newInstance(this::showValidCards).show(getChildFragmentManager(), null);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setupViews must run before loadDeposits in onActivityCreated, because onDepositsLoaded
        // uses the depositsAdapter and progress views created here.
        setupViews();
        fillFromDeepLink();
    }
}
