/*
 * Fetches top-up options and submits card-paid top-ups for the current bank. topup() gathers the
 * bank's swift code, the active customer's token and cif, and the device user's time offset. It
 * then encrypts the internet password, signs the key fields with a user HMAC and sends the
 * request. trackTopup is handed to LiveResponses.mapToLiveData as the mapper applied to the
 * response.
 */
package app.repository;

import app.db.dao.BankCustomerDao;
import app.db.dao.BankDao;
import app.db.dao.UserDao;
import app.helpers.AnalyticsTracker;
import app.helpers.CryptoUtils;
import app.helpers.LiveResponses;
import app.network.api.TopupApi;
import error.ErrorMapper;
import state.ProgressState;
import androidx.lifecycle.LiveData;

import co.dalvevel.izmb.api.model.topup.TopupOptionResponse;
import co.dalvevel.izmb.api.model.topup.TopupRequest;
import co.dalvevel.izmb.api.model.topup.TopupResponse;
import co.dalvevel.izmb.api.model.vas.VasPaymentByCardInfo;
import co.dalvevel.izmb.db.entity.BankCustomer;
import co.dalvevel.izmb.model.LiveResponse;

/**
 * Mobile top-up paid by card, in the manner of PinRepository's card purchase.
 */
public class TopupRepository {

    private final UserDao userDao;

    private final BankDao bankDao;

    private final BankCustomerDao customerDao;

    private final TopupApi topupApi;

    private final ErrorMapper errorMapper;

    private final ProgressState paymentNotifier;

    private final AnalyticsTracker analyticsTracker;

    public TopupRepository(UserDao userDao, BankDao bankDao, BankCustomerDao customerDao, TopupApi topupApi,
                           ErrorMapper errorMapper, ProgressState paymentNotifier, AnalyticsTracker analyticsTracker) {
        this.userDao = userDao;
        this.bankDao = bankDao;
        this.customerDao = customerDao;
        this.topupApi = topupApi;
        this.errorMapper = errorMapper;
        this.paymentNotifier = paymentNotifier;
        this.analyticsTracker = analyticsTracker;
    }

    public LiveData<LiveResponse<TopupOptionResponse>> getTopupOptions() {
        // findCurrent() is dereferenced without a null check, so a current bank row must exist
        // before this call.
        return LiveResponses.toLiveData(topupApi.getTopupOptions(bankDao.findCurrent().getSwiftCode()), errorMapper);
    }

    public LiveData<LiveResponse<TopupResponse>> topup(String pan, String internetPassword, String expirationDate, String cvv2,
                                                       String operatorType, String mobile, long amount) {
        // The swift code serves both as the branch code inside the card info and as the first
        // argument of the top-up call.
        String branchCode = bankDao.findCurrent().getSwiftCode();
        BankCustomer customer = customerDao.findActive();
        // Without an active customer, token and cif are null. A null token then enters the hash as
        // the text "null" through string concatenation.
        String token = customer != null ? customer.getToken() : null;
        String cif = customer != null ? customer.getCif() : null;
        // getUser() is called three times here, and each call goes to the DAO again.
        String timeOffset = CryptoUtils.currentTimeOffset(userDao.getUser());
        String encPassword = CryptoUtils.encryptForUser(internetPassword, userDao.getUser());

        // Fields are joined with no separators in this order. For example, offset "5" and amount
        // 1000 give "51000", then pan, mobile and token follow, so this order fixes the signed
        // text.
        String authenticationHash = CryptoUtils.hmacForUser(
                timeOffset + amount + pan + mobile + token, userDao.getUser());

        TopupRequest request = new TopupRequest(operatorType, mobile, amount,
                new VasPaymentByCardInfo(cif, branchCode, token, pan, encPassword, expirationDate, cvv2));

        // The hash and time offset travel beside the request body rather than inside it.
        return LiveResponses.mapToLiveData(topupApi.topup(branchCode, authenticationHash, timeOffset, request),
                errorMapper, this::trackTopup);
    }

    /**
     * Returns the response unchanged; its work is the analytics log and the progress flag.
     */
    private TopupResponse trackTopup(TopupResponse response) {
        analyticsTracker.logTransaction(AnalyticsTracker.TransactionType.TOPUP, AnalyticsTracker.PaymentChannel.CARD);
        paymentNotifier.setNotified(true);
        return response;
    }
}
