/*
 * Lets the user pick a source deposit or card and a list of bills, then pays them through a
 * password screen or a card-OTP screen and opens the receipt list. Bills come from AddBillActivity
 * results or from a deep link and go into BillsAdapter, whose total drives the continue button's
 * label. onContinueClick starts one of two child screens by request code, and onActivityResult
 * takes their extras and calls payWithPassword or payWithCardOtp, whose LiveData ends in
 * handlePayResponse. Deposits load from DepositsViewModel into the spinner; when none fit, an
 * add-card button and filtered-cards dialogs take over. viewModelFactory must be assigned through
 * BillPaymentActivityFieldSetter before onCreate, and the other injected fields before their first
 * use.
 */
package co.dalvevel.izmb.ui.bill;

import viewmodel.BillPaymentViewModel;
import billpayment.BillsAdapter;

import screen.HomeViewModel;

import dagger.android.support.HasSupportFragmentInjector;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.AndroidInjector;

import android.app.Activity;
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
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.bill.PayBillsResponse;
import co.dalvevel.izmb.api.model.cardotp.CardOTPPasswordType;
import co.dalvevel.izmb.api.model.ticket.TicketType;
import co.dalvevel.izmb.api.model.transfer.TransferType;
import co.dalvevel.izmb.db.entity.BankCard;
import co.dalvevel.izmb.model.Bill;
import co.dalvevel.izmb.model.Deposit;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;
import co.dalvevel.izmb.model.Operation;
import co.dalvevel.izmb.ui.bank.deposits.cardaddition.AddCardActivity;
import co.dalvevel.izmb.ui.bill.addition.AddBillActivity;
import co.dalvevel.izmb.ui.bill.receipt.ReceiptListActivity;
import co.dalvevel.izmb.ui.common.BaseActivity;
import co.dalvevel.izmb.ui.common.DepositsAdapter;
import co.dalvevel.izmb.ui.common.FilteredCardsAlertDialog;
import co.dalvevel.izmb.ui.login.BankLoginActivity;
import co.dalvevel.izmb.ui.modernservices.AddCardDialog;
import co.dalvevel.izmb.ui.modernservices.ValidCardsDialog;
import co.dalvevel.izmb.ui.transfer.card.CardInfoActivity;
import co.dalvevel.izmb.ui.transfer.deposit.TransferPasswordActivity;
import co.dalvevel.izmb.widget.CustomToast;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.helpers.BillHelper;
import app.helpers.ListUtils;
import app.helpers.ResponseHandler;
import app.helpers.ViewUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import app.deposits.DepositsViewModel;

public class BillPaymentActivity extends BaseActivity implements HasSupportFragmentInjector {

    @BindView(R.id.deposits_spinner)
    Spinner depositsSpinner;

    @BindView(R.id.continue_button)
    Button continueButton;

    @BindView(android.R.id.list)
    RecyclerView list;

    @BindView(R.id.addBillButton)
    FloatingActionButton addBillButton;

    @BindView(R.id.source_accounts_layout)
    ViewGroup sourceAccountsLayout;

    @BindView(R.id.btnAddCard)
    Button btnAddCard;

    @BindView(R.id.validCards)
    TextView validCards;

    /**
     * Package-private so BillPaymentActivityFieldSetter can assign it; onCreate passes it to three
     * ViewModelProvider calls, so it must be set before onCreate runs.
     */
    ViewModelProvider.Factory viewModelFactory;

    /**
     * Set from outside through BillPaymentActivityFieldSetter; handlePayResponse hands it each
     * finished payment response with openReceiptList as the callback.
     */
    ResponseHandler liveResponseHandler;

    /**
     * Returned by supportFragmentInjector, so fragments hosted here get their members from it.
     */
    DispatchingAndroidInjector<Fragment> fragmentInjector;
    private BillsAdapter billsAdapter;
    /**
     * Hold the billid and paymentid query values read in handleDeepLink.
     */
    private String billId, paymentId;
    private BillPaymentViewModel paymentViewModel;
    private DepositsViewModel sourceAccountsViewModel;
    private DepositsAdapter depositsAdapter;
    private HomeViewModel homeViewModel;
    /**
     * Cleared after the first non-null deposit list, so the unforced filtered-cards check in
     * onDepositsLoaded runs once per activity instance.
     */
    private boolean firstLoad = true;
    /**
     * Whether the last non-null deposit list was non-empty before applyDepositOperation ran;
     * together with an empty adapter it marks the case where deposits existed but none ended up
     * listed.
     */
    private boolean hasSourceAccounts;

    /**
     * Built in setupViews, shown when a payment request starts and dismissed by handlePayResponse
     * once the response leaves IN_PROGRESS.
     */
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.billpayment_activity);

        // Binding must come before setupViews, which uses the bound views.
        ButterKnife.bind(this);

        homeViewModel = new ViewModelProvider(this, viewModelFactory).get(HomeViewModel.class);

        // setupViews creates billsAdapter before it calls handleDeepLink, so a deep-linked bill
        // can be added during onCreate.
        setupViews();
        paymentViewModel = new ViewModelProvider(this, viewModelFactory).get(BillPaymentViewModel.class);
        sourceAccountsViewModel = new ViewModelProvider(this, viewModelFactory).get(DepositsViewModel.class);
        // Each emission of the deposit list replaces the spinner contents in onDepositsLoaded, so
        // reloads need no extra handling.
        sourceAccountsViewModel
                .loadDeposits(true, true, true)
                .observe(this, this::onDepositsLoaded);
    }

    /**
     * Wired to the continue button by BillPaymentActivity_ViewBinding. A spinner position of -1
     * means nothing is selected and becomes a null source, which startPayment rejects with a
     * toast.
     */
    @OnClick
    public void onContinueClick() {
        startPayment(depositsSpinner.getSelectedItemPosition() == -1
                        ? null
                        : depositsAdapter.getItem(depositsSpinner.getSelectedItemPosition()),
                billsAdapter.getSelectedBills());
    }

    /**
     * Bound to the floating add-bill button; the chosen bill returns in onActivityResult under
     * request code 1001 as the "Bill" extra.
     */
    @OnClick
    public void onAddCardClick() {
        startActivityForResult(new Intent(this, AddBillActivity.class), 1001);
    }

    /**
     * Checks the source and then the bills, each failing with a toast and no screen opened. The
     * deposit type selects the route: type 0 opens TransferPasswordActivity (request 1002), type 1
     * opens CardInfoActivity (1003), and any other type starts nothing. The child screen only
     * gathers credentials; the payment itself starts in onActivityResult.
     */
    private void startPayment(Deposit source, List<Bill> billList) {
        if (source == null) {
            new CustomToast(this, getString(R.string.select_source_deposit_or_card));
            return;
        }

        if (billList.isEmpty()) {
            new CustomToast(this, getString(R.string.pls_add_at_least_one_bill));
            return;
        }

        // Ticket metadata, OTP text and the card screen's amount come from the first selected bill
        // alone; the full selection and total are read again from billsAdapter in
        // onActivityResult.
        Bill bill = billList.get(0);

        switch (source.getType()) {
            case 0:
                //open sms otp
                startActivityForResult(
                        new Intent(this, TransferPasswordActivity.class)
                                .putExtra("AccountId", source.getDepositId())
                                .putExtra("TicketMetadata", String.format("%s#%s", bill.getBillId(), bill.getPaymentId()))
                                .putExtra("TicketType", TicketType.DEPOSIT_BILL_PAYMENT.name())
                                .putExtra("TransferType", TransferType.normal.name())
                        , 1002);
                break;
            case 1:
                //open cardinfo
                startActivityForResult(
                        new Intent(this, CardInfoActivity.class)
                                .putExtra("ToolbarTitle", getString(R.string.pay_bill))
                                .putExtra("OtpDescription", describeBillText(bill))
                                .putExtra("Amount", bill.getAmount())
                                .putExtra("PassActionType", CardOTPPasswordType.BILL.name())
                                .putExtra("CardId", source.getDepositId())
                        , 1003);
                break;
        }
    }

    /**
     * Both pay methods hide the keyboard, show progressDialog and observe the view model's
     * LiveData; every emission, in-progress ones included, reaches handlePayResponse, which
     * ignores IN_PROGRESS and dismisses the dialog otherwise.
     */
    private void payWithCardOtp(String sourceAccount, String password, String expiration, String cvv2, long totalAmount, List<Bill> billList) {
        ViewUtils.hideKeyboard(this, getCurrentFocus());
        progressDialog.show();
        paymentViewModel
                .payWithCardOtp(sourceAccount, password, expiration, cvv2, totalAmount, billList)
                .observe(this, (r) -> onPayResponse(sourceAccount, billList, r));
    }

    /**
     * Same flow as payWithCardOtp, but sends the transaction password and the ticket returned by
     * TransferPasswordActivity.
     */
    private void payWithPassword(String sourceAccount, String password, String ticket, long totalAmount, List<Bill> billList) {
        ViewUtils.hideKeyboard(this, getCurrentFocus());
        progressDialog.show();
        paymentViewModel
                .payWithPassword(sourceAccount, password, ticket, totalAmount, billList)
                .observe(this, (r) -> onPayWithPasswordResponse(sourceAccount, billList, r));
    }

    /**
     * progressDialog and billsAdapter are created here and must exist before any payment or
     * deep-link handling uses them.
     */
    private void setupViews() {
        progressDialog = ViewUtils.createProgressDialog(this, false, getString(R.string.loading_));
        depositsAdapter = new DepositsAdapter(this);
        depositsSpinner.setAdapter(depositsAdapter);

        billsAdapter = new BillsAdapter();
        // Recomputes the button label from billsAdapter.getTotal() after inserts and changes, e.g.
        // a total of 1250000 formats as "1,250,000" between the pay and rials strings.
        billsAdapter.registerDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                continueButton.setText(String.format("%s %s %s",
                        getString(R.string.pay),
                        new DecimalFormat("###,###").format(billsAdapter.getTotal()),
                        getString(R.string.rials)
                ));
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                continueButton.setText(String.format("%s %s %s",
                        getString(R.string.pay),
                        new DecimalFormat("###,###").format(billsAdapter.getTotal()),
                        getString(R.string.rials)
                ));
            }
        });

        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(billsAdapter);
        // Hides the add-bill button while scrolling toward later items (dy > 0) and shows it when
        // scrolling back (dy < 0); the visibility checks keep hide and show from repeating.
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 0 && addBillButton.getVisibility() == View.VISIBLE) {
                    addBillButton.hide();
                } else if (dy < 0 && addBillButton.getVisibility() != View.VISIBLE) {
                    addBillButton.show();
                }
            }
        });

        validCards.setOnClickListener(this::onValidCardsClick);

        // Runs last so the bills adapter and its observer are in place before a deep-linked bill
        // is added.
        handleDeepLink();
    }

    private void onPayResponse(String source, List<Bill> billList, LiveResponse<PayBillsResponse> response) {
        handlePayResponse(response, source, billList);
    }

    private void onPayWithPasswordResponse(String source, List<Bill> billList, LiveResponse<PayBillsResponse> response) {
        handlePayResponse(response, source, billList);
    }

    private String describeBill(Bill bill) {
        return BillHelper.getBillName(this, bill);
    }

    private String describeBillText(Bill bill) {
        return describeBill(bill);
    }

    /**
     * Copies the response items and the bills into ArrayLists so they can be put as extras, then
     * reports RESULT_OK and closes this screen, leaving the receipt list in its place.
     */
    private void openReceiptList(String source, LiveResponse<PayBillsResponse> response, List<Bill> billList, LiveResponse<PayBillsResponse> liveResponse) {
        startActivity(new Intent(this, ReceiptListActivity.class)
                .putExtra("Source", source)
                .putExtra("Items", new ArrayList<>(response.getData().getItems()))
                .putExtra("Bills", new ArrayList<>(billList))
        );
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * IN_PROGRESS emissions return early so the dialog stays up; any other status dismisses it and
     * leaves the outcome to liveResponseHandler, with openReceiptList as its callback.
     */
    private void handlePayResponse(LiveResponse<PayBillsResponse> response, String source, List<Bill> billList) {
        if (response.getLiveStatus() == LiveResponseStatus.IN_PROGRESS)
            return;

        progressDialog.dismiss();
        liveResponseHandler.handleResponse(this,
                (r) -> openReceiptList(source, response, billList, r),
                response);
    }

    /**
     * Accepts only URIs whose host is "service" and that carry both billid and paymentid, e.g.
     * ?billid=123&paymentid=456. The bill then passes the same type and duplicate checks as one
     * returned from AddBillActivity.
     */
    private void handleDeepLink() {
        Uri data = getIntent().getData();
        if (data == null || data.getHost() == null || !data.getHost().equals("service"))
            return;

        billId = data.getQueryParameter("billid");
        paymentId = data.getQueryParameter("paymentid");

        if (billId == null || paymentId == null) {
            new CustomToast(this, getString(R.string.invalid_bill_id));
            return;
        }

        Bill b = new Bill(billId, paymentId);

        if (!b.isValidType())
            new CustomToast(this, getString(R.string.invalid_bill_type));
        else if (billsAdapter.containsBill(b))
            new CustomToast(this, getString(R.string.duplicate_bill_add_error));
        else
            billsAdapter.addBill(billsAdapter.getBillList(), b);
    }

    /**
     * Bound to btnAddCard. AddCardDialog gets two callbacks, bank login (request 1004) and adding
     * a card (1005), and both results are handled in the second block of onActivityResult.
     */
    @OnClick
    public void onAddNewCardClick() {
        AddCardDialog.newInstance(this::openBankLogin, this::openAddCard)
                .show(getFragmentManager(), null);
    }

    /**
     * Used as the callback of FilteredCardsAlertDialog, so that dialog leads to the list of cards
     * valid for bill payment.
     */
    private void showValidCards() {
        ValidCardsDialog.newInstance(Operation.BILL)
                .show(getSupportFragmentManager(), null);
    }

    private void onValidCardsClick(View v) {
        ValidCardsDialog.newInstance(Operation.BILL)
                .show(getSupportFragmentManager(), null);
    }

    private void openBankLogin() {
        startActivityForResult(new Intent(this, BankLoginActivity.class), 1004);
    }

    private void openAddCard() {
        startActivityForResult(new Intent(this, AddCardActivity.class), 1005);
    }

    /**
     * Two separate blocks. The first needs RESULT_OK and non-null data and handles 1001 to 1003: a
     * returned bill, or credentials that start the payment with billsAdapter's current total and
     * selection. The second needs only RESULT_OK, so a bank login (1004) with no data still
     * reveals the source list; adding a card (1005) needs the "BankCard" extra.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK && data != null) {

            if (requestCode != 1004 && requestCode != 1005) {

                // The source is read again from the spinner at result time; startPayment does not
                // keep it.
                Deposit source = depositsSpinner.getSelectedItemPosition() == -1 ? null : depositsAdapter.getItem(depositsSpinner.getSelectedItemPosition());

                switch (requestCode) {
                    case 1001:
                        Bill bill = (Bill) data.getSerializableExtra("Bill");
                        if (!bill.isValidType())
                            new CustomToast(this, getString(R.string.invalid_bill_type));
                        else if (billsAdapter.containsBill(bill))
                            new CustomToast(this, getString(R.string.duplicate_bill_add_error));
                        else
                            billsAdapter.addBill(billsAdapter.getBillList(), bill);
                        break;

                    case 1002:
                        String txPass = data.getStringExtra("TxPass");
                        String ticket = data.getStringExtra("Ticket");
                        // TxPass and Ticket come back from TransferPasswordActivity; the account
                        // passed on is the deposit number, not the deposit id sent to that screen.
                        payWithPassword(source.getDepositNumber(), txPass, ticket,
                                billsAdapter.getTotal(), billsAdapter.getSelectedBills());
                        break;

                    case 1003:
                        String internetPassword = data.getStringExtra("InternetPassword");
                        String expiration = data.getStringExtra("ExpirationDate");
                        String cvv2 = data.getStringExtra("CVV2");
                        // The three extras go to payWithCardOtp in this order, as its password,
                        // expiration and cvv2 arguments.
                        payWithCardOtp(source.getDepositNumber(), internetPassword, expiration, cvv2,
                                billsAdapter.getTotal(), billsAdapter.getSelectedBills());
                        break;
                }
            }
        }

        if (resultCode == Activity.RESULT_OK) {

            if (requestCode == 1004) { //bank login
                btnAddCard.setVisibility(View.GONE);
                sourceAccountsLayout.setVisibility(View.VISIBLE);
            } else if (requestCode == 1005 && data != null) { //add card
                BankCard bankCard = (BankCard) data.getSerializableExtra("BankCard");

                // A card joins the spinner only if DepositsViewModel allows it for bill payment; a
                // missing or disallowed card forces the filtered-cards dialog instead.
                if (bankCard != null && sourceAccountsViewModel.isOperationAllowed(bankCard, Operation.BILL)) {
                    depositsAdapter.add(bankCard);
                    btnAddCard.setVisibility(View.GONE);
                    sourceAccountsLayout.setVisibility(View.VISIBLE);
                } else
                    maybeShowFilteredCards(true);
            }
        }
    }

    /**
     * Used with ListUtils.findFirst to locate the deposit named by the "source" intent extra.
     */
    private static boolean matchDepositNumber(String depositNumber, Deposit deposit) {
        return deposit.getDepositNumber().equals(depositNumber);
    }

    /**
     * Clears the adapter first, so each emission replaces the list rather than appending to it. A
     * null list leaves the adapter empty, which shows btnAddCard and hides the source layout.
     * hasSourceAccounts is set before applyDepositOperation so the later check can see that
     * deposits existed even when the adapter ends empty.
     */
    private void onDepositsLoaded(List<Deposit> deposits) {
        depositsAdapter.clear();

        if (deposits != null) {

            hasSourceAccounts = !deposits.isEmpty();

            sourceAccountsViewModel.applyDepositOperation(deposits, Operation.BILL);

            depositsAdapter.addAll(deposits);

            String sourceNumber;
            // The "source" extra is compared with deposit numbers to preselect the matching
            // spinner entry.
            String sourceType = getIntent().getStringExtra("source");

            sourceNumber = sourceType;

            depositsSpinner.setSelection(deposits.indexOf(
                    ListUtils.findFirst(deposits, (deposit) -> matchDepositNumber(sourceNumber, deposit))
            ));

            if (firstLoad) {
                maybeShowFilteredCards(false);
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

    /**
     * Reads as force || (hasSourceAccounts && empty): forced calls always show the dialog;
     * otherwise it appears only when deposits were loaded but the adapter holds none.
     */
    private void maybeShowFilteredCards(boolean force) {
        if (force || hasSourceAccounts && depositsAdapter.isEmpty()) {
            FilteredCardsAlertDialog.newInstance(this::showValidCards)
                    .show(getSupportFragmentManager(), null);
        }
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }
}
