/*
 * Lets the user choose a card to pay the argument's Amount from, collects the card's credentials
 * in CardInfoActivity, and submits the registration through the activity-scoped
 * SignatureViewModel. onViewCreated binds the views, builds the adapter and progress dialog, then
 * observes the deposit list and the registration response. onAccept launches CardInfoActivity, and
 * its result goes through onCardResult to submitPayment and signatureViewModel.register. Response
 * updates drive the progress dialog and lead to the receipt fragment, which reads the same view
 * model. When no usable card is listed, the add-card button leads to bank login or card
 * registration, and a card they return is added to the spinner.
 */
package co.dalvevel.izmb.ui.signature.payment;

import screen.BaseFragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.deposits.DepositsViewModel;
import app.helpers.ResponseHandler;
import app.helpers.ViewUtils;
import app.di.InjectableFragment;

import androidx.activity.result.contract.ActivityResultContracts;

import signature.SignatureViewModel;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.cardotp.CardOTPPasswordType;
import co.dalvevel.izmb.db.entity.BankCard;
import co.dalvevel.izmb.model.Deposit;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.Operation;
import co.dalvevel.izmb.ui.bank.deposits.cardaddition.AddCardActivity;
import co.dalvevel.izmb.ui.common.DepositsAdapter;
import co.dalvevel.izmb.ui.common.FilteredCardsAlertDialog;
import co.dalvevel.izmb.ui.login.BankLoginActivity;
import co.dalvevel.izmb.ui.modernservices.AddCardDialog;
import co.dalvevel.izmb.ui.modernservices.ValidCardsDialog;
import co.dalvevel.izmb.ui.transfer.card.CardInfoActivity;
import co.dalvevel.izmb.widget.CustomToast;

import java.util.List;

@SuppressLint("NonConstantResourceId")
public class DigitalSignaturePaymentFragment extends BaseFragment implements InjectableFragment {


    @BindView(R.id.cards_spinner)
    Spinner cardsSpinner;

    @BindView(R.id.source_accounts_layout)
    ViewGroup sourceAccountsLayout;

    @BindView(R.id.btn_accept)
    Button btnAccept;

    @BindView(R.id.btn_add_card)
    Button btnAddCard;
    @BindView(R.id.text_valid_cards)
    TextView validCards;

    /**
     * Set by DigitalSignaturePaymentFragmentInjector, and it must be in place before onViewCreated
     * because setupViewModels needs it for both view models.
     */
    ViewModelProvider.Factory viewModelFactory;

    /**
     * Also injected from outside; handlePaymentResponse passes completed responses to it along
     * with navigateToReceipt as the callback.
     */
    ResponseHandler liveResponseHandler;

    /**
     * Obtained from the activity's store, so the receipt fragment reads the same registerResponse
     * after navigation.
     */
    private SignatureViewModel signatureViewModel;
    private DepositsViewModel accountViewModel;
    private ProgressDialog progressDialog;
    private DepositsAdapter depositsAdapter;
    /**
     * True until the first deposit list arrives, so the filtered-cards prompt in onDepositsLoaded
     * is considered once and not on later emissions.
     */
    private boolean isFirstLoad = true;
    /**
     * Records whether the loaded list had any items before applyDepositOperation ran;
     * showAddCardPrompt reads it.
     */
    private boolean hasSourceAccounts;
    /**
     * Registered at construction because registerForActivityResult must be called before the
     * fragment is started.
     */
    ActivityResultLauncher<Intent> cardInfoLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onCardResult);

    public DigitalSignaturePaymentFragment() {
        super(2131558610);
    }


    /**
     * A null deposit only shows a toast. Otherwise the previous response is cleared, so LiveData
     * does not replay an old result into handlePaymentResponse or the receipt. CardInfoActivity is
     * then opened with the deposit id and the amount as text, for example 50000 becomes "50000".
     */
    private void initAuthentication(Deposit deposit, long amount) {
        if (deposit == null) {
            new CustomToast(requireContext(), getString(2131952176));
        } else {
            signatureViewModel.registerResponse.setValue(null);
            cardInfoLauncher.launch(new Intent(requireContext(), CardInfoActivity.class)
                    .putExtra("CardId", deposit.getDepositId())
                    .putExtra("Amount", String.valueOf(amount))
                    .putExtra("ToolbarTitle", getString(2131952811))
                    .putExtra("OtpDescription", getString(2131952096))
                    .putExtra("PassActionType", CardOTPPasswordType.BILL.name()));
        }
    }

    private void setupViews() {
        progressDialog = ViewUtils.createProgressDialog(requireContext(), false, getString(2131952837));

        depositsAdapter = new DepositsAdapter(requireContext());
        cardsSpinner.setAdapter(depositsAdapter);
        validCards.setOnClickListener(this::showValidCards);
    }

    private void showValidCards(View view) {
        ValidCardsDialog.newInstance(Operation.BILL).show(getChildFragmentManager(), null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1002 is sent by launchAddCard and 1005 by launchBankLogin. A registration
        // result is checked for any result code, but a login result only for RESULT_OK. A card
        // allowed for BILL is added and the list is shown. A rejected card from registration
        // triggers the filtered-cards prompt, and one from login is dropped silently.
        super.onActivityResult(requestCode, resultCode, data);
        // 1002: card registration, 1005: bank login
        if (requestCode == 1002 ||
            (requestCode == 1005 && resultCode == Activity.RESULT_OK)) {
            if (data != null) {
                BankCard bankCard = (BankCard) data.getSerializableExtra("BankCard");
                if (bankCard != null && accountViewModel.isOperationAllowed(bankCard, Operation.BILL)) {
                    depositsAdapter.add(bankCard);
                    btnAddCard.setVisibility(View.GONE);
                    sourceAccountsLayout.setVisibility(View.VISIBLE);
                } else if (requestCode == 1002) {
                    showAddCardPrompt(true);
                }
            }
        }
    }

    @OnClick
    public void onAccept() {
        // Spinner reports -1 when nothing is selected; the resulting null goes to the toast branch
        // of initAuthentication.
        Deposit selectedItem = cardsSpinner.getSelectedItemPosition() == -1 ? null : depositsAdapter.getItem(cardsSpinner.getSelectedItemPosition());
        // With no arguments the amount defaults to 0 and the flow still continues.
        long amount = getArguments() != null ? getArguments().getLong("Amount") : 0;
        initAuthentication(selectedItem, amount);
    }


    /**
     * The result code is not checked; submitPayment stops only when the returned intent is null.
     */
    private void onCardResult(ActivityResult result) {
        submitPayment(result.getData());
    }

    private void launchBankLogin() {
        startActivityForResult(new Intent(requireContext(), BankLoginActivity.class), 1005);
    }

    private void launchAddCard() {
        startActivityForResult(new Intent(requireContext(), AddCardActivity.class), 1002);
    }
    private void showValidCardsForTransfer() {
        ValidCardsDialog.newInstance(Operation.TRANSFER).show(getChildFragmentManager(), null);
    }

    /**
     * The adapter is cleared first so each emission replaces the list instead of appending to it.
     * A null list leaves it empty. Afterwards exactly one of the add-card button and the
     * source-accounts layout is visible.
     */
    private void onDepositsLoaded(List<Deposit> deposits) {
        depositsAdapter.clear();
        if (deposits != null) {
            hasSourceAccounts = !deposits.isEmpty();
            accountViewModel.applyDepositOperation(deposits, Operation.BILL);
            depositsAdapter.addAll(deposits);
            if (isFirstLoad) {
                showAddCardPrompt(false);
            }
        }

        if (depositsAdapter.isEmpty()) {
            btnAddCard.setVisibility(View.VISIBLE);
            sourceAccountsLayout.setVisibility(View.GONE);
        } else {
            btnAddCard.setVisibility(View.GONE);
            sourceAccountsLayout.setVisibility(View.VISIBLE);
        }
        isFirstLoad = false;
    }

    private void navigateToReceipt(LiveResponse transferResult) {
        // The source is read from the spinner when navigating, and is an empty string when nothing
        // is selected.
        String source = (cardsSpinner.getSelectedItemPosition() == -1) ? "" : depositsAdapter.getItem(cardsSpinner.getSelectedItemPosition()).getDepositNumber();
        Bundle bundle = new Bundle();
        bundle.putBoolean("IsCard", true);
        bundle.putBoolean("Status", true);
        bundle.putString("Source", source);
        Navigation.findNavController(requireView()).navigate(R.id.action_digitalSignaturePaymentFragment_to_digitalSignatureReceiptFragment, bundle);
    }

    /**
     * Null is the reset value written by initAuthentication and the receipt fragment and is
     * ignored. An in-progress response shows the dialog, and any other state dismisses it and goes
     * to the response handler.
     */
    private void handlePaymentResponse(LiveResponse response) {
        if (response == null) {
            return;
        }
        if (response.isInProgress()) {
            progressDialog.show();
        } else {
            progressDialog.dismiss();
            liveResponseHandler.handleResponse(requireContext(), this::navigateToReceipt, response);
        }
    }

    /**
     * The credentials come from the CardInfoActivity result extras, while the card is read again
     * from the current spinner selection. The call returns without registering if the intent or
     * the selection is missing. The national code is taken from the "kyc-token" argument and stays
     * null without arguments.
     */
    private void submitPayment(Intent data) {
        if (data == null) {
            return;
        }

        String nationalCode = getArguments() != null ? getArguments().getString("kyc-token") : null;
        long amount = getArguments() != null ? getArguments().getLong("Amount") : 0;

        String cardPin2 = data.getStringExtra("InternetPassword");
        String expDate = data.getStringExtra("ExpirationDate");
        String cvv2 = data.getStringExtra("CVV2");

        Deposit card = cardsSpinner.getSelectedItemPosition() == -1 ? null : depositsAdapter.getItem(cardsSpinner.getSelectedItemPosition());
        if (card == null) {
            return;
        }

        signatureViewModel.register(card.getDepositNumber(), cvv2, expDate, cardPin2, amount, nationalCode);
    }

    @OnClick
    public void onAddCardClick() {
        // Both choices start activities for result, and onActivityResult handles what they return.
        AddCardDialog.newInstance(this::launchBankLogin, this::launchAddCard).show(requireActivity().getFragmentManager(), null);
    }


    /**
     * A result from card registration always shows the prompt. A first load shows it only when the
     * loaded list was non-empty but the adapter is empty after applyDepositOperation and addAll.
     * For example, three deposits of which none end up listed give hasSourceAccounts true and an
     * empty adapter, so the prompt appears.
     */
    private void showAddCardPrompt(boolean isFromResult) {
        if (isFromResult || (hasSourceAccounts && depositsAdapter.isEmpty()))
            FilteredCardsAlertDialog.newInstance(this::showValidCardsForTransfer).show(getChildFragmentManager(), null);
    }

    /**
     * The signature model is scoped to the activity so it outlives this fragment. The deposits
     * model is scoped to the fragment, and the same injected factory builds both.
     */
    private void setupViewModels() {
        signatureViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(SignatureViewModel.class);

        accountViewModel = new ViewModelProvider(this, viewModelFactory).get(DepositsViewModel.class);
        accountViewModel.getDeposits(false, true).observe(getViewLifecycleOwner(), this::onDepositsLoaded);

        signatureViewModel.registerResponse.observe(getViewLifecycleOwner(), this::handlePaymentResponse);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        setupViews();
        setupViewModels();
    }

}
