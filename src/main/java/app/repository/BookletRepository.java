/*
 * Builds and sends booklet and transfer requests to the remote API on behalf of the active bank
 * customer. Almost every method first reads the current bank's swift code and the active
 * customer's token from the local DAOs, then passes the resulting call to LiveResponses, which
 * exposes it as LiveData. Transfer methods also take the user's time offset and encrypt the party
 * names. They compute a value with CryptoUtils.hmacForUser over a fixed concatenation and send it
 * as cif next to the timestamp. The two auto-transfer methods run their call synchronously
 * instead, and transfer methods report completion through the shared ProgressState.
 */
package app.repository;

import error.ErrorMapper;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.db.dao.BankAccountDao;
import app.db.dao.BankCustomerDao;
import app.db.dao.BankDao;
import app.db.dao.UserDao;
import app.helpers.CryptoUtils;
import app.helpers.LiveResponses;
import app.network.api.BookletApi;
import app.network.api.TransferApi;

import co.dalvevel.izmb.api.model.booklet.AchAutoTransferRequest;
import co.dalvevel.izmb.api.model.booklet.AchTransferRequest;
import co.dalvevel.izmb.api.model.booklet.AutoTransferRequest;
import co.dalvevel.izmb.api.model.booklet.BatchTransferRequest;
import co.dalvevel.izmb.api.model.booklet.BookletAction;
import co.dalvevel.izmb.api.model.booklet.BookletBasicRequest;
import co.dalvevel.izmb.api.model.booklet.BookletDetailsResponse;
import co.dalvevel.izmb.api.model.booklet.BookletItem;
import co.dalvevel.izmb.api.model.booklet.BookletOperationResponse;
import co.dalvevel.izmb.api.model.booklet.BookletResponse;
import co.dalvevel.izmb.api.model.booklet.BookletTransferResponse;
import co.dalvevel.izmb.api.model.booklet.CancelBookletRequest;
import co.dalvevel.izmb.api.model.booklet.ConfirmBookletRequest;
import co.dalvevel.izmb.api.model.booklet.Destination;
import co.dalvevel.izmb.api.model.booklet.EditBookletRequest;
import co.dalvevel.izmb.api.model.booklet.NormalTransferRequest;
import co.dalvevel.izmb.api.model.booklet.RemoveBookletRequest;
import co.dalvevel.izmb.api.model.booklet.RemoveBookletResponse;
import co.dalvevel.izmb.api.model.booklet.UserBookletsRequest;
import co.dalvevel.izmb.api.model.booklet.UserBookletsResponse;
import co.dalvevel.izmb.api.model.transfer.AutoAchTransferCalculateRequest;
import co.dalvevel.izmb.api.model.transfer.AutoAchTransferCalculateResponse;
import co.dalvevel.izmb.db.entity.BankAccount;
import co.dalvevel.izmb.db.entity.BankCustomer;
import co.dalvevel.izmb.db.entity.User;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;

import state.ProgressState;
import retrofit2.Call;
import retrofit2.Response;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class BookletRepository {

    private final BookletApi bookletApi;
    private final TransferApi transferApi;
    private final UserDao userDao;
    private final BankCustomerDao bankCustomerDao;
    private final BankDao bankDao;
    private final BankAccountDao bankAccountDao;
    private final ErrorMapper errorHandler;
    private final ProgressState loadingIndicator;
    /**
     * Shared by every instance; the pattern has no milliseconds or zone, so the output uses the
     * default time zone's wall-clock time with English digits and separators.
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);

    /**
     * SimpleDateFormat keeps mutable state while formatting, so calls lock the shared instance to
     * keep concurrent callers from corrupting each other's output.
     */
    private static String formatDate(Date date) {
        synchronized (dateFormat) {
            return dateFormat.format(date);
        }
    }

    /**
     * Only stores the collaborators; no lookup or network work happens until a method is called.
     */
    public BookletRepository(BookletApi bookletApi, TransferApi transferApi,
                             UserDao userDao, BankCustomerDao bankCustomerDao,
                             BankDao bankDao, BankAccountDao bankAccountDao,
                             ProgressState loadingIndicator, ErrorMapper errorHandler) {
        this.bookletApi = bookletApi;
        this.transferApi = transferApi;
        this.userDao = userDao;
        this.bankCustomerDao = bankCustomerDao;
        this.bankDao = bankDao;
        this.bankAccountDao = bankAccountDao;
        this.loadingIndicator = loadingIndicator;
        this.errorHandler = errorHandler;
    }

    /**
     * Requests one page of booklets for the given customer token and converts each BookletResponse
     * into a BookletItem. The converted list keeps the server's order and has one item per
     * returned entry. An empty items list yields an empty result list.
     */
    private LiveData<LiveResponse<List<BookletItem>>> getUserBookletsBase(String customerToken, int page, int count) {
        // Requires a current bank row; the swift code identifies the bank in every request this
        // class builds.
        String swift = bankDao.findCurrent().getSwiftCode();
        UserBookletsRequest request = new UserBookletsRequest(swift, customerToken, page, count);

        Call<UserBookletsResponse> userBookletsResponse = bookletApi.getUserBooklets(request);
        // The mapper runs only on a successful response; errors go through errorHandler inside
        // LiveResponses.
        return LiveResponses.mapToLiveData(userBookletsResponse, errorHandler, response -> {
            List<BookletItem> result = new ArrayList<>();
            for (BookletResponse booklet : response.getItems()) {
                BookletItem bookletItem = new BookletItem();
                bookletItem.setBookletId(booklet.getBookletID());
                bookletItem.setServiceName(booklet.getServiceName());
                bookletItem.setDescription(booklet.getDescription());
                bookletItem.setStatus(booklet.getBookletStatus());
                bookletItem.setSource(booklet.getSourceDeposit());
                bookletItem.setAmount(booklet.getAmount());
                bookletItem.setCreationDate(booklet.getCreationDate());
                bookletItem.setExpirationDate(booklet.getExpirationDate());
                bookletItem.setLastStatusChangeDate(booklet.getLastStatusChangeDate());
                bookletItem.setCurrency(booklet.getCurrency());
                result.add(bookletItem);
            }
            return result;
        });
    }

    /**
     * When no customer is active, the list is still requested, with an empty token instead of
     * failing here.
     */
    public LiveData<LiveResponse<List<BookletItem>>> getUserBooklets(int page, int count) {
        final BankCustomer bankCustomer = bankCustomerDao.findActive();
        String token = bankCustomer == null ? "" : bankCustomer.getToken();
        return getUserBookletsBase(token, page, count);
    }


    // customerToken is not sent; the active customer's token is used instead
    public LiveData<LiveResponse<BookletOperationResponse>> getBookletBasic(String cif, String customerToken) {
        // Like the other single-call methods below, this requires an active customer, since its
        // token is read without a null check.
        String swift = bankDao.findCurrent().getSwiftCode();
        final BankCustomer bankCustomer = bankCustomerDao.findActive();
        BookletBasicRequest request = new BookletBasicRequest(swift, bankCustomer.getToken());
        Call<BookletOperationResponse> data = bookletApi.getBookletBasic(request, cif);
        return LiveResponses.toLiveData(data, errorHandler);
    }

    /**
     * Sends the new description for the given booklet id; cif is passed to the API separately from
     * the request body.
     */
    public LiveData<LiveResponse<BookletOperationResponse>> editBooklet(String cif, String description, long bookletId) {
        String swift = bankDao.findCurrent().getSwiftCode();
        final BankCustomer bankCustomer = bankCustomerDao.findActive();
        EditBookletRequest request = new EditBookletRequest(swift, bankCustomer.getToken(), description, bookletId);
        Call<BookletOperationResponse> data = bookletApi.editBooklet(request, cif);
        return LiveResponses.toLiveData(data, errorHandler);
    }

    /**
     * The booklet identifier is passed as its own call argument, while the body carries only the
     * swift code and token.
     */
    public LiveData<LiveResponse<BookletDetailsResponse>> getBookletDetails(String booklet) {
        final BankCustomer bankCustomer = bankCustomerDao.findActive();
        String swift = bankDao.findCurrent().getSwiftCode();
        BookletBasicRequest request = new BookletBasicRequest(swift, bankCustomer.getToken());

        Call<BookletDetailsResponse> data = bookletApi.getBookletDetails(request, booklet);
        return LiveResponses.toLiveData(data, errorHandler);
    }

    /**
     * The action chosen by the caller is sent unchanged with the booklet id; the server decides
     * what it means.
     */
    public LiveData<LiveResponse<BookletOperationResponse>> confirmBooklet(String cif, BookletAction action, String bookletId) {
        String swift = bankDao.findCurrent().getSwiftCode();
        final BankCustomer bankCustomer = bankCustomerDao.findActive();
        ConfirmBookletRequest request = new ConfirmBookletRequest(swift, bankCustomer.getToken(), action, bookletId);

        Call<BookletOperationResponse> data = bookletApi.confirmBooklet(request, cif);
        return LiveResponses.toLiveData(data, errorHandler);
    }

    /**
     * Same request shape as confirmBooklet but without an action.
     */
    public LiveData<LiveResponse<BookletOperationResponse>> cancelBooklet(String cif, String bookletId) {
        String swift = bankDao.findCurrent().getSwiftCode();
        final BankCustomer bankCustomer = bankCustomerDao.findActive();
        CancelBookletRequest request = new CancelBookletRequest(swift, bankCustomer.getToken(), bookletId);
        Call<BookletOperationResponse> data = bookletApi.cancelBooklet(request, cif);
        return LiveResponses.toLiveData(data, errorHandler);
    }


    /**
     * The whole list of changed booklet users goes out in one request, so every entry shares the
     * same swift code and token.
     */
    public LiveData<LiveResponse<RemoveBookletResponse>> removeBooklet(String cif, List<RemoveBookletRequest.ChangedBookletUser> changedBookletUser) {
        String swift = bankDao.findCurrent().getSwiftCode();
        final BankCustomer bankCustomer = bankCustomerDao.findActive();
        RemoveBookletRequest request = new RemoveBookletRequest(swift, bankCustomer.getToken(),changedBookletUser);

        Call<RemoveBookletResponse> data = bookletApi.removeBooklet(request, cif);
        return LiveResponses.toLiveData(data, errorHandler);
    }

    /**
     * Passed as the success mapper, so the shared loading indicator is marked finished only when a
     * transfer response arrives successfully; the response itself is returned unchanged.
     */
    private BookletTransferResponse finishTransfer(BookletTransferResponse response) {
        loadingIndicator.setFinished(true);
        return response;
    }

    /**
     * Sends a single transfer from the stored account to a destination account number. The account
     * is looked up by id to get its deposit number and personality name. The destination's prefix
     * picks the ACH or normal endpoint. amount must be a decimal integer string because it is
     * parsed with Long.parseLong, which throws NumberFormatException otherwise.
     */
    public LiveData<LiveResponse<BookletTransferResponse>> createTransfer(long accountId,
                                                                          String destinationAccountNumber, String amount,
                                                                          String sourceName,
                                                                          String destinationName,
                                                                          String smsMessage, String comment, String title) {
        String swift = bankDao.findCurrent().getSwiftCode();
        final User user = userDao.getUser();
        final BankCustomer customer = bankCustomerDao.findActive();
        final BankAccount account = bankAccountDao.findById(accountId);
        // With no account for accountId both values stay null, and the concatenation below then
        // contains the text "null" for the source number.
        String sourceAccountNumber = account == null ? null : account.getDepositNumber();
        String myAccountName = account == null ? null : account.getPersonality();
        String customerToken = customer.getToken();
        // The same timestamp goes into the hashed text and travels as its own call argument, so
        // both must come from this one call.
        String timeStamp = CryptoUtils.currentTimeOffset(user);
        // A null or empty name is sent as an empty string and is not encrypted; the encrypted
        // source name also feeds the hashed text.
        String encryptedSource = sourceName != null && !sourceName.isEmpty() ? CryptoUtils.encryptForUser(sourceName, user) : "";
        String encryptedDestination = destinationName != null && !destinationName.isEmpty() ?
                CryptoUtils.encryptForUser(destinationName, user) : "";
        // The concatenation order is fixed: timestamp, amount, source number, destination number,
        // token, encrypted source. With the parts T, 500, S, D, K and E it is "T500SDKE", and
        // changing any part or its order changes cif.
        String cif = CryptoUtils.hmacForUser(timeStamp + amount + sourceAccountNumber
                + destinationAccountNumber + customerToken + encryptedSource, user);


        Call<BookletTransferResponse> apiCall;
        // IBAN destinations go through ACH
        if (destinationAccountNumber.startsWith("IR")) {
            // Only the ACH request carries the comment argument; the normal request omits it.
            AchTransferRequest request = new AchTransferRequest(encryptedSource, encryptedDestination,
                    swift, customerToken, sourceAccountNumber, destinationAccountNumber,
                    Long.parseLong(amount), comment, smsMessage, title, myAccountName);
            apiCall = bookletApi.achTransfer(request, cif, timeStamp);
        } else {
            NormalTransferRequest request = new NormalTransferRequest(encryptedSource, encryptedDestination,
                    swift, customerToken, sourceAccountNumber, destinationAccountNumber,
                    Long.parseLong(amount), smsMessage, title, myAccountName);
            apiCall = bookletApi.normalTransfer(request, cif, timeStamp);
        }
        return LiveResponses.mapToLiveData(apiCall, errorHandler, this::finishTransfer);
    }

    /**
     * Sends one transfer from sourceDeposit to several destinations. The accountNumber parameter
     * is not used in the request or in the hashed text.
     */
    public LiveData<LiveResponse<BookletTransferResponse>> createBatchTransfer(String sourceDeposit, String sourceName, String destinationName,
                                                                               String accountNumber, boolean isInternal, List<Destination> destinations,
                                                                               String notify, String comment){

        String swift = bankDao.findCurrent().getSwiftCode();
        final User user = userDao.getUser();
        final BankCustomer customer = bankCustomerDao.findActive();
        String customerToken = customer.getToken();
        String timeStamp = CryptoUtils.currentTimeOffset(user);

        String encryptedSource = sourceName != null && !sourceName.isEmpty() ? CryptoUtils.encryptForUser(sourceName, user) : "";
        String encryptedDestination = destinationName != null && !destinationName.isEmpty() ? CryptoUtils.encryptForUser(destinationName, user) : "";

        BatchTransferRequest batchTransferRequest = new BatchTransferRequest(encryptedSource, encryptedDestination, swift, customerToken,
                sourceDeposit, isInternal, destinations, notify, comment);

        // The hashed text is the timestamp, the amount the batch request reports, the source
        // deposit, the token and the encrypted source name. Each destination and its amount follow
        // in list order, so reordering destinations changes cif. An empty list leaves only the
        // leading fields.
        StringBuilder builder = new StringBuilder();
        builder.append(timeStamp).append("").append(batchTransferRequest.getAmount()).append(sourceDeposit)
                .append(customerToken).append(encryptedSource);
        for (Destination dest : destinations) {
            builder.append(dest.getDestination()).append("").append(dest.getAmount());
        }
        String cif = CryptoUtils.hmacForUser(builder.toString(), user);

        Call<BookletTransferResponse> data = bookletApi.batchTransfer(batchTransferRequest, cif, timeStamp);

        // Same completion handling as finishTransfer, applied inline.
        return LiveResponses.mapToLiveData(data, errorHandler, response -> {
            loadingIndicator.setFinished(true);
            return response;
        });
    }

    /**
     * Creates a recurring transfer and returns the parsed result instead of LiveData. execute()
     * runs the call synchronously on the caller's thread and blocks until a response or
     * IOException. Failures come back as a BookletTransferResponse filled by errorHandler, not as
     * an exception.
     */
    public BookletTransferResponse createAutoTransfer(String payerDeposit, String payeeDeposit, long frequency, String payerName, String payeeName, long startDate,
                                                      int count, String frequencyUnit, int amount, String smsMessage, String comment) {
        try {
            String swift = bankDao.findCurrent().getSwiftCode();
            final BankCustomer bankCustomer = bankCustomerDao.findActive();
            final User user = userDao.getUser();
            String customerToken = bankCustomer.getToken();
            String timeStamp = CryptoUtils.currentTimeOffset(user);
            String encryptedPayerName = payerName != null && !payerName.isEmpty() ? CryptoUtils.encryptForUser(payerName, user) : "";
            String encryptedPayeeName = payeeName != null && !payeeName.isEmpty() ? CryptoUtils.encryptForUser(payeeName, user) : "";
            // Unlike createTransfer, the hashed text uses frequency in the amount's place, while
            // amount goes only in the request body.
            String cif = CryptoUtils.hmacForUser(timeStamp + frequency + payerDeposit + payeeDeposit + customerToken + encryptedPayerName, user);
            AutoTransferRequest request = new AutoTransferRequest(encryptedPayerName, encryptedPayeeName,
                    swift, customerToken, payerDeposit, payeeDeposit,
                    count, frequencyUnit, amount, startDate, frequency, smsMessage, comment);
            final Call<BookletTransferResponse> dataApiCall = bookletApi.autoTransfer(request, cif, timeStamp);
            final Response<BookletTransferResponse> response = dataApiCall.execute();
            // The indicator gets the HTTP success flag, so a non-2xx response marks it not
            // finished. On IOException the indicator is not touched.
            loadingIndicator.setFinished(response.isSuccessful());
            // A successful status with an empty body is treated like an error and mapped from
            // errorBody.
            if (response.isSuccessful() && response.body() != null)
                return response.body();
            else return errorHandler.mapError(response.errorBody(), new BookletTransferResponse());
        } catch (IOException e) {
            // Network or conversion failures become an error-carrying empty response through
            // mapFailure.
            return errorHandler.mapFailure(e, new BookletTransferResponse());
        }

    }

    /**
     * Builds the hashed text exactly like createAutoTransfer but calls the ACH auto-transfer
     * endpoint with explicit period dates. Its success and failure handling is the same.
     */
    public BookletTransferResponse createAchAutoTransfer(String payerDeposit, String payeeDeposit, long frequency, String payerName,
                                                         String payeeName, String title, String frequencyUnit,
                                                         List<Date> periodDates, String repeatType, String sms, String comment) {
        try {
            String swift = bankDao.findCurrent().getSwiftCode();
            final BankCustomer bankCustomer = bankCustomerDao.findActive();
            final User user = userDao.getUser();
            String customerToken = bankCustomer.getToken();
            String timeStamp = CryptoUtils.currentTimeOffset(user);
            String encryptedPayerName = payerName != null && !payerName.isEmpty() ? CryptoUtils.encryptForUser(payerName, user) : "";
            String encryptedPayeeName = payeeName != null && !payeeName.isEmpty() ? CryptoUtils.encryptForUser(payeeName, user) : "";
            String cif = CryptoUtils.hmacForUser(timeStamp + frequency + payerDeposit + payeeDeposit + customerToken + encryptedPayerName, user);
            List<AchAutoTransferRequest.Period> pdList = new ArrayList<>();
            // Each date is formatted through the shared formatter in list order; an empty list
            // sends no periods.
            for (Date pd : periodDates)
                pdList.add(new AchAutoTransferRequest.Period(formatDate(pd)));
            AchAutoTransferRequest request = new AchAutoTransferRequest(encryptedPayerName, encryptedPayeeName,
                    swift, customerToken, payerDeposit, payeeDeposit,
                    frequency, title, frequencyUnit, pdList, repeatType, sms, comment);
            final Call<BookletTransferResponse> dataApiCall = bookletApi.achAutoTransfer(request, cif, timeStamp);
            final Response<BookletTransferResponse> response = dataApiCall.execute();
            loadingIndicator.setFinished(response.isSuccessful());
            if (response.isSuccessful() && response.body() != null)
                return response.body();
            else return errorHandler.mapError(response.errorBody(), new BookletTransferResponse());
        } catch (IOException e) {
            return errorHandler.mapFailure(e, new BookletTransferResponse());
        }
    }

    /**
     * Asks the transfer API to compute the dates of a recurring ACH transfer. It requires an
     * active customer, whose cif is read from the stored customer rather than passed in. The
     * LiveData returned is the one produced by LiveResponses.
     */
    public LiveData<LiveResponse<AutoAchTransferCalculateResponse>> calculateAutoAchTransfer(
            Date frequencyDate, Date finiteDate, int count, String finiteType, Integer finiteCount
    ) {
        MutableLiveData<LiveResponse<AutoAchTransferCalculateResponse>> response = new MutableLiveData<>();
        response.setValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));
        String swift = bankDao.findCurrent().getSwiftCode();
        final BankCustomer bankCustomer = bankCustomerDao.findActive();

        // finiteDate is optional and goes out as null when absent, while frequencyDate is always
        // formatted and must not be null.
        AutoAchTransferCalculateRequest request = new AutoAchTransferCalculateRequest(bankCustomer.getCif(),
                bankCustomer.getToken(), swift,
                formatDate(frequencyDate),
                finiteDate == null ? null : formatDate(finiteDate),
                count, finiteType, finiteCount);
        return LiveResponses.toLiveData(transferApi.calculateAutoAchTransfer(request), errorHandler);
    }

}
