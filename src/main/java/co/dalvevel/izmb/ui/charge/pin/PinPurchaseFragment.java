/*
 * Lets the user buy a PIN: it lists PIN options from PinRepository and deposits from
 * DepositsViewModel, and pays for a chosen option through a password screen. onCreateView binds
 * the views, onViewCreated builds the adapters and onActivityCreated starts both loads, so the
 * adapters exist before any result arrives. Tapping an option opens CardInfoActivity for a card
 * (request 1002) or TransferPasswordActivity for an account (request 1001). onActivityResult reads
 * the returned credentials, plus the option fields carried back in the "Extras" bundle, and calls
 * purchaseByCard or purchaseByTransfer. A finished purchase opens ReceiptActivity and closes the
 * host activity, while requests 1003 and 1004 only change which views are visible.
 */
package co.dalvevel.izmb.ui.charge.pin;

import app.deposits.DepositsViewModel;
import app.di.InjectableFragment;
import app.helpers.ListUtils;
import app.helpers.ResponseHandler;
import app.helpers.ViewUtils;
import responses.ResponseDate;
import app.repository.PinRepository;
import charge.PinOptionsAdapter;
import screen.HomeViewModel;
import screen.LoginListener;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.cardotp.CardOTPPasswordType;
import co.dalvevel.izmb.api.model.pin.PinOption;
import co.dalvevel.izmb.api.model.pin.PinOptionsResponse;
import co.dalvevel.izmb.api.model.pin.PinPurchaseResponse;
import co.dalvevel.izmb.api.model.ticket.TicketType;
import co.dalvevel.izmb.api.model.transfer.TransferType;
import co.dalvevel.izmb.db.entity.BankCard;
import co.dalvevel.izmb.model.Deposit;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;
import co.dalvevel.izmb.model.Operation;
import co.dalvevel.izmb.ui.bank.deposits.cardaddition.AddCardActivity;
import co.dalvevel.izmb.ui.charge.pin.purchase.ReceiptActivity;
import co.dalvevel.izmb.ui.common.DepositsAdapter;
import co.dalvevel.izmb.ui.common.FilteredCardsAlertDialog;
import co.dalvevel.izmb.ui.login.BankLoginActivity;
import co.dalvevel.izmb.ui.modernservices.AddCardDialog;
import co.dalvevel.izmb.ui.modernservices.ValidCardsDialog;
import co.dalvevel.izmb.ui.transfer.card.CardInfoActivity;
import co.dalvevel.izmb.ui.transfer.deposit.TransferPasswordActivity;
import co.dalvevel.izmb.widget.CustomToast;

import java.util.List;

/**
 * Implements LoginListener so that onLoggedIn can replay the last stored password-screen result
 * held in pendingResult.
 */
public class PinPurchaseFragment extends Fragment implements InjectableFragment, LoginListener {

    @BindView(android.R.id.list)
    RecyclerView list;

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    @BindView(R.id.depositsSpinner)
    Spinner depositsSpinner;

    @BindView(R.id.sourceAccountsLayout)
    ViewGroup sourceAccountsLayout;

    @BindView(R.id.btnAddCard)
    Button btnAddCard;

    @BindView(R.id.validCards)
    TextView validCards;

    private DepositsAdapter depositsAdapter;
    /**
     * True when the last non-null deposits list had items before applyDepositOperation ran;
     * maybeShowFilteredCards pairs it with an empty adapter.
     */
    private boolean hasDeposits;

    private PinOptionsAdapter optionsAdapter;

    // temporary holder for later use
    private Intent pendingResult;
    /**
     * Limits the automatic filtered-cards check to the first deposits list; later emissions skip
     * it.
     */
    private boolean firstLoad = true;

    /**
     * This and the injected fields below must be set through PinPurchaseFragmentInjector before
     * onActivityCreated, which uses depositsViewModel and chargeRepository.
     */
    PinRepository chargeRepository;

    ResponseHandler liveResponseHandler;

    HomeViewModel homeViewModel;

    DepositsViewModel depositsViewModel;

    /**
     * A null deposit, as when the spinner has nothing selected, shows a toast and stops. The
     * option's service id, amount and operator type travel in an "Extras" bundle, and
     * onActivityResult reads them back from the result Intent, so the started screens must hand
     * that bundle back.
     */
    private void startPaymentStep(Deposit deposit, PinOption selectedOption) {
        if (deposit == null) {
            new CustomToast(requireActivity(), getString(2131952176));
            return;
        }

        Bundle extras = new Bundle();
        extras.putString("OptionServiceId", selectedOption.getServiceId());
        extras.putString("OptionAmount", String.valueOf(selectedOption.getAmount()));
        extras.putString("OptionOperatorType", selectedOption.getOperatorType());

        // deposit type 0 is an account, 1 is a card
        Intent intent;
        // Any deposit type other than 0 or 1 starts no activity.
        switch (deposit.getType()) {
            case 1:
                intent = new Intent(requireActivity(), CardInfoActivity.class)
                        .putExtra("Extras", extras)
                        .putExtra("ToolbarTitle", getString(2131952811))
                        .putExtra("OtpDescription", buildOptionTitle(selectedOption))
                        .putExtra("Amount", selectedOption.getAmount())
                        .putExtra("PassActionType", CardOTPPasswordType.INDIRECT_TOP_UP.name())
                        .putExtra("CardId", deposit.getDepositId());
                // 1002 marks a card result for onActivityResult.
                startActivityForResult(intent, 1002);
                break;
            case 0:
                intent = new Intent(requireActivity(), TransferPasswordActivity.class)
                        .putExtra("Extras", extras)
                        .putExtra("TransferType", TransferType.normal.toString())
                        .putExtra("Amount", String.valueOf(selectedOption.getAmount()))
                        .putExtra("TicketType", TicketType.DEPOSIT_PAYMENT.toString())
                        .putExtra("TicketMetadata", selectedOption.getServiceId())
                        .putExtra("AccountId", deposit.getDepositId());
                // 1001 marks an account result for onActivityResult; onLoggedIn also replays
                // results of this shape.
                startActivityForResult(intent, 1001);
                break;
        }
    }

    /**
     * Hides the keyboard, shows a progress dialog and observes the card purchase LiveData with the
     * fragment as owner. handleCardResult dismisses the dialog once a status other than
     * IN_PROGRESS arrives; number is the deposit number of the selected card.
     */
    private void purchaseByCard(String number, String password, String expDate, String cvv2, String amount, String serviceId, String operatorType) {
        ProgressDialog progress = ViewUtils.createProgressDialog(requireActivity(), false, getString(2131952837));

        ViewUtils.hideKeyboard(requireActivity(), requireActivity().getCurrentFocus());
        progress.show();

        chargeRepository
                .purchaseCardPin(number, password, expDate, cvv2, amount, serviceId, operatorType)
                .observe(PinPurchaseFragment.this, response -> handleCardResult(progress, number, amount, operatorType, response));
    }

    /**
     * Same flow as purchaseByCard, but for an account source, using the transaction password and
     * ticket returned by TransferPasswordActivity.
     */
    private void purchaseByTransfer(String source, String txPass, String ticket, String amount, String serviceId, String operatorType) {
        ProgressDialog progress = ViewUtils.createProgressDialog(requireActivity(), false, getString(2131952837));

        ViewUtils.hideKeyboard(requireActivity(), requireActivity().getCurrentFocus());
        progress.show();

        chargeRepository
                .purchaseDepositPin(source, txPass, ticket, amount, serviceId, operatorType)
                .observe(PinPurchaseFragment.this, response -> handleTransferResult(progress, source, amount, operatorType, response));
    }

    /**
     * The refresh spinner stays on until handleOptionsResponse sees a status other than
     * IN_PROGRESS.
     */
    private void loadOptions() {
        swipeLayout.setRefreshing(true);

        chargeRepository.getPinOptions()
                .observe(getViewLifecycleOwner(), this::handleOptionsResponse);
    }

    /**
     * Formats the option's title into a string resource; the result is the OTP description for
     * card payments.
     */
    private String buildOptionTitle(PinOption option) {
        return getString(2131952787, option.getTitle());
    }

    /**
     * Runs in onViewCreated, before onActivityCreated starts the loads whose results fill these
     * adapters.
     */
    private void setupViews() {
        swipeLayout.setColorSchemeResources(2131099700);

        optionsAdapter = new PinOptionsAdapter(this::onOptionSelected);
        list.setLayoutManager(new LinearLayoutManager(requireActivity()));
        list.setAdapter(optionsAdapter);

        depositsAdapter = new DepositsAdapter(requireActivity());
        depositsSpinner.setAdapter(depositsAdapter);

        validCards.setOnClickListener(this::onValidCardsClick);
    }

    /**
     * Casts the purchase response data to PinPurchaseResponse to get the PIN, serial and follow-up
     * code, and formats the response date. Finishing the host activity removes the purchase
     * screen, so Back does not return to it.
     */
    private void openReceiptFromCard(String source, LiveResponse response, String amount, String operator, LiveResponse receiptResponse) {
        startActivity(new Intent(requireActivity(), ReceiptActivity.class)
                    .putExtra("Status", true)
                    .putExtra("Source", source)
                    .putExtra("PinCode",    ((PinPurchaseResponse) response.getData()).getPinCode())
                    .putExtra("ChargeSerial", ((PinPurchaseResponse) response.getData()).getChargeSerial())
                    .putExtra("Date", ResponseDate.getDate(response).format())
                    .putExtra("FollowupCode", ((PinPurchaseResponse) response.getData()).getFollowupCode())
                    .putExtra("Amount", amount)
                    .putExtra("Operator", operator)
        );
        requireActivity().finish();
    }

    /**
     * IN_PROGRESS emissions are ignored so the dialog stays up. Any other status dismisses the
     * dialog and hands the response to ResponseHandler, with openReceiptFromCard as the callback
     * it may call.
     */
    private void handleCardResult(ProgressDialog progress, String source, String amount, String operator, LiveResponse response) {
        if (response.getLiveStatus() != LiveResponseStatus.IN_PROGRESS) {
            progress.dismiss();
            liveResponseHandler.handleResponse(requireActivity(), receipt -> openReceiptFromCard(source, response, amount, operator, receipt), response);
        }
    }

    /**
     * Same as handleCardResult, but the callback opens the receipt through
     * openReceiptFromTransfer.
     */
    private void handleTransferResult(ProgressDialog progress, String source, String amount, String operator, LiveResponse response) {
        if (response.getLiveStatus() != LiveResponseStatus.IN_PROGRESS) {
            progress.dismiss();
            liveResponseHandler.handleResponse(requireActivity(), receipt -> openReceiptFromTransfer(source, response, amount, operator, receipt), response);
        }
    }

    /**
     * Builds the same receipt extras as openReceiptFromCard from an account purchase response,
     * then finishes the host activity.
     */
    private void openReceiptFromTransfer(String source, LiveResponse response, String amount, String operator, LiveResponse receiptResponse) {
        startActivity(new Intent(requireActivity(), ReceiptActivity.class)
                .putExtra("Status", true)
                .putExtra("Source", source)
                .putExtra("PinCode",    ((PinPurchaseResponse) response.getData()).getPinCode())
                .putExtra("ChargeSerial", ((PinPurchaseResponse) response.getData()).getChargeSerial())
                .putExtra("Date", ResponseDate.getDate(response).format())
                .putExtra("FollowupCode", ((PinPurchaseResponse) response.getData()).getFollowupCode())
                .putExtra("Amount", amount)
                .putExtra("Operator", operator)
        );
        requireActivity().finish();
    }

    /**
     * Turns pull-to-refresh off once options are shown, so the list is loaded only once. Items are
     * appended at the current end, so a repeated call would add them again.
     */
    private void showOptions(LiveResponse options) {
        swipeLayout.setEnabled(false);

        PinOptionsResponse optionsResponse = (PinOptionsResponse) options.getData();
        for (PinOption item : optionsResponse.getItems())
            optionsAdapter.insertItem(optionsAdapter.getItemCount(), item);
    }

    /**
     * The refresh indicator stops on the first finished status, whatever the outcome; showOptions
     * is reached only through handleResponse.
     */
    private void handleOptionsResponse(LiveResponse options) {
        if (options.getLiveStatus() != LiveResponseStatus.IN_PROGRESS) {
            swipeLayout.setRefreshing(false);
            liveResponseHandler.handleResponse(requireActivity(), this::showOptions, options);
        }
    }

    /**
     * Example: with no deposits the spinner position is -1 (AdapterView.INVALID_POSITION), so null
     * is passed and startPaymentStep shows the toast.
     */
    private void onOptionSelected(PinOption option) {
        startPaymentStep(depositsSpinner.getSelectedItemPosition() == -1 ? null : depositsAdapter.getItem(depositsSpinner.getSelectedItemPosition()), option);
    }

    /**
     * Called by the throttled click listener that PinPurchaseFragment_ViewBinding sets on
     * btnAddCard; the dialog offers bank login or card addition.
     */
    @OnClick
    public void onAddCardBtnClick() {
        AddCardDialog.newInstance(
                this::openBankLogin,
                this::openAddCard
        ).show(requireActivity().getFragmentManager(), null);
    }

    /**
     * Registered on validCards in setupViews.
     */
    private void onValidCardsClick(View view) {
        ValidCardsDialog.newInstance(Operation.PIN).show(getChildFragmentManager(), null);
    }

    /**
     * A null depositNumber, as when the host intent has no "source" extra, matches nothing,
     * because equals is called on the deposit's number.
     */
    private static boolean matchesDepositNumber(String depositNumber, co.dalvevel.izmb.model.Deposit it) {
        return it.getDepositNumber().equals(depositNumber);
    }

    /**
     * A null list leaves the adapter empty, so the add-card button is shown.
     */
    private void showDeposits(List<co.dalvevel.izmb.model.Deposit> deposits) {
        depositsAdapter.clear();

        if (deposits != null) {
            hasDeposits = !deposits.isEmpty();
            depositsViewModel.applyDepositOperation(deposits, Operation.PIN);
            depositsAdapter.addAll(deposits);
            String source = requireActivity().getIntent().getStringExtra("source");
            // Preselects the deposit whose number equals the host intent's "source" extra; indexOf
            // returns -1 for any value not in the list, and setSelection then receives that -1.
            depositsSpinner.setSelection(deposits.indexOf(ListUtils.findFirst(deposits, deposit -> matchesDepositNumber(source, deposit))));

            // Only the first list can open the filtered-cards dialog from here.
            if (firstLoad) {
                maybeShowFilteredCards(false);
                firstLoad = false;
            }
        }

        // The adapter's contents, not the received list, decide between the add-card button and
        // the source selector.
        if (depositsAdapter.isEmpty()) {
            btnAddCard.setVisibility(View.VISIBLE);
            sourceAccountsLayout.setVisibility(View.GONE);
        } else {
            btnAddCard.setVisibility(View.GONE);
            sourceAccountsLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 1003 is kept out of the purchase branch of onActivityResult.
     */
    private void openBankLogin() {
        startActivityForResult(new Intent(requireActivity(), BankLoginActivity.class), 1003);
    }

    /**
     * 1004 is kept out of the purchase branch; its result is expected to carry a "BankCard" extra.
     */
    private void openAddCard() {
        startActivityForResult(new Intent(requireActivity(), AddCardActivity.class), 1004);
    }

    /**
     * Passed as the callback to FilteredCardsAlertDialog.
     */
    private void showValidCards() {
        ValidCardsDialog.newInstance(Operation.PIN).show(getChildFragmentManager(), null);
    }

    public static PinPurchaseFragment newInstance() {
        Bundle args = new Bundle();

        PinPurchaseFragment fragment = new PinPurchaseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * upload set to true forces the dialog, as after an added card that cannot be used for PIN.
     * Otherwise the dialog shows only when deposits arrived but the adapter is empty. Example: 3
     * deposits received and 0 in the adapter gives true && true, so it shows.
     */
    private void maybeShowFilteredCards(boolean upload) {
        if (upload || (hasDeposits && depositsAdapter.isEmpty())) {
            FilteredCardsAlertDialog.newInstance(this::showValidCards)
                    .show(getChildFragmentManager(), null);
        }
    }

    /**
     * Replays the last stored password-screen result as an account purchase, using the deposit
     * selected now, which may differ from the one chosen first. It always reads the TxPass and
     * Ticket extras and calls purchaseByTransfer.
     */
    @Override
    public void onLoggedIn() {
        if (pendingResult != null) {
            co.dalvevel.izmb.model.Deposit deposit = depositsAdapter.getItem(depositsSpinner.getSelectedItemPosition());
            Bundle extras = pendingResult.getBundleExtra("Extras");
            String amount = extras.getString("OptionAmount");
            String serviceId = extras.getString("OptionServiceId");
            String operatorType = extras.getString("OptionOperatorType");
            String txPass = pendingResult.getStringExtra("TxPass");
            String ticket = pendingResult.getStringExtra("Ticket");
            purchaseByTransfer(deposit.getDepositNumber(), txPass, ticket, amount, serviceId, operatorType);
        }
    }

    /**
     * Starts the deposits and options loads; both observe the view lifecycle, so delivery stops
     * when the view is destroyed.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        depositsViewModel.loadDeposits(true, true, true)
                .observe(getViewLifecycleOwner(), this::showDeposits);

        loadOptions();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only 1001 and 1002 act in the switch below. The "Extras" bundle must be present in data,
        // because it is read before the switch.
        if (resultCode == Activity.RESULT_OK && data != null && requestCode != 1003 && requestCode != 1004) {

            // Stored so that onLoggedIn can repeat the purchase.
            pendingResult = data;
            co.dalvevel.izmb.model.Deposit deposit = depositsAdapter.getItem(depositsSpinner.getSelectedItemPosition());
            Bundle extras = data.getBundleExtra("Extras");
            String amount = extras.getString("OptionAmount");
            String serviceId = extras.getString("OptionServiceId");
            String operatorType = extras.getString("OptionOperatorType");
            switch (requestCode) {

                case 1001: {
                    String txPass = data.getStringExtra("TxPass");
                    String ticket = data.getStringExtra("Ticket");
                    purchaseByTransfer(deposit.getDepositNumber(), txPass, ticket, amount, serviceId, operatorType);
                }
                break;

                case 1002: {
                    String password = data.getStringExtra("InternetPassword");
                    String expDate = data.getStringExtra("ExpirationDate");
                    String cvv2 = data.getStringExtra("CVV2");
                    purchaseByCard(deposit.getDepositNumber(), password, expDate, cvv2, amount, serviceId, operatorType);
                }
                break;

            }

        }

        // A second pass, separate from the purchase branch above, for the two account-setup codes.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1003:
                    // After bank login the source selector is shown without reloading deposits
                    // here.
                    btnAddCard.setVisibility(View.GONE);
                    sourceAccountsLayout.setVisibility(View.VISIBLE);
                    break;

                case 1004:
                    if (data == null)
                        break;

                    // The card is added only if isOperationAllowed accepts it for PIN; a missing
                    // or refused card opens the filtered-cards dialog instead.
                    BankCard card = (BankCard) data.getSerializableExtra("BankCard");
                    if (card != null && depositsViewModel.isOperationAllowed(card, Operation.PIN)) {
                        depositsAdapter.add(card);
                        btnAddCard.setVisibility(View.GONE);
                        sourceAccountsLayout.setVisibility(View.VISIBLE);
                    } else {
                        maybeShowFilteredCards(true);
                    }
                    break;
            }
        }
    }

    /**
     * Only inflates and binds the views; the adapters are built in onViewCreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2131558643, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupViews();
    }
}
