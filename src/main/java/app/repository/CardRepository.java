/*
 * Connects the card screens to the local DAOs and to the Retrofit card and OTP services. Each
 * server method creates a MutableLiveData and sets it to IN_PROGRESS on the calling thread. It
 * then reads the current bank, user and active customer, encrypts secret inputs per user with
 * CryptoUtils, and enqueues the call. When the call ends, the value is replaced by the response
 * body or by an error value. The balance, block, PIN-change and statements paths first rewrite the
 * stored card on an RxJava io thread through updateCardAsync, and only then publish their result.
 * isDepositAllowed and removeUnsupportedDeposits check against the operation rows that the latest
 * successful getValidCards stored.
 */
package app.repository;

import app.db.dao.BankCardDao;
import app.db.dao.BankCustomerDao;
import app.db.dao.BankDao;
import app.db.dao.BankOperationDao;
import app.db.dao.NonPaymentActionHistoryDao;
import app.db.dao.UserDao;
import app.helpers.BankLogoResolver;
import app.helpers.CryptoUtils;
import app.helpers.PreferenceStore;
import app.network.api.CardOtpService;
import app.network.api.CardService;
import app.network.api.ClubService;
import app.network.api.DestinationsSyncService;

import error.ErrorMapper;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.card.CardBalanceRequest;
import co.dalvevel.izmb.api.model.card.CardBalanceResponse;
import co.dalvevel.izmb.api.model.card.CardBlockRequest;
import co.dalvevel.izmb.api.model.card.CardDepositUpdateRequest;
import co.dalvevel.izmb.api.model.card.CardDepositsRequest;
import co.dalvevel.izmb.api.model.card.CardDepositsResponse;
import co.dalvevel.izmb.api.model.card.CardStatementsRequest;
import co.dalvevel.izmb.api.model.card.CardStatementsResponse;
import co.dalvevel.izmb.api.model.card.ChangePinRequest;
import co.dalvevel.izmb.api.model.card.ValidCardsResponse;
import co.dalvevel.izmb.api.model.cardotp.CardOTPPasswordType;
import co.dalvevel.izmb.api.model.cardotp.CardOTPRequest;
import co.dalvevel.izmb.api.model.cardotp.CardOTPResponse;
import co.dalvevel.izmb.db.entity.Bank;
import co.dalvevel.izmb.db.entity.BankCard;
import co.dalvevel.izmb.db.entity.BankCardListItem;
import co.dalvevel.izmb.db.entity.BankCustomer;
import co.dalvevel.izmb.db.entity.BankOperation;
import co.dalvevel.izmb.db.entity.NonPaymentActionHistory;
import co.dalvevel.izmb.db.entity.SyncStatus;
import co.dalvevel.izmb.db.entity.User;
import co.dalvevel.izmb.model.BasicResponse;
import co.dalvevel.izmb.model.CustomException;
import co.dalvevel.izmb.model.Deposit;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.Operation;
import co.dalvevel.izmb.model.tx.ActionStatus;
import co.dalvevel.izmb.model.tx.ActionType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import static co.dalvevel.izmb.model.LiveResponse.of;
import static co.dalvevel.izmb.model.LiveResponseStatus.IN_PROGRESS;

/**
 * Repository for card storage, operations, and related server calls.
 */
public class CardRepository {

    /**
     * Read only in requestCardOtpWithDetails, to fetch the localized message that replaces the one
     * for server error code "25".
     */
    private final Context context;
    private final BankCardDao cardDao;
    private final BankDao bankDao;
    private final UserDao userDao;
    private final NonPaymentActionHistoryDao historyDao;
    private final BankCustomerDao customerDao;
    private final BankOperationDao operationDao;
    private final CardService cardApi;
    private final CardOtpService otpApi;
    private final DestinationsSyncService destinationsSyncService;
    private final ClubService clubService;
    private final PreferenceStore preferenceStore;
    /**
     * Converts error bodies, HTTP status codes and throwables into the error values that the
     * failure paths publish through LiveResponse.of.
     */
    private final ErrorMapper errorParser;

    /**
     * Creates repository with required dependencies.
     */
    public CardRepository(Context context, BankCardDao cardDao, BankDao bankDao,
                          UserDao userDao,
                          NonPaymentActionHistoryDao historyDao,
                          BankCustomerDao customerDao,
                          BankOperationDao operationDao,
                          CardService cardApi,
                          CardOtpService otpApi,
                          DestinationsSyncService destinationsSyncService,
                          ClubService clubService,
                          PreferenceStore preferenceStore,
                          ErrorMapper errorParser) {
        this.context = context;
        this.cardDao = cardDao;
        this.bankDao = bankDao;
        this.userDao = userDao;
        this.historyDao = historyDao;
        this.customerDao = customerDao;
        this.operationDao = operationDao;
        this.cardApi = cardApi;
        this.otpApi = otpApi;
        this.destinationsSyncService = destinationsSyncService;
        this.clubService = clubService;
        this.preferenceStore = preferenceStore;
        this.errorParser = errorParser;
    }

    public Bank getBank(String swiftCode) {
        return bankDao.findBySwiftCode(swiftCode);
    }

    // LiveData
    /**
     * Observes all cards.
     */
    public LiveData<List<BankCard>> getCardsLive() {
        return cardDao.observeAll();
    }

    /**
     * Inserts card and returns its id.
     */
    public long insertCard(BankCard card) {
        return cardDao.insert(card);
    }

    /**
     * Checks if deposit is allowed for operation.
     */
    public boolean isDepositAllowed(Deposit deposit, Operation operation) {
        // Reads, on the calling thread, the swift codes that getValidCards last stored for this
        // operation.
        List<String> operations = getOperationCodes(operation);
        // Deposits whose type is not 1 always pass. A type-1 deposit is cast to BankCard, so it
        // must be a BankCard with a PAN of at least six characters. Its first six characters are
        // mapped to a bank code, which must appear in the list. Example: PAN "1234561111222233"
        // gives prefix "123456", and the deposit is allowed only if the bank found for "123456" is
        // among the cached codes.
        return deposit.getType() != 1 || operations.contains(
            BankLogoResolver.findBankByCardPrefix(((BankCard) deposit).getPan().substring(0,
                6)));
    }

    /**
     * Requests card OTP.
     */
    public LiveData<LiveResponse<CardOTPResponse>> requestCardOtp(String pan, String expiry, String amount,
                                                                  CardOTPPasswordType action) {
        // Sends null for the optional CVV2 and expiry; callers that need them call
        // requestCardOtpWithDetails directly.
        return requestCardOtpWithDetails(pan, expiry, amount, null, null, action);
    }

    /**
     * Requests card OTP with optional CVV2 and expiry.
     */
    public LiveData<LiveResponse<CardOTPResponse>> requestCardOtpWithDetails(String pan, String expiry,
                                                                            String amount,
                                                                            String optcvv2,
                                                                            String optexpiry,
                                                                            CardOTPPasswordType action) {
        MutableLiveData<LiveResponse<CardOTPResponse>> data = new MutableLiveData<>();
        // IN_PROGRESS is set before the call so observers see the loading state first. setValue
        // requires the main thread, so this method must be called there.
        data.setValue(of(IN_PROGRESS));

        User user = userDao.getUser();
        // Nothing in this method catches exceptions, so a failure while encrypting or building the
        // request propagates to the caller instead of becoming an error value.
        String enPass = CryptoUtils.encryptForUser(amount, user);
        CardOTPRequest request = new CardOTPRequest(pan, expiry, enPass, optcvv2, optexpiry, action);

        otpApi.requestCardOtp(request).enqueue(new retrofit2.Callback<CardOTPResponse>() {
            @Override
            public void onResponse(retrofit2.Call<CardOTPResponse> call,
                          retrofit2.Response<CardOTPResponse> response) {
                if (response.isSuccessful()) {
                    data.postValue(of(response.body()));
                } else {
                    // If the error body parses, the code "25" gets a localized message, and the
                    // status, code and message are wrapped in a CustomException. If parsing
                    // returns null, the generic error-body mapping is published instead.
                    BasicResponse error = errorParser.parseBasicResponse(response.errorBody());

                    if (error != null) {
                        if (error.getError().equals("25")) {
                            error.setMessage(context.getString(R.string.listened_event_card_otp_blocked));
                        }
                        data.postValue(of(new CustomException(error.getStatus(), error.getError(),
                            error.getMessage())));
                    } else {
                        data.postValue(of(errorParser.fromErrorBody(response.errorBody())));
                    }
                }
            }

            @Override
            public void onFailure(retrofit2.Call<CardOTPResponse> call, Throwable t) {
                data.setValue(of(errorParser.fromThrowable(t)));
            }
        });

        return data;
    }

    /**
     * Fetches card balance.
     */
    public LiveData<LiveResponse<CardBalanceResponse>> getCardBalance(String pan, String expiry,
                                                                      String cvv2, String pin) {
        MutableLiveData<LiveResponse<CardBalanceResponse>> data = new MutableLiveData<>();
        // The try block covers only the synchronous setup. For example, a missing current bank
        // (bank.getSwiftCode() on null) or an encryption failure is published as an error value
        // rather than thrown.
        try {
            data.setValue(of(IN_PROGRESS));

            Bank bank = bankDao.findCurrent();
            User user = userDao.getUser();
            BankCustomer customer = customerDao.findActive();

            // When no customer is active, the request is still sent, with a null token.
            String token = null;
            if (customer != null) {
                token = customer.getToken();
            }

            String enPass = CryptoUtils.encryptForUser(pin, user);

            CardBalanceRequest request = new CardBalanceRequest(token, enPass, cvv2, expiry);

            cardApi.getCardBalance(bank.getSwiftCode(), pan, request)
                .enqueue(new retrofit2.Callback<CardBalanceResponse>() {
                    @Override
                    public void onResponse(retrofit2.Call<CardBalanceResponse> call,
                                  retrofit2.Response<CardBalanceResponse> response) {
                        if (response.isSuccessful()) {
                            CardBalanceResponse res = response.body();
                            // Balances are read only when both the body and its data are non-null.
                            // A null balance leaves the stored value unchanged in updateCard.
                            Long ledgerBalance = res != null && res.getData() != null ? res.getData().getLedgerBalance() : null;
                            Long availableBalance = res != null && res.getData() != null ? res.getData().getAvailableBalance() : null;
                            // The stored card gets the entered expiry, CVV2 and balances before
                            // the body is published. afterUpdate runs on the io thread even if the
                            // update fails, which is why postValue is used.
                            updateCardAsync(pan, expiry, cvv2, ledgerBalance, availableBalance, () -> data.postValue(of(res)));
                        } else {
                            data.setValue(of(errorParser.fromErrorBody(response.errorBody())));
                        }
                    }

                    @Override
                    public void onFailure(retrofit2.Call<CardBalanceResponse> call, Throwable t) {
                        data.setValue(of(errorParser.fromThrowable(t)));
                    }
                });
        } catch (Exception e) {
            data.setValue(of(errorParser.fromThrowable(e)));
        }

        return data;
    }

    // Local persistence
    /**
     * Updates card in DB.
     */
    public void updateCardRecord(BankCard card) {
        cardDao.update(card);
    }

    // Server updates
    /**
     * Updates card deposit settings on server.
     */
    public LiveData<LiveResponse<BasicResponse>> updateCardDeposit(String deposit, String type, boolean main) {
        MutableLiveData<LiveResponse<BasicResponse>> data = new MutableLiveData<>();
        try {
            data.setValue(of(IN_PROGRESS));
            Bank bank = bankDao.findCurrent();
            BankCustomer customer = customerDao.findActive();
            // Unlike getCardBalance, a missing active customer throws at customer.getToken(), and
            // the catch below turns that into an error value.
            CardDepositUpdateRequest request = new CardDepositUpdateRequest(bank.getSwiftCode(),
                customer.getToken(), deposit, type, main);

            cardApi.updateCardDeposits(request).enqueue(new retrofit2.Callback<BasicResponse>() {
                @Override
                public void onResponse(retrofit2.Call<BasicResponse> call,
                              retrofit2.Response<BasicResponse> response) {
                    // Failures here are mapped by fromResponse using the HTTP status code, while
                    // the balance, OTP and block paths map the error body alone.
                    if (response.isSuccessful()) {
                        data.setValue(of(response.body()));
                    } else
                        data.setValue(of(errorParser.fromResponse(response.code(), response.errorBody())));
                }

                @Override
                public void onFailure(retrofit2.Call<BasicResponse> call, Throwable t) {
                    data.setValue(of(errorParser.fromThrowable(t)));
                }
            });
        } catch (Exception e) {
            data.setValue(of(errorParser.fromThrowable(e)));
        }

        return data;
    }

    /**
     * Blocks card on server and logs action.
     */
    public LiveData<LiveResponse<BasicResponse>> blockCard(String number, String expiry,
                                                                  String cvv2, String amount) {
        MutableLiveData<LiveResponse<BasicResponse>> data = new MutableLiveData<>();
        try {
            data.setValue(of(IN_PROGRESS));
            Bank bank = bankDao.findCurrent();
            User user = userDao.getUser();
            // The customer read here later supplies the CIF for the history rows; with no active
            // customer, those rows get a null CIF.
            BankCustomer customer = customerDao.findActive();

            // This one time string is both mixed into the HMAC and sent with the request, so it
            // must be computed once and reused for both.
            String time = CryptoUtils.currentTimeOffset(user);
            String enPws = CryptoUtils.encryptForUser(amount, user);
            // The HMAC covers time, card number, encrypted value, expiry and CVV2, joined with no
            // separators. Changing this order or content changes the hash.
            String hash = CryptoUtils.hmacForUser(time + number + enPws + expiry + cvv2, user);

            CardBlockRequest request = new CardBlockRequest(enPws, cvv2, expiry);

            cardApi.blockCard(bank.getSwiftCode(), number, hash, time, request)
                .enqueue(new retrofit2.Callback<BasicResponse>() {
                    @Override
                    public void onResponse(retrofit2.Call<BasicResponse> call,
                                  retrofit2.Response<BasicResponse> response) {
                        if (response.isSuccessful()) {
                            // Only expiry and CVV2 are saved, with no balance. The SUCCEED history
                            // row and the response are then written from the io thread that runs
                            // afterUpdate.
                            updateCardAsyncSingle(number, expiry, cvv2, null,
                                () -> {
                                    historyDao.insertAndGetId(new NonPaymentActionHistory(
                                        ActionType.BLOCK, ActionStatus.SUCCEED,
                                        customer == null ? null : customer.getCif(), number));
                                    data.postValue(of(response.body()));
                                });
                        } else {
                            // A non-2xx reply logs a FAILED row for the same number before the
                            // error is published. Together with the success and onFailure
                            // branches, each attempt that reaches a callback leaves exactly one
                            // history row.
                            historyDao.insertAndGetId(
                                new NonPaymentActionHistory(ActionType.BLOCK, ActionStatus.FAILED,
                                    customer == null ? null : customer.getCif(),
                                    number));
                            data.setValue(of(errorParser.fromErrorBody(response.errorBody())));
                        }
                    }

                    @Override
                    public void onFailure(retrofit2.Call<BasicResponse> call, Throwable t) {
                        // Network failures are also recorded as FAILED, with the customer captured
                        // before the call.
                        historyDao.insertAndGetId(new NonPaymentActionHistory(ActionType.BLOCK,
                            ActionStatus.FAILED, customer == null ? null : customer.getCif(),
                            number));
                        data.setValue(of(errorParser.fromThrowable(t)));
                    }
                });
        } catch (Exception e) {
            data.setValue(of(errorParser.fromThrowable(e)));
        }

        return data;
    }

    /**
     * Changes PIN on server and logs action.
     */
    public LiveData<LiveResponse<BasicResponse>> changeCardPin(String number, String expiry, String cvv2,
                                                              String amount,
                                                              String newPin) {
        MutableLiveData<LiveResponse<BasicResponse>> data = new MutableLiveData<>();
        try {
            data.setValue(of(IN_PROGRESS));
            Bank bank = bankDao.findCurrent();
            User user = userDao.getUser();
            BankCustomer customer = customerDao.findActive();

            String time = CryptoUtils.currentTimeOffset(user);
            String enPws = CryptoUtils.encryptForUser(amount, user);
            String enNewPin = CryptoUtils.encryptForUser(newPin, user);
            // Same scheme as blockCard, except the encrypted new PIN is appended last to the HMAC
            // input and also sent in the body. The old and new values are encrypted for the same
            // user.
            String hash =
                CryptoUtils.hmacForUser(time + number + enPws + expiry + cvv2 + enNewPin, user);

            ChangePinRequest request = new ChangePinRequest(enPws, cvv2, expiry, enNewPin);

            cardApi.changeCardPin(bank.getSwiftCode(), number, hash, time, request)
                .enqueue(new retrofit2.Callback<BasicResponse>() {
                    @Override
                    public void onResponse(retrofit2.Call<BasicResponse> call,
                                  retrofit2.Response<BasicResponse> response) {
                        if (response.isSuccessful()) {
                            // Mirrors the blockCard success path, but records CHANGE_PIN instead
                            // of BLOCK.
                            updateCardAsyncSingle(number, expiry, cvv2, null,
                                () -> {
                                    historyDao.insertAndGetId(new NonPaymentActionHistory(
                                        ActionType.CHANGE_PIN, ActionStatus.SUCCEED,
                                        customer == null ? null : customer.getCif(), number));
                                    data.postValue(of(response.body()));
                                });
                        } else {
                            historyDao.insertAndGetId(
                                new NonPaymentActionHistory(ActionType.CHANGE_PIN,
                                    ActionStatus.FAILED,
                                    customer == null ? null : customer.getCif(),
                                    number));
                            data.setValue(of(errorParser.fromErrorBody(response.errorBody())));
                        }
                    }

                    @Override
                    public void onFailure(retrofit2.Call<BasicResponse> call, Throwable t) {
                        historyDao.insertAndGetId(new NonPaymentActionHistory(ActionType.CHANGE_PIN,
                            ActionStatus.FAILED, customer == null ? null : customer.getCif(),
                            number));
                        data.setValue(of(errorParser.fromThrowable(t)));
                    }
                });
        } catch (Exception e) {
            data.setValue(of(errorParser.fromThrowable(e)));
        }
        return data;
    }

    // Deletes and cleanup
    /**
     * Deletes card from DB.
     */
    public void deleteCard(BankCard card) {
        cardDao.delete(card);
    }

    /**
     * Loads card deposits from server.
     */
    public LiveData<LiveResponse<CardDepositsResponse>> getCardDeposits(String cardnumber) {
        MutableLiveData<LiveResponse<CardDepositsResponse>> data = new MutableLiveData<>();

        try {
            data.setValue(of(IN_PROGRESS));

            Bank bank = bankDao.findCurrent();
            BankCustomer customer = customerDao.findActive();

            // As in updateCardDeposit, a missing active customer throws at getToken and ends in
            // the catch below.
            CardDepositsRequest request =
                new CardDepositsRequest(customer.getToken(), bank.getSwiftCode(), cardnumber);

            cardApi.getCardDeposits(request).enqueue(new retrofit2.Callback<CardDepositsResponse>() {
                @Override
                public void onResponse(retrofit2.Call<CardDepositsResponse> call,
                              retrofit2.Response<CardDepositsResponse> response) {
                    if (response.isSuccessful()) {
                        // The items are sorted in place inside the body before it is published.
                        // The comparator puts true before false, and Collections.sort is stable.
                        // For example, [a(false), b(true), c(false)] becomes [b, a, c].
                        CardDepositsResponse res = response.body();
                        // Sort to show main deposit first
                        Collections.sort(res.getItems(),
                            (lhs, rhs) -> Boolean.valueOf(rhs.isMain()).compareTo(lhs.isMain()));
                        data.setValue(of(res));
                    } else
                        data.setValue(of(errorParser.fromResponse(response.code(), response.errorBody())));
                }

                @Override
                public void onFailure(retrofit2.Call<CardDepositsResponse> call, Throwable t) {
                    data.setValue(of(errorParser.fromThrowable(t)));
                }
            });
        } catch (Exception e) {
            data.setValue(of(errorParser.fromThrowable(e)));
        }
        return data;
    }

    /**
     * Loads card statements from server.
     */
    public LiveData<LiveResponse<CardStatementsResponse>> getCardStatements(String cardnumber, String expiry,
                                                                            String cvv2,
                                                                            String pin) {
        MutableLiveData<LiveResponse<CardStatementsResponse>> data = new MutableLiveData<>();
        try {
            data.setValue(of(IN_PROGRESS));

            Bank bank = bankDao.findCurrent();
            User user = userDao.getUser();
            BankCustomer customer = customerDao.findActive();

            // When no customer is active, a null token is sent, as in getCardBalance.
            String token = null;
            if (customer != null) {
                token = customer.getToken();
            }

            String enPass = CryptoUtils.encryptForUser(pin, user);
            CardStatementsRequest request =
                new CardStatementsRequest(bank.getSwiftCode(), token, cardnumber, enPass, cvv2,
                    expiry, 0, 30);

            cardApi.getCardStatements(request).enqueue(new retrofit2.Callback<CardStatementsResponse>() {
                @Override
                public void onResponse(retrofit2.Call<CardStatementsResponse> call,
                              retrofit2.Response<CardStatementsResponse> response) {
                    if (response.isSuccessful()) {
                        // The card's expiry and CVV2 are saved before the statements are
                        // published, and its balances are left unchanged.
                        updateCardAsyncSingle(cardnumber, expiry, cvv2, null, () -> data.postValue(of(
                            response.body())));
                    } else {
                        data.setValue(of(errorParser.fromErrorBody(response.errorBody())));
                    }
                }

                @Override
                public void onFailure(retrofit2.Call<CardStatementsResponse> call, Throwable t) {
                    data.setValue(of(errorParser.fromThrowable(t)));
                }
            });
        } catch (Exception e) {
            data.setValue(of(errorParser.fromThrowable(e)));
        }
        return data;
    }

    // Network operations
    /**
     * Loads supported operations and caches them in DB.
     */
    public LiveData<LiveResponse<ValidCardsResponse>> getValidCards() {
        MutableLiveData<LiveResponse<ValidCardsResponse>> data = new MutableLiveData<>();
        data.setValue(of(IN_PROGRESS));

        cardApi.getOperationsInfo().enqueue(new retrofit2.Callback<ValidCardsResponse>() {
            @SuppressLint("CheckResult")
            @Override
            public void onResponse(retrofit2.Call<ValidCardsResponse> call, retrofit2.Response<ValidCardsResponse> response) {
                // Only a 2xx reply with a body is cached. A 2xx reply with an empty body goes to
                // the error branch and is mapped from its error body.
                if (response.isSuccessful() && response.body() != null) {
                    ValidCardsResponse res = response.body();

                    // Store operation details locally
                    io.reactivex.Observable.fromCallable(() -> {
                        // The operation table is cleared first. After a successful run it holds
                        // one row per active provider for each of BILL, TRANSFER, TOPUP and PIN,
                        // with that provider's min and max.
                        operationDao.deleteAll();

                        for (ValidCardsResponse.Provider p : res.getOperationsInfo().getBill().getActiveProviders()) {
                            operationDao.insert(new BankOperation(p.getBankSwiftCode(),
                                Operation.BILL, p.getMin(), p.getMax()));
                        }

                        for (ValidCardsResponse.Provider p : res.getOperationsInfo().getTransfer().getActiveProviders()) {
                            operationDao.insert(new BankOperation(p.getBankSwiftCode(),
                                    Operation.TRANSFER, p.getMin(), p.getMax()));
                        }

                        for (ValidCardsResponse.Provider p : res.getOperationsInfo().getTopup().getActiveProviders()) {
                            operationDao.insert(new BankOperation(p.getBankSwiftCode(),
                                    Operation.TOPUP, p.getMin(), p.getMax()));
                        }

                        for (ValidCardsResponse.Provider p : res.getOperationsInfo().getPin().getActiveProviders()) {
                            operationDao.insert(new BankOperation(p.getBankSwiftCode(),
                                    Operation.PIN, p.getMin(), p.getMax()));
                        }

                        // The returned value only triggers the success consumer. The response is
                        // posted after all rows are written, so later calls to getOperationCodes
                        // see the new codes.
                        return true;
                    }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(
                            saved -> data.postValue(of(res)),
                            t -> data.postValue(of(errorParser.fromThrowable(t))));
                } else {
                    data.setValue(of(errorParser.fromErrorBody(response.errorBody())));
                }
            }

            @Override
            public void onFailure(retrofit2.Call<ValidCardsResponse> call, Throwable t) {
                data.setValue(of(errorParser.fromThrowable(t)));
            }
        });

        return data;
    }

    // Validation and filtering
    /**
     * Removes deposits unsupported for operation.
     */
    public void removeUnsupportedDeposits(List<Deposit> deposits, Operation operation) {
        List<String> operations = getOperationCodes(operation);

        // Mutates the given list in place through its iterator, so the list must support removal.
        // The rule is the same as in isDepositAllowed: a type-1 entry is dropped when the bank for
        // its six-character PAN prefix has no cached code for this operation, and other types
        // stay.
        for (Iterator<Deposit> iterator = deposits.iterator(); iterator.hasNext(); ) {
            Deposit temp = iterator.next();
            if (temp.getType() == 1 && !operations.contains(
                BankLogoResolver.findBankByCardPrefix(
                    ((BankCard) temp).getPan().substring(0, 6)))) {
                iterator.remove();
            }
        }
    }

    /**
     * Observes filtered card list items for CIF.
     */
    public LiveData<List<BankCardListItem>> getCardsByCif(String cif) {
        // The map runs again on each emission of the DAO query for this CIF, so observers always
        // get the filtered view of the current rows.
        return Transformations.map(cardDao.observeListItems(cif), cards -> filterByCif(cif, cards));
    }

    /**
     * Observes a specific card item by id.
     */
    public LiveData<BankCardListItem> getCardItem(long id) {
        return cardDao.observeListItemById(id);
    }

    /**
     * Returns operations for a given operation type.
     */
    public List<BankOperation> getOperations(Operation operation) {
        return operationDao.findByOperation(operation);
    }

    /**
     * Returns bank swift codes for the operation type.
     */
    public List<String> getOperationCodes(Operation operation) {
        return operationDao.findSwiftCodesByOperation(operation);
    }

    /**
     * Returns card entity by id.
     */
    public BankCard getCardById(long id) {
        return cardDao.getById(id);
    }

    /**
     * Returns card entity by number.
     */
    public BankCard getCardByNumber(String number) {
        return cardDao.getByNumber(number);
    }

    /**
     * Observes card entity by id.
     */
    public LiveData<BankCard> getCardLiveById(long id) {
        return cardDao.observeById(id);
    }

    /**
     * Observes card entity by bank and number.
     */
    public LiveData<BankCard> getCardLiveByNumber(String bankSwiftCode, String number) {
        return cardDao.observeByBankAndNumber(bankSwiftCode, number);
    }

    /**
     * Filters card list by customer CIF and availability.
     */
    private static List<BankCardListItem> filterByCif(String cif, List<BankCardListItem> cards) {
        List<BankCardListItem> filtered = new ArrayList<>();
        // A null list from the DAO yields an empty list.
        if (cards != null) {
            List<String> matchedPans = new ArrayList<>();
            // The first pass keeps cards whose CIF equals the given one, even if they are marked
            // deleted, and remembers their PANs.
            for (BankCardListItem item : cards) {
                if (item.card.getCif() != null && item.card.getCif().equals(cif)) {
                    filtered.add(item);
                    matchedPans.add(item.card.getPan());
                }
            }

            // The second pass adds cards that have no CIF and are not deleted, skipping any whose
            // PAN an owned card already has. For cif "X": A(X, P1), B(null, P1), C(null, P2) and
            // D(null, P3, deleted) give [A, C].
            for (BankCardListItem item : cards) {
                if (item.card.getCif() == null && !matchedPans.contains(item.card.getPan())
                    && !item.card.isDeleted()) {
                    filtered.add(item);
                }
            }
        }
        return filtered;
    }

    /**
     * Updates balances and metadata for card locally and marks sync state.
     */
    private BankCard updateCard(String pan, String cvv2, String expiry, Long ledgerBalance, Long availableBalance) {
        BankCustomer customer = customerDao.findActive();
        // The lookup passes the PAN and the active customer's CIF, or the literal "none" when no
        // customer is active. If no card matches, nothing is written and null is returned.
        BankCard card = cardDao.getByBankAndNumber(pan, customer != null ? customer.getCif() : "none");

        if (card != null) {
            if (customer != null) {
                // The active CIF is added to the card's allowed CIFs on every successful lookup.
                card.addAllowedCif(customer.getCif());
            }

            card.setCvv2(cvv2);
            card.setExpirationDate(expiry);
            if (ledgerBalance != null)
                card.setBalance(ledgerBalance);
            if (availableBalance != null)
                card.setAvailableBalance(availableBalance);
            // A card with a null or empty CIF that is already synced is switched to the UPDATE
            // sync status. A card with a CIF, or one not yet synced, keeps its status.
            if ((card.getCif()==null||card.getCif().isEmpty())&&card.isSynced()) {
                card.setSyncStatus(SyncStatus.UPDATE.getValue());
            }
            cardDao.update(card);
        }

        return card;
    }

    /**
     * Runs the update in the background, then triggers the callback whether it succeeded or failed.
     */
    @SuppressLint("CheckResult")
    private void updateCardAsync(String pan, String expiry, String cvv2, Long ledgerBalance, Long availableBalance,
                                 Runnable afterUpdate) {
        // Takes expiry before cvv2 and passes them on as cvv2 then expiry, which matches
        // updateCard's parameter order. afterUpdate runs on the io thread from both the success
        // and error consumers. When updateCard returns null, RxJava 2's fromCallable reports an
        // error, so afterUpdate still runs.
        io.reactivex.Observable.fromCallable(() -> updateCard(pan, cvv2, expiry, ledgerBalance, availableBalance))
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribe(c -> afterUpdate.run(), t -> afterUpdate.run());
    }

    /**
     * Updates a card record asynchronously without an available balance.
     */
    @SuppressLint("CheckResult")
    private void updateCardAsyncSingle(String pan, String expiry, String cvv2, Long ledgerBalance,
                             Runnable afterUpdate) {
        // The available balance is always null here, and every current caller also passes a null
        // ledger balance. So these paths change only expiry, CVV2, allowed CIFs and sync status.
        updateCardAsync(pan, expiry, cvv2, ledgerBalance, null, afterUpdate);
    }

}
