/*
 * Bridges the deposit web service and the local database for accounts, cards and customers.
 * fetchUserDeposits calls the service and passes each response to handleUserDeposits. That starts
 * a background transaction which clears the account and card tables through the DAOs and reinserts
 * rows built from the response, carrying CVV2, expiry and title over from the cards stored before.
 * Balance calls rewrite one account row, statement pages come back as a LiveResponse, and
 * statement downloads are streamed into a cache file whose path getStatementFile rebuilds from the
 * same report id. The observe methods pass DAO LiveData through, and
 * observeCurrentCustomerAccounts follows whichever customer is active.
 */
package app.repository;

import error.ErrorMapper;
import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import co.dalvevel.izmb.api.model.deposit.DepositBalanceRequest;
import co.dalvevel.izmb.api.model.deposit.DepositBalanceResponse;
import co.dalvevel.izmb.api.model.deposit.DepositStatementsCriteriaRequest;
import co.dalvevel.izmb.api.model.deposit.DepositStatementsDownloadRequest;
import co.dalvevel.izmb.api.model.deposit.DepositStatementsFilterItem;
import co.dalvevel.izmb.api.model.deposit.DepositStatementsRequest;
import co.dalvevel.izmb.api.model.deposit.DepositStatementsResponse;
import co.dalvevel.izmb.api.model.deposit.UserDepositsRequest;
import co.dalvevel.izmb.api.model.deposit.UserDepositsResponse;
import co.dalvevel.izmb.db.MyDatabase;
import co.dalvevel.izmb.db.entity.Bank;
import co.dalvevel.izmb.db.entity.BankAccount;
import co.dalvevel.izmb.db.entity.BankAccountListItem;
import co.dalvevel.izmb.db.entity.BankCard;
import co.dalvevel.izmb.db.entity.BankCustomer;
import co.dalvevel.izmb.db.entity.SyncStatus;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;

import app.network.api.DepositService;

import app.helpers.LiveResponses;
import app.helpers.PreferenceStore;
import app.helpers.TextUtils2;

import app.db.dao.BankAccountDao;
import app.db.dao.BankCardDao;
import app.db.dao.BankCustomerDao;
import app.db.dao.BankDao;

import dates.DateFormatter;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class DepositRepository {
    private final BankAccountDao accountDao;
    private final BankCardDao cardDao;
    private final BankDao bankDao;
    private final BankCustomerDao customerDao;
    private final PreferenceStore preferences;
    private final DepositService api;
    private final Context context;
    /**
     * Used only for runInTransaction around saveDeposits, so the deletes and reinserts of accounts
     * and cards commit together.
     */
    private final MyDatabase database;
    private final ErrorMapper errorMapper;

    public DepositRepository(
            BankAccountDao accountDao,
            BankCardDao cardDao,
            BankDao bankDao,
            BankCustomerDao customerDao,
            PreferenceStore preferenceStore,
            DepositService api,
            ErrorMapper errorMapper,
            MyDatabase database,
            Context context
    ) {
        this.accountDao = accountDao;
        this.cardDao = cardDao;
        this.bankDao = bankDao;
        this.customerDao = customerDao;
        preferences = preferenceStore;
        this.api = api;
        this.errorMapper = errorMapper;
        this.database = database;
        this.context = context;
    }

    public List<BankAccount> getAllAccounts() {
        return accountDao.getAll();
    }

    public LiveData<List<BankAccount>> observeAccounts(long customerId) {
        return accountDao.observeAccounts(customerId);
    }

    @Nullable
    protected BankCard findCardWithCif(String pan, @Nullable List<BankCard> cards) {
        if (cards != null) {
            for (BankCard card : cards) {
                if (card.getPan().equals(pan) && card.getCif() != null) {
                    return card;
                }
            }
        }
        return null;
    }

    @Nullable
    protected BankCard findCardWithoutCif(String pan, @Nullable List<BankCard> cards) {
        if (cards != null) {
            for (BankCard card : cards) {
                if (card.getPan().equals(pan) && card.getCif() == null) {
                    return card;
                }
            }
        }
        return null;
    }

    public LiveData<LiveResponse<UserDepositsResponse>> fetchUserDeposits(String username) {
        Bank bank = bankDao.findCurrent();
        BankCustomer customer = customerDao.findByUsername(username);
        // A customer not found by username leaves the token null, and the request is still sent
        // with the current bank's swift code.
        String token = customer != null ? customer.getToken() : null;
        UserDepositsRequest request = new UserDepositsRequest(token);
        var call = api.getUserDeposits(bank.getSwiftCode(), request);
        // On success the mapped value is whatever handleUserDeposits returns, which is the
        // unchanged response, so the caller gets server data while the database save may still be
        // running.
        return LiveResponses.mapToLiveData(
                call,
                errorMapper,
                res -> handleUserDeposits(customer, bank, res)
        );
    }

    private UserDepositsResponse handleUserDeposits(
            @Nullable BankCustomer customer,
            Bank bank,
            UserDepositsResponse response) {
        // The save outcome is posted to this LiveData, which is created here and not returned, so
        // callers of fetchUserDeposits see only the network result.
        MutableLiveData<LiveResponse<UserDepositsResponse>> data = new MutableLiveData<>();
        loadDepositsAsync(response, customer, bank, data);
        return response;
    }

    public LiveData<List<BankAccountListItem>> observeAccountListItems(long customerId) {
        return accountDao.observeAccountListItems(customerId);
    }

    private UserDepositsResponse saveDeposits(UserDepositsResponse userDepositsResponse, @Nullable BankCustomer customer, Bank bank) {
        // The response's customer code becomes the stored customer's CIF and is also the key used
        // to look up the old cards.
        var cif = userDepositsResponse.getCustomer().getCode();
        customer.setCif(cif);
        customerDao.update(customer);
        // Order matters: old cards are read before the tables are cleared, because they are the
        // only source for the CVV2, expiry and titles kept below.
        var oldCards = cardDao.getAllByCustomer(cif);
        cardDao.deleteAllRows();
        accountDao.deleteAll();
        for (UserDepositsResponse.Deposit deposit : userDepositsResponse.getItems()) {
            var account = new BankAccount(
                    bank.getId(),
                    customer.getId(),
                    deposit.getDepositNumber(),
                    TextUtils2.normalizePersianChars(deposit.getDepositTitle()),
                    deposit.getBalance(),
                    deposit.getAvailableBalance(),
                    Calendar.getInstance(TimeZone.getTimeZone("Asia/Tehran")).getTime(),
                    deposit.getIBAN(),
                    deposit.getCurrency(),
                    deposit.isCanWithdrawAlone() ? 1 : 0,
                    deposit.isChequeSupport() ? 1 : 0,
                    deposit.isBookletInitEnabled() ? 1 : 0,
                    deposit.getPersonality(),
                    deposit.getAuthorizationRequirements()
            );
            // The generated row id links this deposit's cards to the account just inserted.
            long accountId = accountDao.insert(account);
            List<BankCard> cards = new ArrayList<>();
            for (var card : deposit.getCards().getItems()) {
                var cardWithCif = findCardWithCif(card.getPan(), oldCards);
                var cardWithoutCif = findCardWithoutCif(card.getPan(), oldCards);
                // CVV2 comes from a CIF-bound old card when it has one, otherwise from an unbound
                // old card only if isCifAllowed(cif), otherwise null. Expiry falls back to the
                // unbound card without that check, and the title comes from the bound card
                // whenever one exists, even if that title is null. For example, with only an
                // unbound old card that refuses the cif, the new row keeps its expiry and title
                // but gets no CVV2.
                BankCard dbCard = new BankCard(
                        bank.getId(),
                        accountId,
                        card.getPan(),
                        cardWithCif != null && cardWithCif.getCvv2() != null ? cardWithCif.getCvv2() :
                                cardWithoutCif != null && cardWithoutCif.isCifAllowed(cif) ? cardWithoutCif.getCvv2() : null,
                        cardWithCif != null && cardWithCif.getExpirationDate() != null ? cardWithCif.getExpirationDate() :
                                cardWithoutCif != null ? cardWithoutCif.getExpirationDate() : null,
                        TextUtils2.normalizePersianChars(
                                cardWithCif != null ? cardWithCif.getTitle() : cardWithoutCif != null ? cardWithoutCif.getTitle() : null),
                        deposit.getBalance(),
                        deposit.getAvailableBalance(),
                        cif,
                        null,
                        SyncStatus.EXCLUDE
                );
                cards.add(dbCard);
            }
            // Cards are inserted per deposit, after their account, so accountId is already valid.
            cardDao.insertAll(cards);
        }
        // DepositsLastUpdate holds the wall-clock millis of this save; CardUpdated is false
        // whenever the response reports a card load exception.
        preferences.putLong("DepositsLastUpdate", Calendar.getInstance().getTimeInMillis());
        preferences.putBoolean("CardUpdated", userDepositsResponse.getCardLoadException() == null);
        return userDepositsResponse;
    }

    @SuppressLint("CheckResult")
    public void loadDepositsAsync(UserDepositsResponse response, BankCustomer customer, Bank bank, MutableLiveData<LiveResponse<UserDepositsResponse>> data) {
        // The save runs on the io scheduler and results arrive on the main thread, which is why
        // postError and postSuccess can use setValue. The empty error consumer stops RxJava
        // treating the error as unhandled after doOnError has already posted it.
        Observable.fromCallable(() -> saveDepositsInTransaction(response, customer, bank))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> postError(data, throwable))
                .subscribe(res -> postSuccess(data, response, res), throwable -> { });
    }

    private UserDepositsResponse saveDepositsInTransaction(
            UserDepositsResponse response,
            @Nullable BankCustomer customer,
            Bank bank) {
        // Room's runInTransaction rolls back if saveDeposits throws, so a failure partway through
        // leaves the previous account and card rows in place.
        return database.runInTransaction(() -> saveDeposits(response, customer, bank));
    }

    private void postError(MutableLiveData<LiveResponse<UserDepositsResponse>> data, Throwable throwable) {
        // Errors from the save or transaction are turned into a LiveResponse through the same
        // ErrorMapper as network errors.
        data.setValue(LiveResponse.of(errorMapper.fromThrowable(throwable)));
    }

    private static void postSuccess(MutableLiveData<LiveResponse<UserDepositsResponse>> data, UserDepositsResponse response, UserDepositsResponse res) {
        // res is the same object saveDeposits returns, so posting response carries the same data.
        data.setValue(LiveResponse.of(response));
    }

    public File getStatementFile(String id) {
        // Must match the directory and name writeStatementFile uses; for id 42 this gives the
        // cache directory plus /Statement/report.42.
        String fileName = "report." + id;
        String path = context.getCacheDir().getAbsolutePath() + "/Statement/";
        return new File(path, fileName);
    }

    public LiveData<LiveResponse<File>> downloadStatement(
            String reportId,
            String depositNumber,
            Date fromDate,
            Date toDate,
            Integer count,
            DepositStatementsFilterItem.ActionType type,
            DepositStatementsFilterItem.Order order,
            String itemName,
            String itemValue
    ) {
        // postValue is used throughout because the Retrofit callback and the catch block may run
        // off the main thread.
        var liveData = new MutableLiveData<LiveResponse<File>>();
        try {
            // IN_PROGRESS is the first value observers see, before the request is even built.
            liveData.postValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));
            DepositStatementsDownloadRequest downloadRequest;
            // The bank is looked up by a fixed swift code, unlike fetchUserDeposits, which uses
            // the current bank.
            var bank = bankDao.findBySwiftCode("IRZAIR");
            var customer = customerDao.findActive();
            // Both dates go through DateFormatter.atTime with zero hour, minute and second before
            // getTime(); the download starts at offset 0, and a null count becomes 1000.
            var criteria = new DepositStatementsCriteriaRequest(
                    bank.getSwiftCode(),
                    customer.getToken(),
                    depositNumber,
                    fromDate == null ? null : DateFormatter.atTime(fromDate, 0, 0, 0).getTime(),
                    toDate == null ? null : DateFormatter.atTime(toDate, 0, 0, 0).getTime(),
                    0,
                    count!=null?count:1000,
                    type,
                    order,itemName,itemValue);
            downloadRequest = new DepositStatementsDownloadRequest(customer.getCif(), reportId, criteria);
            api.downloadDepositStatements(downloadRequest).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        // A successful HTTP status still ends in FAILED if the body cannot be
                        // written; only a fully written file is posted.
                        if (writeStatementFile(response.body(), reportId)) {
                            liveData.postValue(LiveResponse.of(getStatementFile(reportId)));
                        } else {
                            liveData.postValue(LiveResponse.of(LiveResponseStatus.FAILED));
                        }
                    } else {
                        // Non-2xx responses are mapped from the error body, so the server's error
                        // reaches the observer.
                        liveData.postValue(LiveResponse.of(errorMapper.fromResponse(response.errorBody())));
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                    liveData.postValue(LiveResponse.of(errorMapper.fromThrowable(throwable)));
                }
            });
        } catch (Exception ex) {
            // Catches failures while building the request, such as a missing bank or active
            // customer, so the LiveData ends in an error instead of the method throwing.
            liveData.postValue(LiveResponse.of(errorMapper.fromThrowable(ex)));
        }
        return liveData;
    }

    public LiveData<LiveResponse<DepositBalanceResponse>> getBalance(String depositNumber) {
        var bank = bankDao.findBySwiftCode("IRZAIR");
        var customer = customerDao.findActive();
        var request = new DepositBalanceRequest(customer.getCif(), customer.getToken());
        var call = api.getDepositBalance(
                bank.getSwiftCode(),
                depositNumber,
                request
        );
        // updateBalance runs only for a successful call, and its return value is what observers
        // receive.
        return LiveResponses.mapToLiveData(call, errorMapper, res -> updateBalance(depositNumber, res));
    }

    private DepositBalanceResponse updateBalance(String depositNumber, DepositBalanceResponse response) {
        // A null response or null data leaves the stored account untouched; otherwise both
        // balances and the update time are overwritten.
        if (response != null && response.getData() != null) {
            BankAccount account = getAccountByNumber(depositNumber);
            account.setBalance(response.getData().getBalance());
            account.setAvailableBalance(response.getData().getAvailableBalance());
            account.setLastUpdateDate(new Date());
            accountDao.update(account);
        }
        return response;
    }

    public BankAccount getAccountById(long accountId) {
        return accountDao.findById(accountId);
    }

    public boolean writeStatementFile(ResponseBody body, String reportId) {
        // a failure while closing the streams also counts as a failed write
        try {
            InputStream inputStream = null;
            OutputStream outputStream = null;
            try {
                String path = context.getCacheDir().getAbsolutePath() + "/Statement/";
                File directory = new File(path);
                if (!directory.exists()) {
                    directory.mkdirs();
                }
                String fileName = "report." + reportId;
                File pdfFile = new File(directory, fileName);
                // Copies in 4096-byte chunks until read returns -1, writing only the bytes
                // actually read so the last partial chunk is not padded.
                byte[] fileReader = new byte[4096];
                inputStream = body.byteStream();
                outputStream = new FileOutputStream(pdfFile);
                while (true) {
                    int read = inputStream.read(fileReader);
                    if (read == -1) {
                        break;
                    }
                    outputStream.write(fileReader, 0, read);
                }
                outputStream.flush();
                // true is returned only after the whole stream is copied and flushed; the finally
                // block still closes both streams before the method returns.
                return true;
            } catch (IOException e) {
                return false;
            } finally {
                // Each stream is closed only if it was opened, so a failure before opening one
                // does not lead to a null dereference.
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            return false;
        }
    }

    public LiveResponse<DepositStatementsResponse> getStatements(
            String depositNumber,
            int from,
            int count,
            Date fromDate,
            Date toDate,
            String item,
            String value,
            DepositStatementsFilterItem.ActionType type,
            DepositStatementsFilterItem.Order order) {
        // Uses the current bank, unlike downloadStatement and getBalance, which look the bank up
        // by the fixed swift code.
        var bank = bankDao.findCurrent();
        var customer = customerDao.findActive();
        // Unset filters are sent as null: a null or All type and a blank item or value drop out.
        // Type and order go as upper-case enum names, and dates as epoch-millis strings. For
        // example, type All with item "  " sends neither filter.
        DepositStatementsRequest request = new DepositStatementsRequest(
                null,
                customer.getToken(),
                depositNumber,
                from,
                count,
                fromDate == null?null:String.valueOf(fromDate.getTime()),
                toDate == null?null:String.valueOf(toDate.getTime()),
                type==null || type==DepositStatementsFilterItem.ActionType.All?null:type.name().toUpperCase(),
                item==null || item.isBlank()?null:item,
                value==null || value.isBlank()?null:value,
                order == null? null :order.name().toUpperCase()
        );
        var call = api.getDepositStatements(bank.getSwiftCode(),depositNumber, request);
        // Returns a LiveResponse rather than LiveData, built from the call by
        // LiveResponses.toLiveResponse.
        return LiveResponses.toLiveResponse(call,errorMapper);
    }

    public BankAccount getAccountByNumber(String depositNumber) {
        return accountDao.findByAccountNumber(depositNumber);
    }

    public LiveData<BankAccountListItem> observeAccountItem(long accountId) {
        return accountDao.observeAccountListItem(accountId);
    }

    public LiveData<List<BankAccount>> observeCurrentCustomerAccounts() {
        var customerLiveData = observeCustomer();
        // switchMap drops the previous customer's account stream and subscribes to the new one
        // each time the active customer changes.
        return Transformations.switchMap(customerLiveData, this::accountsForCustomer);
    }

    public LiveData<BankCustomer> observeCustomer() {
        return customerDao.observeActive();
    }

    private LiveData accountsForCustomer(BankCustomer customer) {
        // With no active customer, observers get an empty list instead of null.
        if (customer == null) {
            return new MutableLiveData<>(new ArrayList<BankAccount>());
        }
        return observeAccounts(customer.getId());
    }

}
