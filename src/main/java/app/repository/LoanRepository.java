/*
 * Handles loan operations against a bank's loan API: listing loans, fetching details and holders,
 * configuring automatic payment, and paying by card or by deposit. Each request is addressed with
 * the swift code of the bank from findIrzair and built from the active bank customer's CIF and
 * token. Most methods run the Retrofit call synchronously with execute, so they must be called off
 * the Android main thread. These methods turn any non-2xx reply or exception into an empty
 * response object through ErrorMapper. Payments also encrypt secrets for the stored user, sign a
 * field string with an HMAC and set the shared busy flag from the result.
 */
package app.repository;

import app.db.dao.BankCustomerDao;
import app.db.dao.BankDao;
import app.db.dao.CalendarDao;
import app.db.dao.UserDao;
import app.helpers.CryptoUtils;
import app.helpers.LiveResponses;
import app.helpers.PreferenceStore;
import app.network.api.LoanApi;

import error.ErrorMapper;

import android.content.Context;

import androidx.lifecycle.LiveData;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.loan.FetchLoanHolderRequest;
import co.dalvevel.izmb.api.model.loan.FetchLoanHolderResponse;
import co.dalvevel.izmb.api.model.loan.LoanAutoPaymentRequest;
import co.dalvevel.izmb.api.model.loan.LoanAutoPaymentResponse;
import co.dalvevel.izmb.api.model.loan.LoanDetailPaymentItem;
import co.dalvevel.izmb.api.model.loan.LoanDetailRequest;
import co.dalvevel.izmb.api.model.loan.LoanDetailResponse;
import co.dalvevel.izmb.api.model.loan.LoansRequest;
import co.dalvevel.izmb.api.model.loan.LoansResponse;
import co.dalvevel.izmb.api.model.loan.PayLoanByCardRequest;
import co.dalvevel.izmb.api.model.loan.PayLoanByDepositRequest;
import co.dalvevel.izmb.api.model.loan.PayLoanResponse;
import co.dalvevel.izmb.api.model.loan.ReadyToPayLoansRequest;
import co.dalvevel.izmb.api.model.loan.ReadyToPayLoansResponse;
import co.dalvevel.izmb.db.entity.Bank;
import co.dalvevel.izmb.db.entity.BankCustomer;
import co.dalvevel.izmb.db.entity.Calendar;
import co.dalvevel.izmb.db.entity.User;
import co.dalvevel.izmb.model.LiveResponse;

import calendar.CalendarDate;
import dates.DateFormatter;
import retrofit2.Response;

import state.ProgressState;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public class LoanRepository {

    private final BankDao bankDao;

    private final BankCustomerDao customerDao;

    private final UserDao userDao;

    private final CalendarDao calendarDao;

    private final LoanApi loanApi;

    private final ErrorMapper errorHandler;

    private final PreferenceStore preferences;

    private final ProgressState busyIndicator;

    private final Context context;

    public LoanRepository(BankDao bankDao, BankCustomerDao customerDao, UserDao userDao, CalendarDao calendarDao, LoanApi loanApi, ErrorMapper errorHandler, PreferenceStore preferences, ProgressState busyIndicator, Context context) {
        this.bankDao = bankDao;
        this.customerDao = customerDao;
        this.userDao = userDao;
        this.calendarDao = calendarDao;
        this.loanApi = loanApi;
        this.errorHandler = errorHandler;
        this.preferences = preferences;
        this.busyIndicator = busyIndicator;
        this.context = context;
    }

    public PayLoanResponse payLoanByCard(String loanId, long amount, String cardNumber, String password, String expireDate, String cvv2) {
        try {
            Bank irzair = bankDao.findIrzair();
            BankCustomer customer = customerDao.findActive();
            User user = userDao.getUser();

            PayLoanByCardRequest req =
                    new PayLoanByCardRequest(customer.getCif(),
                            cardNumber, CryptoUtils.encryptForUser(password, user), expireDate, cvv2);

            String timeOffset = CryptoUtils.currentTimeOffset(user);
            // Java string concatenation turns each literal null into the text "null". So amount
            // 5000 and loan id L1 give "<offset>5000<card>nullnullnullL1". Changing the order or
            // the placeholders changes the HMAC.
            String hmac = CryptoUtils.hmacForUser(timeOffset + amount + cardNumber + null + null + null + loanId, user);

            Response<PayLoanResponse> response = loanApi.payLoanByCard(irzair.getSwiftCode(), loanId, amount, hmac, timeOffset, req).execute();

            // True only on a 2xx reply and false otherwise; if execute or anything before it
            // throws, the flag is left untouched.
            busyIndicator.setBusy(response.isSuccessful());

            if (response.isSuccessful()) {
                return response.body();
            } else {
                return errorHandler.fallbackForMessage(response.errorBody(), new PayLoanResponse());
            }

        } catch (Exception e) {
            // Any exception, including one from a null bank or customer returned by the lookups,
            // ends here and yields an empty PayLoanResponse filled in by ErrorMapper.
            return errorHandler.fallbackForThrowable(e, new PayLoanResponse());
        }
    }

    /**
     * Sends the caller's autoPay value as given, together with the customer's CIF and token;
     * unlike the payment methods it signs nothing and leaves the busy flag alone.
     */
    public LoanAutoPaymentResponse setLoanAutoPayment(String loanId, String autoPay) {
        try {
            Bank irzair = bankDao.findIrzair();
            BankCustomer customer = customerDao.findActive();

            LoanAutoPaymentRequest req =
                    new LoanAutoPaymentRequest(customer.getCif(),
                            customer.getToken(), autoPay);

            Response<LoanAutoPaymentResponse> response = loanApi.configAutoPay(irzair.getSwiftCode(), loanId, req).execute();

            if (response.isSuccessful()) {
                return response.body();
            } else {
                return errorHandler.fallbackForMessage(response.errorBody(), new LoanAutoPaymentResponse());
            }
        } catch (Exception e) {
            return errorHandler.fallbackForThrowable(e, new LoanAutoPaymentResponse());
        }
    }

    public LoanDetailResponse getLoanDetail(String loanId) {
        try {
            Bank irzair = bankDao.findIrzair();
            BankCustomer customer = customerDao.findActive();

            LoanDetailRequest req = new LoanDetailRequest(customer.getCif(), customer.getToken());

            Response<LoanDetailResponse> response = loanApi.loanDetail(irzair.getSwiftCode(), loanId, req).execute();

            if (response.isSuccessful()) {
                // Copied into a new HashSet so that adding the loan id below does not modify the
                // set returned by the preference store.
                Set<String> syncedIds = new HashSet<>(preferences.getStringSet("SyncedLoans"));
                // Calendar events are created only the first time a loan with payments is fetched;
                // later calls return the detail without touching the calendar. A null data object
                // or payment list throws here and is caught by the outer handler.
                if (response.body() != null && !response.body().getData().getPayments().isEmpty() && !syncedIds.contains(loanId)) {
                    ArrayList<Calendar> loanEventList = new ArrayList<>();
                    for (LoanDetailPaymentItem item : response.body().getData().getPayments()) {
                        // A payment whose date fails to parse, or whose title fails to format, is
                        // skipped on its own, so one bad entry does not stop the others.
                        try {
                            Calendar calendar = Calendar.createCalendarEventTypeLoan();
                            CalendarDate date = DateFormatter.parse(item.getPayDate());

                            calendar.setYear(date.getYear());
                            calendar.setMonth(date.getMonth());
                            calendar.setDay(date.getDay());
                            // The title template is filled with the loan id and then the unpaid
                            // amount, formatted under the fa locale.
                            calendar.setEvent(String.format(new Locale("fa"), context.getString(R.string.loan_event_title), loanId, item.getUnpaidAmount()));
                            loanEventList.add(calendar);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // The loan is marked as synced even if every payment was skipped and the list
                    // is empty, so it will not be retried.
                    calendarDao.insertCalendarList(loanEventList);
                    syncedIds.add(loanId);
                    preferences.putStringSet("SyncedLoans", syncedIds);
                }
                return response.body();

            } else {
                return errorHandler.fallbackForMessage(response.errorBody(), new LoanDetailResponse());
            }
        } catch (Exception e) {
            return errorHandler.fallbackForThrowable(e, new LoanDetailResponse());
        }
    }

    /**
     * Builds the LiveData through LiveResponses instead of execute. The DAO lookups still run on
     * the caller's thread outside any try, so a missing bank or customer throws to the caller.
     */
    public LiveData<LiveResponse<FetchLoanHolderResponse>> getLoanHolder(String loanId) {
        Bank irzair = bankDao.findIrzair();
        BankCustomer customer = customerDao.findActive();

        FetchLoanHolderRequest req = new FetchLoanHolderRequest(customer.getToken());

        return LiveResponses.toLiveData(loanApi.fetchLoanHolder(irzair.getSwiftCode(), loanId, req), errorHandler);
    }

    public LoansResponse getLoans() {
        try {
            Bank irzair = bankDao.findIrzair();
            BankCustomer customer = customerDao.findActive();

            LoansRequest req = new LoansRequest(customer.getCif(), customer.getToken());

            Response<LoansResponse> response = loanApi.loans(irzair.getSwiftCode(), req).execute();

            if (response.isSuccessful()) {
                return response.body();
            } else {
                return errorHandler.fallbackForMessage(response.errorBody(), new LoansResponse());
            }
        } catch (Exception e) {
            return errorHandler.fallbackForThrowable(e, new LoansResponse());
        }
    }

    public ReadyToPayLoansResponse getReadyToPayLoans() {
        try {
            Bank irzair = bankDao.findIrzair();
            BankCustomer customer = customerDao.findActive();

            ReadyToPayLoansRequest req = new ReadyToPayLoansRequest(customer.getCif(), customer.getToken());

            Response<ReadyToPayLoansResponse> response = loanApi.readyToPayLoans(irzair.getSwiftCode(), req).execute();

            if (response.isSuccessful()) {
                return response.body();
            } else {
                return errorHandler.fallbackForMessage(response.errorBody(), new ReadyToPayLoansResponse());
            }
        } catch (Exception e) {
            return errorHandler.fallbackForThrowable(e, new ReadyToPayLoansResponse());
        }
    }

    public PayLoanResponse payLoanByDeposit(String loanId, long amount, String depositId, String bankToken, String txPass) {
        try {
            Bank irzair = bankDao.findIrzair();
            BankCustomer customer = customerDao.findActive();
            User user = userDao.getUser();

            // A null or empty token or pass is sent as null instead of as an encrypted empty
            // string.
            bankToken = bankToken != null && !bankToken.isEmpty() ? CryptoUtils.encryptForUser(bankToken, user) : null;
            txPass = txPass != null && !txPass.isEmpty() ? CryptoUtils.encryptForUser(txPass, user) : null;

            PayLoanByDepositRequest req =
                    new PayLoanByDepositRequest(customer.getCif(),
                            customer.getToken(), depositId, bankToken, txPass);

            String timeOffset = CryptoUtils.currentTimeOffset(user);
            // Signs the offset, amount, deposit id, a literal "null", the request's bank token and
            // tx pass, and then the loan id; the token and pass are taken from the request after
            // encryption.
            String hmac = CryptoUtils.hmacForUser(timeOffset + amount + depositId + null + req.getBankToken() + req.getTxPass() + loanId, user);

            Response<PayLoanResponse> response = loanApi.payLoanByDeposit(irzair.getSwiftCode(), loanId, amount, hmac, timeOffset, req).execute();

            busyIndicator.setBusy(response.isSuccessful());

            if (response.isSuccessful()) {
                return response.body();
            } else {
                return errorHandler.fallbackForMessage(response.errorBody(), new PayLoanResponse());
            }
        } catch (Exception e) {
            return errorHandler.fallbackForThrowable(e, new PayLoanResponse());
        }
    }
}
