/*
 * ViewModel that turns transfer actions into bank API calls: each method reads the current bank,
 * the active customer and, for signed calls, the user from the local DAOs, builds a request and
 * sends it through TransferApi. The statement, auto-transfer, status-change and limit methods call
 * execute() and return the result directly, so they block the calling thread. transferByDeposit,
 * transferByCard, createBatchTransfer and the lookup methods instead return LiveData that is
 * filled once the reply arrives. The auto-transfer, deposit, card and batch calls encrypt
 * sensitive values for the user and sign a header string with hmacForUser over a timestamp from
 * currentTimeOffset. createAutoTransfer, transferByDeposit, transferByCard and createBatchTransfer
 * share a 30-second cooldown held in the ready and remainingMillis fields, and server or network
 * errors are turned into results by ErrorMapper.
 */
package app.repository;

import co.dalvevel.izmb.model.BasicResponse;

import co.dalvevel.izmb.api.model.booklet.BookletTransferResponse;

import error.ErrorMapper;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.db.dao.BankAccountDao;
import app.db.dao.BankCardDao;
import app.db.dao.BankCustomerDao;
import app.db.dao.BankDao;
import app.db.dao.DestinationDao;
import app.db.dao.UserDao;

import app.helpers.CryptoUtils;
import app.helpers.LiveResponses;
import app.helpers.PreferenceStore;
import app.helpers.TextUtils2;

import app.network.api.TransferApi;

import co.dalvevel.izmb.api.model.ticket.TransferLimitsRequest;
import co.dalvevel.izmb.api.model.ticket.TransferLimitsResponse;
import co.dalvevel.izmb.api.model.ticket.TransferTicketRequest;
import co.dalvevel.izmb.api.model.ticket.TransferTicketResponse;
import co.dalvevel.izmb.api.model.transfer.AchTransferChangeAction;
import co.dalvevel.izmb.api.model.transfer.AchTransferChangeStatusRequest;
import co.dalvevel.izmb.api.model.transfer.AchTransferChangeStatusResponse;
import co.dalvevel.izmb.api.model.transfer.AutoAchTransferCalculateRequest;
import co.dalvevel.izmb.api.model.transfer.AutoAchTransferCalculateResponse;
import co.dalvevel.izmb.api.model.transfer.AutoAchTransferRequest;
import co.dalvevel.izmb.api.model.transfer.AutoAchTransferResponse;
import co.dalvevel.izmb.api.model.transfer.AutoTransferCancelRequest;
import co.dalvevel.izmb.api.model.transfer.AutoTransferCancelResponse;
import co.dalvevel.izmb.api.model.transfer.AutoTransferDetailRequest;
import co.dalvevel.izmb.api.model.transfer.AutoTransferDetailResponse;
import co.dalvevel.izmb.api.model.transfer.AutoTransferRequest;
import co.dalvevel.izmb.api.model.transfer.AutoTransferResponse;
import co.dalvevel.izmb.api.model.transfer.AutoTransferStatementsRequest;
import co.dalvevel.izmb.api.model.transfer.AutoTransferStatementsResponse;
import co.dalvevel.izmb.api.model.transfer.BatchTransferRequest;
import co.dalvevel.izmb.api.model.transfer.BatchTransferResponse;
import co.dalvevel.izmb.api.model.transfer.DestinationOwnerByCardRequest;
import co.dalvevel.izmb.api.model.transfer.DestinationOwnerByDepositRequest;
import co.dalvevel.izmb.api.model.transfer.DestinationOwnerResponse;
import co.dalvevel.izmb.api.model.transfer.InterbankStatementsRequest;
import co.dalvevel.izmb.api.model.transfer.InterbankStatementsResponse;
import co.dalvevel.izmb.api.model.transfer.InterbankTransferByDepositRequest;
import co.dalvevel.izmb.api.model.transfer.ReasonResponse;
import co.dalvevel.izmb.api.model.transfer.TransferByCardRequest;
import co.dalvevel.izmb.api.model.transfer.TransferByDepositRequest;
import co.dalvevel.izmb.api.model.transfer.TransferResponse;
import co.dalvevel.izmb.db.entity.Bank;
import co.dalvevel.izmb.db.entity.BankAccount;
import co.dalvevel.izmb.db.entity.BankCard;
import co.dalvevel.izmb.db.entity.BankCustomer;
import co.dalvevel.izmb.db.entity.Destination;
import co.dalvevel.izmb.db.entity.User;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;

import state.ProgressState;
import dates.DateFormatter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TransferService extends ViewModel {
    private final BankDao bankDao;
    private final BankCustomerDao bankCustomerDao;
    private final BankAccountDao bankAccountDao;
    private final UserDao userDao;
    private final BankCardDao bankCardDao;
    private final DestinationDao destinationDao;

    private final TransferApi transferApi;

    /**
     * Turns error bodies, exceptions and throwables into results; the mapErrorOr and
     * mapExceptionOr forms take a fresh empty response of the expected type as the fallback value.
     */
    private final ErrorMapper errorHandler;

    private final PreferenceStore preferenceStore;

    /**
     * Receives setLoading after the createAutoAchTransfer, card and batch replies, with the
     * reply's success flag as the value, and receives true in stopLoading.
     */
    private final ProgressState loadingState;

    /**
     * Cooldown state: startCooldown and its timer callbacks write these two fields, and isReady
     * and getCountdownSeconds read them; an instance starts ready with nothing left to count.
     */
    private boolean ready = true;
    private long remainingMillis = 0;

    public boolean isReady() {
        return ready;
    }

    /**
     * Shared by every instance; formats the auto-transfer dates as local time to the second, with
     * no zone or milliseconds, so a Date carrying 450 ms is sent without them.
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);

    /**
     * Null until setPaymentRepositories runs; bookletTransfer and flightTransfer dereference them,
     * so that call must come first.
     */
    private BookletRepository bookletRepository;
    private FlightRepository flightRepository;

    /** The booklet and flight payments that a deposit transfer can end in go through these. */
    public void setPaymentRepositories(BookletRepository bookletRepository, FlightRepository flightRepository) {
        this.bookletRepository = bookletRepository;
        this.flightRepository = flightRepository;
    }

    /** A transfer from a deposit that needs its signers: a booklet waiting for them (the repository encrypts and signs the password and ticket as the request's txPass and ticket). */
    public LiveData<LiveResponse<BookletTransferResponse>> bookletTransfer(long accountId, String destination, String amount,
            String password, String ticket, String description, String destinationHolder, String reason) {
        return bookletRepository.createTransfer(accountId, destination, amount, password, ticket, description, destinationHolder, reason);
    }

    /** Pays a reserved flight: completes the purchase initialised under serial, with the transfer password. */
    public LiveData<LiveResponse<BasicResponse>> flightTransfer(String source, String password, String traceNumber, String serial) {
        // The arguments reach issueFlightTicket in a different order from this method's own:
        // traceNumber first, then null, serial and password.
        return flightRepository.issueFlightTicket(traceNumber, null, serial, password);
    }

    /**
     * Dependencies are stored as given; the methods read the bank, customer and user again on
     * every call instead of caching them, so a change of active customer takes effect on the next
     * call.
     */
    public TransferService(BankDao bankDao, BankCustomerDao bankCustomerDao, BankAccountDao bankAccountDao, UserDao userDao, BankCardDao bankCardDao, DestinationDao destinationDao, TransferApi transferApi, ErrorMapper errorHandler, PreferenceStore preferenceStore, ProgressState loadingState) {
        this.bankDao = bankDao;
        this.bankCustomerDao = bankCustomerDao;
        this.bankAccountDao = bankAccountDao;
        this.userDao = userDao;
        this.bankCardDao = bankCardDao;
        this.destinationDao = destinationDao;
        this.transferApi = transferApi;
        this.errorHandler = errorHandler;
        this.preferenceStore = preferenceStore;
        this.loadingState = loadingState;
    }

    /**
     * Shared by getAchStatements and getRtgsStatements, which differ only in statementType. It
     * blocks on execute(), so it must run off the main thread. Any exception, including a missing
     * bank or customer record, becomes ErrorMapper's fallback wrapped around an empty
     * InterbankStatementsResponse; a non-2xx reply is mapped from its error body in the same way.
     */
    protected InterbankStatementsResponse fetchInterbankStatements(String statementType, int pageNumber, int pageSize, String accountNumber, Date fromDate, Date toDate) {
        try {
            Bank bank = bankDao.findCurrent();
            BankCustomer customer = bankCustomerDao.findActive();

            // The dates go out as epoch milliseconds in text, for example a Date 1500 ms after the
            // epoch becomes "1500"; a null bound is sent as null.
            InterbankStatementsRequest request = new InterbankStatementsRequest(
                    customer.getCif(),
                    customer.getToken(),
                    statementType,
                    accountNumber,
                    fromDate == null ? null : String.valueOf(fromDate.getTime()),
                    toDate == null ? null : String.valueOf(toDate.getTime()),
                    pageNumber,
                    pageSize
            );

            // The SWIFT code is a separate call argument here, whereas the auto-transfer statement
            // request carries it in the body.
            Response<InterbankStatementsResponse> response = transferApi.getInterbankStatements(bank.getSwiftCode(), request).execute();

            if (response.isSuccessful()) {
                return response.body();
            } else {
                return errorHandler.mapErrorOr(response.errorBody(), new InterbankStatementsResponse());
            }
        } catch (Exception e) {
            return errorHandler.mapExceptionOr(e, new InterbankStatementsResponse());
        }
    }

    public InterbankStatementsResponse getAchStatements(int pageNumber, int pageSize, String accountNumber, Date fromDate, Date toDate) {
        return fetchInterbankStatements("ach", pageNumber, pageSize, accountNumber, fromDate, toDate);
    }

    public InterbankStatementsResponse getRtgsStatements(int pageNumber, int pageSize, String accountNumber, Date fromDate, Date toDate) {
        return fetchInterbankStatements("rtgs", pageNumber, pageSize, accountNumber, fromDate, toDate);
    }

    /**
     * Same blocking shape and error handling as fetchInterbankStatements, but the SWIFT code
     * travels in the request body and no dates are sent.
     */
    public AutoTransferStatementsResponse getAutoTransferStatements(int pageNumber, int pageSize) {
        try {
            Bank bank = bankDao.findCurrent();
            BankCustomer customer = bankCustomerDao.findActive();

            AutoTransferStatementsRequest request = new AutoTransferStatementsRequest(
                    customer.getCif(),
                    bank.getSwiftCode(),
                    customer.getToken(),
                    pageNumber,
                    pageSize
            );

            Response<AutoTransferStatementsResponse> response = transferApi.getAutoTransferStatements(request).execute();

            if (response.isSuccessful()) {
                return response.body();
            } else {
                return errorHandler.mapErrorOr(response.errorBody(), new AutoTransferStatementsResponse());
            }
        } catch (Exception e) {
            return errorHandler.mapExceptionOr(e, new AutoTransferStatementsResponse());
        }
    }

    /**
     * Blocking like the other statement calls; internalNumber is forwarded in the request together
     * with the paging values.
     */
    public AutoTransferDetailResponse getAutoTransferDetail(String internalNumber, int pageNumber, int pageSize) {
        try {
            Bank bank = bankDao.findCurrent();
            BankCustomer customer = bankCustomerDao.findActive();

            AutoTransferDetailRequest request = new AutoTransferDetailRequest(
                    customer.getCif(),
                    bank.getSwiftCode(),
                    customer.getToken(),
                    internalNumber,
                    pageNumber,
                    pageSize
            );

            Response<AutoTransferDetailResponse> response = transferApi.getAutoTransferDetail(request).execute();

            if (response.isSuccessful()) {
                return response.body();
            } else {
                return errorHandler.mapErrorOr(response.errorBody(), new AutoTransferDetailResponse());
            }
        } catch (Exception e) {
            return errorHandler.mapExceptionOr(e, new AutoTransferDetailResponse());
        }
    }

    /**
     * Only the CIF and token go in the body; the SWIFT code and internalNumber travel as separate
     * call arguments.
     */
    public AutoTransferCancelResponse cancelAutoTransfer(String internalNumber) {
        try {
            Bank bank = bankDao.findCurrent();
            BankCustomer customer = bankCustomerDao.findActive();

            AutoTransferCancelRequest request = new AutoTransferCancelRequest(
                    customer.getCif(),
                    customer.getToken()
            );

            Response<AutoTransferCancelResponse> response = transferApi.cancelAutoTransfer(
                    bank.getSwiftCode(),
                    internalNumber,
                    request
            ).execute();

            if (response.isSuccessful()) {
                return response.body();
            } else {
                return errorHandler.mapErrorOr(response.errorBody(), new AutoTransferCancelResponse());
            }
        } catch (Exception e) {
            return errorHandler.mapExceptionOr(e, new AutoTransferCancelResponse());
        }
    }

    /**
     * fromDate is required: formatting a null fromDate throws, and the catch turns that into the
     * fallback response. toDate may be null. repetitionCount is boxed and passed through
     * unchanged, so a null reaches the request.
     */
    public AutoAchTransferCalculateResponse calculateAutoAchTransfer(Date fromDate, Date toDate, int periodType, String reasonCode, Integer repetitionCount) {
        try {
            Bank bank = bankDao.findCurrent();
            BankCustomer customer = bankCustomerDao.findActive();

            AutoAchTransferCalculateRequest request = new AutoAchTransferCalculateRequest(
                    customer.getCif(),
                    customer.getToken(),
                    bank.getSwiftCode(),
                    dateFormat.format(fromDate),
                    toDate == null ? null : dateFormat.format(toDate),
                    periodType,
                    reasonCode,
                    repetitionCount
            );

            Response<AutoAchTransferCalculateResponse> response = transferApi.calculateAutoAchTransfer(request).execute();

            if (response.isSuccessful()) {
                return response.body();
            } else {
                return errorHandler.mapErrorOr(response.errorBody(), new AutoAchTransferCalculateResponse());
            }
        } catch (Exception e) {
            return errorHandler.mapExceptionOr(e, new AutoAchTransferCalculateResponse());
        }
    }

    /**
     * The destination card and deposit are each encrypted only when non-empty and are otherwise
     * sent as the empty string. The HMAC input joins timestamp, amount, source card, its comment,
     * token and encrypted card in that order: with timestamp T, amount 500, card C, comment M,
     * token K and no destination card it is "T500CMK". The same timestamp is sent as its own
     * argument, since it is part of the signed text.
     */
    public AutoAchTransferResponse createAutoAchTransfer(
            String sourceCard, String sourceCardComment, long amount,
            String destinationCard, String destinationDeposit,
            String description, List<java.util.Date> dateList, Destination destination, String periodicType, String reasonCode, String reasonText) {
        try {
            Bank bank = bankDao.findCurrent();
            BankCustomer customer = bankCustomerDao.findActive();
            User user = userDao.getUser();
            String timestamp = CryptoUtils.currentTimeOffset(user);

            String encryptedDestinationCard = "";
            if (destinationCard != null && !destinationCard.isEmpty()) {
                encryptedDestinationCard = CryptoUtils.encryptForUser(destinationCard, user);
            }

            String encryptedDestinationDeposit = "";
            if (destinationDeposit != null && !destinationDeposit.isEmpty()) {
                encryptedDestinationDeposit = CryptoUtils.encryptForUser(destinationDeposit, user);
            }

            String headerData = timestamp + amount + sourceCard + sourceCardComment + customer.getToken() + encryptedDestinationCard;
            String headerEncrypted = CryptoUtils.hmacForUser(headerData, user);

            // Builds one period per date in dateList, in list order, and each carries the same
            // reason text, or null when that text is null or blank. An empty list sends no
            // periods; a null list throws and ends in the fallback.
            List<AutoAchTransferRequest.Period> periods = new ArrayList<>();
            for (java.util.Date date : dateList) {
                String reasonDesc = (reasonText != null && !reasonText.isBlank()) ? reasonText : null;
                periods.add(new AutoAchTransferRequest.Period(null, dateFormat.format(date), reasonDesc));
            }

            AutoAchTransferRequest request = new AutoAchTransferRequest(
                    customer.getCif(),
                    customer.getToken(),
                    encryptedDestinationCard,
                    encryptedDestinationDeposit,
                    description,
                    periods,
                    periodicType,
                    reasonCode
            );

            Response<AutoAchTransferResponse> response = transferApi.createAutoAchTransfer(
                    bank.getSwiftCode(),
                    sourceCard,
                    sourceCardComment,
                    amount,
                    headerEncrypted,
                    timestamp,
                    request
            ).execute();

            loadingState.setLoading(response.isSuccessful());

            if (response.isSuccessful()) {
                // The destination is saved locally only after the server accepts the order, so a
                // rejected or failed request leaves no saved entry; createAutoTransfer follows the
                // same rule.
                if (destination != null) {
                    destinationDao.insertDestinationAndGetId(destination);
                }
                return response.body();
            } else {
                return errorHandler.mapErrorOr(response.errorBody(), new AutoAchTransferResponse());
            }
        } catch (Exception e) {
            return errorHandler.mapExceptionOr(e, new AutoAchTransferResponse());
        }
    }

    /**
     * Uses the same encryption and HMAC recipe as createAutoAchTransfer, but describes the
     * schedule with one start time plus periodicType, periodicDays and intervals instead of a date
     * list. reasonCodeDesc is sent as null when blank; reasonTextDesc is sent as given.
     */
    public AutoTransferResponse createAutoTransfer(
            String sourceCard, String sourceCardComment, long amount,
            String destinationCard, String destinationDeposit,
            java.util.Date startTime, int periodicType, String description,
            int periodicDays, int intervals, Destination destination, String reasonCode, String reasonText, String reasonCodeDesc, String reasonTextDesc) {
        try {
            Bank bank = bankDao.findCurrent();
            BankCustomer customer = bankCustomerDao.findActive();
            User user = userDao.getUser();
            String timestamp = CryptoUtils.currentTimeOffset(user);

            String encryptedDestinationCard = "";
            if (destinationCard != null && !destinationCard.isEmpty()) {
                encryptedDestinationCard = CryptoUtils.encryptForUser(destinationCard, user);
            }

            String encryptedDestinationDeposit = "";
            if (destinationDeposit != null && !destinationDeposit.isEmpty()) {
                encryptedDestinationDeposit = CryptoUtils.encryptForUser(destinationDeposit, user);
            }

            String headerData = timestamp + amount + sourceCard + sourceCardComment + customer.getToken() + encryptedDestinationCard;
            String headerEncrypted = CryptoUtils.hmacForUser(headerData, user);

            AutoTransferRequest request = new AutoTransferRequest(
                    customer.getCif(),
                    customer.getToken(),
                    encryptedDestinationCard,
                    encryptedDestinationDeposit,
                    dateFormat.format(startTime),
                    periodicType,
                    description,
                    periodicDays,
                    intervals,
                    reasonCode,
                    reasonText,
                    (reasonCodeDesc != null && !reasonCodeDesc.isBlank()) ? reasonCodeDesc : null,
                    reasonTextDesc
            );

            // The cooldown starts before the request is sent, so it runs even when the call fails
            // or throws; startCooldown does nothing if a cooldown is already running.
            startCooldown();

            Response<AutoTransferResponse> response = transferApi.createAutoTransfer(
                    bank.getSwiftCode(),
                    sourceCard,
                    sourceCardComment,
                    amount,
                    headerEncrypted,
                    timestamp,
                    request
            ).execute();

            if (response.isSuccessful()) {
                if (destination != null) {
                    destinationDao.insertDestinationAndGetId(destination);
                }
                return response.body();
            } else {
                return errorHandler.mapErrorOr(response.errorBody(), new AutoTransferResponse());
            }
        } catch (Exception e) {
            return errorHandler.mapExceptionOr(e, new AutoTransferResponse());
        }
    }

    /**
     * Blocking; the action and referenceNumber go in the body beside the CIF, SWIFT code and
     * token.
     */
    public AchTransferChangeStatusResponse changeAchTransferStatus(AchTransferChangeAction action, String referenceNumber) {
        try {
            Bank bank = bankDao.findCurrent();
            BankCustomer customer = bankCustomerDao.findActive();

            AchTransferChangeStatusRequest request = new AchTransferChangeStatusRequest(
                    customer.getCif(),
                    bank.getSwiftCode(),
                    customer.getToken(),
                    referenceNumber,
                    action
            );

            Response<AchTransferChangeStatusResponse> response = transferApi.changeAchTransferStatus(request).execute();

            if (response.isSuccessful()) {
                return response.body();
            } else {
                return errorHandler.mapErrorOr(response.errorBody(), new AchTransferChangeStatusResponse());
            }
        } catch (Exception e) {
            return errorHandler.mapExceptionOr(e, new AchTransferChangeStatusResponse());
        }
    }
    /**
     * There is no try block: a missing bank, user or customer, or a null destinationDeposit,
     * throws to the caller instead of producing an error response. An unknown account id leaves
     * the source deposit number and account type null, and that null is still concatenated into
     * the signed header. For example, timestamp T, amount 100, destination D, token K and no
     * encrypted RFI give "T100nullDK".
     */
    public LiveData<LiveResponse<TransferResponse>> transferByDeposit(long id, String destinationDeposit, String amount, String destinationRfi, String destination, String password, String description, String reasonCode, String reasonText) {
        Bank bank = bankDao.findCurrent();
        User user = userDao.getUser();

        BankAccount bankAccount = bankAccountDao.findById(id);
        BankCustomer customer = bankCustomerDao.findActive();

        String sourceRupId = null;
        String sourceAccountType = null;
        if (bankAccount != null) {
            sourceRupId = bankAccount.getDepositNumber();
            sourceAccountType = bankAccount.getPersonality();
        }

        String timestamp = CryptoUtils.currentTimeOffset(user);

        // The RFI and destination values are each encrypted only when non-empty; an empty or null
        // value is sent as the empty string.
        String encryptedDestinationRfi = "";
        if (destinationRfi != null && !destinationRfi.isEmpty()) {
            encryptedDestinationRfi = CryptoUtils.encryptForUser(destinationRfi, user);
        }

        String encryptedDestination = "";
        if (destination != null && !destination.isEmpty()) {
            encryptedDestination = CryptoUtils.encryptForUser(destination, user);
        }

        String headerData = timestamp + amount + sourceRupId + destinationDeposit + customer.getToken() + encryptedDestinationRfi;
        String headerHmac = CryptoUtils.hmacForUser(headerData, user);

        // An empty reason text is normalized to null, so the request carries either real text or
        // nothing.
        String finalReasonText = null;

        if (reasonText != null && !reasonText.isEmpty()) {
            finalReasonText = reasonText;
        }

        // The cooldown starts before the call is even built, so it also covers calls that fail
        // later.
        startCooldown();

        // Determine which API to use based on destinationDeposit prefix
        Call<TransferResponse> apiCall;
        // The prefix check is case-sensitive, so a value starting with lower-case "ir" takes the
        // deposit-number path. Both branches fill their requests with the same fields in the same
        // order; only the request class and the endpoint differ.
        if (destinationDeposit.startsWith("IR")) {
            // IBAN transfer
            InterbankTransferByDepositRequest request = new InterbankTransferByDepositRequest(
                    customer.getCif(),
                    customer.getToken(),
                    encryptedDestinationRfi,
                    encryptedDestination,
                    password,
                    description,
                    reasonCode,
                    sourceAccountType,
                    finalReasonText
            );
            // Use interbankTransferByDeposit API for IBAN
            apiCall = transferApi.interbankTransferByDeposit(
                    bank.getSwiftCode(),
                    sourceRupId,
                    destinationDeposit,
                    amount,
                    headerHmac,
                    timestamp,
                    request
            );
        } else {
            // Deposit number transfer
            TransferByDepositRequest request = new TransferByDepositRequest(
                    customer.getCif(),
                    customer.getToken(),
                    encryptedDestinationRfi,
                    encryptedDestination,
                    password,
                    description,
                    reasonCode,
                    sourceAccountType,
                    finalReasonText
            );
            // Use regular transferByDeposit API for deposit numbers
            apiCall = transferApi.transferByDeposit(
                    bank.getSwiftCode(),
                    sourceRupId,
                    destinationDeposit,
                    amount,
                    headerHmac,
                    timestamp,
                    request
            );
        }

        // The mapper also touches the loading state through stopLoading and returns the response
        // unchanged.
        return LiveResponses.mapToLiveData(apiCall, errorHandler, response -> {
            this.stopLoading(response);
            return response;
        });
    }

    // Starts a 30-second cooldown; isReady() stays false until it finishes.
    private void startCooldown() {
        // If a cooldown is already running, the call changes nothing, so overlapping transfers
        // neither restart nor extend it. If creating or starting the timer throws, ready is set
        // back to true so that transfers are not blocked for good.
        try {
            if (ready) {
                ready = false;
                remainingMillis = 30_000;
                new android.os.CountDownTimer(remainingMillis, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // The timer ticks about once a second, so remainingMillis steps down
                        // through roughly 29000, 28000 and so on; onFinish restores ready but
                        // leaves remainingMillis at the last tick value.
                        remainingMillis = millisUntilFinished;
                    }

                    @Override
                    public void onFinish() {
                        ready = true;
                    }
                }.start();
            }
        } catch (Exception e) {
            ready = true;
            e.printStackTrace();
        }
    }
    /**
     * Returns whole seconds, truncated: 29999 ms reads as 29, and anything under 1000 ms reads as
     * 0.
     */
    public long getCountdownSeconds() {
        return remainingMillis / 1000;
    }

    /**
     * Passes true to setLoading and returns response unchanged; used as the result mapper in
     * transferByDeposit.
     */
    private TransferResponse stopLoading(TransferResponse response) {
        loadingState.setLoading(true);
        return response;
    }

    /**
     * synchronized covers only building and queueing the call; the reply is handled later in the
     * callback, outside the lock. The returned LiveData is IN_PROGRESS at once, set with setValue,
     * so the method must be called on the main thread. A missing customer is tolerated: the CIF
     * and token become null.
     */
    public synchronized LiveData<LiveResponse<TransferResponse>> transferByCard(String sourceCard, String pin, String expiration, String cvv2, boolean acceptedRules, String destinationCard, String amount, String description, String reasonCode, String reasonText) {
        MutableLiveData<LiveResponse<TransferResponse>> response = new MutableLiveData<>();
        response.setValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));

        Bank bank = bankDao.findCurrent();
        User user = userDao.getUser();
        BankCustomer bankCustomer = bankCustomerDao.findActive();
        String token = bankCustomer == null ? null : bankCustomer.getToken();

        String timestamp = CryptoUtils.currentTimeOffset(user);
        String encryptedPin = CryptoUtils.encryptForUser(pin, user);
        // The HMAC input ends with the literal text "null" after the token: timestamp T, amount
        // 100, cards S and D and token K sign "T100SDKnull". Only the PIN is encrypted; expiration
        // and CVV2 are passed as given.
        String hmac = CryptoUtils.hmacForUser(timestamp + amount + sourceCard + destinationCard + token + "null", user);

        TransferByCardRequest request = new TransferByCardRequest(
                bankCustomer != null ? bankCustomer.getCif() : null,
                token,
                encryptedPin,
                expiration,
                cvv2,
                description,
                reasonCode,
                reasonText,
                acceptedRules
        );

        // Retrofit on Android delivers enqueue callbacks on the main thread, which the setValue
        // calls in onResponse and onFailure rely on.
        transferApi.transferByCard(bank.getSwiftCode(), sourceCard, destinationCard, amount, hmac, timestamp, request)
                .enqueue(new Callback<>() {
                    @Override
                    public void onResponse(Call<TransferResponse> call, Response<TransferResponse> transferResponseApiResponse) {
                        loadingState.setLoading(transferResponseApiResponse.isSuccessful());
                        if (transferResponseApiResponse.isSuccessful()) {
                            // After a successful transfer, the stored card that matches the source
                            // number and the customer's CIF (or "none" when there is no customer)
                            // gets that CIF added to its allowed list and the CVV2 and expiration
                            // just used. When no card matches, nothing is saved.
                            BankCard card = bankCardDao.getByBankAndNumber(sourceCard,
                                    bankCustomer == null ? "none" : bankCustomer.getCif());
                            if (card != null) {
                                if (bankCustomer != null) card.addAllowedCif(bankCustomer.getCif());
                                card.setCvv2(cvv2);
                                card.setExpirationDate(expiration);
                                bankCardDao.update(card);
                            }
                            response.setValue(LiveResponse.of(transferResponseApiResponse.body()));
                        } else {
                            response.setValue(LiveResponse.of(errorHandler.mapError(transferResponseApiResponse.errorBody())));
                        }
                    }

                    @Override
                    public void onFailure(Call<TransferResponse> call, Throwable t) {
                        response.setValue(LiveResponse.of(errorHandler.mapThrowable(t)));
                    }
                });

        // The cooldown starts after enqueue, which returns without waiting for the reply.
        startCooldown();
        return response;
    }

    /**
     * Rewrites the full name in place through TextUtils2.normalizePersianChars and returns the
     * same object; formatDepositOwnerName does the same for the deposit lookup.
     */
    private static DestinationOwnerResponse formatCardOwnerName(DestinationOwnerResponse response) {
        response.setFullName(TextUtils2.normalizePersianChars(response.getFullName()));
        return response;
    }

    private static DestinationOwnerResponse formatDepositOwnerName(DestinationOwnerResponse response) {
        response.setFullName(TextUtils2.normalizePersianChars(response.getFullName()));
        return response;
    }

    /**
     * Only the PIN is encrypted and no HMAC is sent. The source card is a call argument, the
     * destination card goes in the body, and the owner's name is normalized before the LiveData
     * receives it.
     */
    public LiveData<LiveResponse<DestinationOwnerResponse>> getDestinationOwnerByCard(String destinationCard, String pin, String expirationDate, String cvv2, boolean acceptedRules, String sourceCard) {
        Bank bank = bankDao.findCurrent();
        User user = userDao.getUser();

        String encryptedPin = CryptoUtils.encryptForUser(pin, user);

        DestinationOwnerByCardRequest request = new DestinationOwnerByCardRequest(
                destinationCard, encryptedPin, expirationDate, cvv2, acceptedRules);

        return LiveResponses.mapToLiveData(transferApi.getDestinationOwnerByCard(bank.getSwiftCode(), sourceCard, request),
                errorHandler, response -> formatCardOwnerName(response));
    }

    /**
     * findActive() is dereferenced directly, so with no active customer this throws before any
     * request is made.
     */
    public LiveData<LiveResponse<DestinationOwnerResponse>> getDestinationOwnerByDeposit(String sourceDeposit, String destinationDeposit) {
        Bank bank = bankDao.findCurrent();
        DestinationOwnerByDepositRequest request = new DestinationOwnerByDepositRequest(
                bankCustomerDao.findActive().getToken(), destinationDeposit);

        return LiveResponses.mapToLiveData(transferApi.getDestinationOwnerByDeposit(bank.getSwiftCode(), sourceDeposit, request),
                errorHandler, response -> formatDepositOwnerName(response));
    }

    /**
     * No HMAC or encryption is applied: every value is sent as given.
     */
    public LiveData<LiveResponse<TransferTicketResponse>> createTransferTicket(
            String source, String destination, String destinationName,
            String transferType, String ticketType, String amount, String ticketMetadata,
            List<BatchTransferRequest.BatchTransferDestination> destinations) {
        // Needs an active customer and a current bank; if either is missing this throws here
        // rather than producing an error response.
        BankCustomer customer = bankCustomerDao.findActive();
        String swiftCode = bankDao.findCurrent().getSwiftCode();

        TransferTicketRequest request = new TransferTicketRequest(
                customer.getToken(),
                swiftCode,
                source,
                destination,
                destinationName,
                transferType,
                ticketType,
                amount,
                ticketMetadata,
                destinations
        );

        return LiveResponses.toLiveData(
                transferApi.createTransferTicket(request),
                errorHandler
        );
    }

    /**
     * Blocking, and it returns a LiveResponse directly rather than LiveData. A missing customer or
     * bank throws before the try, and only an IOException from the call is caught. A successful
     * reply with a null body takes the error branch.
     */
    public LiveResponse<TransferLimitsResponse> getTransferLimits(String transferType) {
        BankCustomer customer = bankCustomerDao.findActive();
        Bank bank = bankDao.findCurrent();

        TransferLimitsRequest request = new TransferLimitsRequest(
                customer.getToken(),
                bank.getSwiftCode(),
                transferType
        );

        try {
            Response<TransferLimitsResponse> response = transferApi.getTransferLimits(request).execute();

            if (response.isSuccessful() && response.body() != null) {
                return LiveResponse.of(response.body());
            } else {
                return LiveResponse.of(errorHandler.mapError(response.errorBody()));
            }
        } catch (IOException e) {
            return LiveResponse.of(errorHandler.mapThrowable(e));
        }
    }

    /**
     * A local lookup only; no network call is made.
     */
    public Bank getBank(String swiftCode) {
        return bankDao.findBySwiftCode(swiftCode);
    }

    /**
     * Delegates to the static Bank.isValidIBAN; no stored data is read.
     */
    public boolean isValidIban(String iban) {
        return Bank.isValidIBAN(iban);
    }

    public LiveData<LiveResponse<ReasonResponse>> getReasons() {
        return getTransferReasons();
    }

    /**
     * Deposit transfer from the confirm screen. The arguments fill transferByDeposit in the order
     * its request takes them: transfer password and ticket (both encrypted), holder name, description,
     * reason and pay id.
     */
    public LiveData<LiveResponse<TransferResponse>> transfer(long accountId, String destination, String amount, String password, String ticket, String description, String destinationHolder, String reason, String payId) {
        return transferByDeposit(accountId, destination, amount, password, ticket, destinationHolder, description, reason, payId);
    }

    /**
     * Sends one request per call for the current bank's SWIFT code; nothing is cached here.
     */
    public LiveData<LiveResponse<ReasonResponse>> getTransferReasons() {
        Bank bank = bankDao.findCurrent();
        return LiveResponses.toLiveData(
                transferApi.getTransferReasons(bank.getSwiftCode()),
                errorHandler
        );
    }

    /**
     * Sets IN_PROGRESS at once with setValue, so it must be called on the main thread. The source
     * and destination cards are encrypted only when non-empty; the entries in destinations are
     * sent as given.
     */
    public LiveData<LiveResponse<BatchTransferResponse>> createBatchTransfer(
            String sourceCardComment,
            String sourceCard,
            String destinationCard,
            String description,
            boolean advance, List<BatchTransferRequest.BatchTransferDestination> destinations, String reason, String reasonCode
    ) {
        MutableLiveData<LiveResponse<BatchTransferResponse>> response = new MutableLiveData<>();
        response.setValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));

        Bank bank = bankDao.findCurrent();
        User user = userDao.getUser();
        BankCustomer customer = bankCustomerDao.findActive();

        String timestamp = CryptoUtils.currentTimeOffset(user);

        String encryptedSourceCard = "";
        if (sourceCard != null && !sourceCard.isEmpty()) {
            encryptedSourceCard = CryptoUtils.encryptForUser(sourceCard, user);
        }

        String encryptedDestinationCard = "";
        if (destinationCard != null && !destinationCard.isEmpty()) {
            encryptedDestinationCard = CryptoUtils.encryptForUser(destinationCard, user);
        }

        BatchTransferRequest request = new BatchTransferRequest(
                customer.getCif(),
                customer.getToken(),
                encryptedSourceCard,
                encryptedDestinationCard,
                description,
                advance,
                destinations,
                reason,
                reasonCode
        );

        // The signed text is timestamp, the request's amount, source comment, token and encrypted
        // source card, followed by each destination and its amount in list order. For example, T,
        // 300, M, K, E and entries (X, 100) and (Y, 200) give "T300MKEX100Y200", so reordering the
        // list changes the signature.
        StringBuilder headerDataBuilder = new StringBuilder();
        headerDataBuilder.append(timestamp);
        headerDataBuilder.append("");
        headerDataBuilder.append(request.getAmount());
        headerDataBuilder.append(sourceCardComment);
        headerDataBuilder.append(customer.getToken());
        headerDataBuilder.append(encryptedSourceCard);

        // This loop is outside any try, so a null destinations list throws to the caller; an empty
        // list signs only the header part.
        for (BatchTransferRequest.BatchTransferDestination destination : destinations) {
            headerDataBuilder.append(destination.getDestination());
            headerDataBuilder.append("");
            headerDataBuilder.append(destination.getAmount());
        }

        String headerData = headerDataBuilder.toString();
        String headerEncrypted = CryptoUtils.hmacForUser(headerData, user);

        transferApi.createBatchTransfer(
                bank.getSwiftCode(),
                sourceCardComment,
                headerEncrypted,
                timestamp,
                request
        ).enqueue(new Callback<BatchTransferResponse>() {
            @Override
            public void onResponse(Call<BatchTransferResponse> call, Response<BatchTransferResponse> batchTransferResponseApiResponse) {
                loadingState.setLoading(batchTransferResponseApiResponse.isSuccessful());
                // On failure the fallback keeps result non-null; on success the body itself may be
                // null.
                BatchTransferResponse result = batchTransferResponseApiResponse.isSuccessful()
                        ? batchTransferResponseApiResponse.body()
                        : errorHandler.mapErrorOr(batchTransferResponseApiResponse.errorBody(), new BatchTransferResponse());

                // A non-null result is stamped with the current time, formatted by DateFormatter,
                // and with the source comment before it is posted; a null success body is posted
                // unchanged.
                if (result != null) {
                    result.setDate(DateFormatter.forDate(new Date()).format());
                    result.setSource(sourceCardComment);
                }
                response.postValue(LiveResponse.of(result));
            }

            @Override
            public void onFailure(Call<BatchTransferResponse> call, Throwable t) {
                response.setValue(LiveResponse.of(errorHandler.mapThrowable(t)));
            }
        });

        // As in transferByCard, the cooldown begins once the request is queued.
        startCooldown();
        return response;
    }
}
