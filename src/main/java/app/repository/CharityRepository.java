/*
 * Sends charity donations, paid by card or from a deposit, and fetches the charity list for the
 * current bank. Both donation paths read the current bank's swift code, the active bank customer's
 * token and cif, and a timestamp offset for the stored user. They then HMAC-sign a concatenated
 * string with the user's key and pass the signature and timestamp to the donate call as separate
 * arguments. LiveResponses turns the resulting Call into LiveData, with a mapping step that logs
 * an analytics transaction and marks the shared ProgressState as changed.
 */
package app.repository;

import error.ErrorMapper;

import androidx.lifecycle.LiveData;

import co.dalvevel.izmb.api.model.charity.CharitiesResponse;
import co.dalvevel.izmb.api.model.charity.DonateRequest;
import co.dalvevel.izmb.api.model.charity.DonateResponse;
import co.dalvevel.izmb.api.model.vas.VasPaymentByCardInfo;
import co.dalvevel.izmb.api.model.vas.VasPaymentByDepositInfo;
import co.dalvevel.izmb.db.entity.BankCustomer;
import co.dalvevel.izmb.model.LiveResponse;

import app.helpers.AnalyticsTracker;
import app.helpers.CryptoUtils;
import app.helpers.LiveResponses;

import app.db.dao.BankCustomerDao;
import app.db.dao.BankDao;
import app.db.dao.UserDao;
import app.network.api.CharityService;

import state.ProgressState;

import retrofit2.Call;

public class CharityRepository {

    private final UserDao userDao;
    private final BankDao bankDao;
    private final BankCustomerDao bankCustomerDao;
    private final CharityService charityApi;
    private final ErrorMapper errorHandler;
    private final ProgressState loadingState;
    private final AnalyticsTracker analytics;

    public CharityRepository(UserDao userDao, BankDao bankDao, BankCustomerDao bankCustomerDao,
                             CharityService charityApi, ErrorMapper errorHandler, ProgressState loadingState,
                             AnalyticsTracker analytics) {
        this.userDao = userDao;
        this.bankDao = bankDao;
        this.bankCustomerDao = bankCustomerDao;
        this.charityApi = charityApi;
        this.errorHandler = errorHandler;
        this.loadingState = loadingState;
        this.analytics = analytics;
    }

    public LiveData<LiveResponse<DonateResponse>> donateByCard(String srcCard, String srcPin, String srcExp,
                                                               String srcCvv2, String id, String amount) {
        // findCurrent is dereferenced directly, so a current bank must exist. The active customer
        // may be absent, and then the token and cif are null.
        String swiftCode = bankDao.findCurrent().getSwiftCode();
        BankCustomer customer = bankCustomerDao.findActive();
        String token = customer != null ? customer.getToken() : null;
        String cif = customer != null ? customer.getCif() : null;
        // The same ts string goes into both the signed message and the donate call, so it is
        // computed once here and reused for both.
        String ts = CryptoUtils.currentTimeOffset(userDao.getUser());
        String encPin = CryptoUtils.encryptForUser(srcPin, userDao.getUser());
        // absent fields are signed as the literal "null"
        String messageToSign = ts + id + srcCard + "null" + token + "null";
        // Example: ts "T", id "7", card "C" and no active customer give the signed text
        // "T7Cnullnullnull". On this path the PIN never enters the signature; only its encrypted
        // form goes into the payment info.
        String sig = CryptoUtils.hmacForUser(messageToSign, userDao.getUser());
        VasPaymentByCardInfo vasPaymentInfo = new VasPaymentByCardInfo(cif, swiftCode,
                token, srcCard, encPin, srcExp, srcCvv2);
        // Both donation paths send the same fixed second argument and an empty string array; only
        // the payment-info type differs.
        DonateRequest request = new DonateRequest(amount, "1",
                new String[]{}, vasPaymentInfo);
        Call<DonateResponse> call = charityApi.donate(swiftCode, id, sig, ts, request);
        return LiveResponses.mapToLiveData(call, errorHandler, this::markCardDonated);
    }

    /**
     * Returns the response unchanged. Its only effects are logging a charity transaction on the
     * card channel and setting loadingState as changed.
     */
    private DonateResponse markCardDonated(DonateResponse response) {
        analytics.logTransaction(AnalyticsTracker.TransactionType.CHARITY, AnalyticsTracker.PaymentChannel.CARD);
        loadingState.setChanged(true);
        return response;
    }

    public LiveData<LiveResponse<DonateResponse>> donateByDeposit(String srcDeposit, String srcPin, String secondPin,
                                                                  String id, String amount) {
        String swiftCode = bankDao.findCurrent().getSwiftCode();
        BankCustomer customer = bankCustomerDao.findActive();
        String ts = CryptoUtils.currentTimeOffset(userDao.getUser());
        // Encryption must happen before signing, because encPin is part of the signed text. A null
        // or empty PIN is not encrypted and leaves encPin null. The second PIN follows the same
        // rule but is never signed.
        String encPin = srcPin != null && !srcPin.isEmpty() ? CryptoUtils.encryptForUser(srcPin, userDao.getUser()) : null;
        String encSecondPin = secondPin != null && !secondPin.isEmpty() ? CryptoUtils.encryptForUser(secondPin, userDao.getUser()) : null;
        // Here the last signed field is the encrypted PIN, not a literal, and a null encPin is
        // concatenated as "null". A missing active customer sends a null token and cif, as on
        // the card path.
        String token = customer != null ? customer.getToken() : null;
        String cif = customer != null ? customer.getCif() : null;
        // Example: ts "T", id "7", deposit "D", token "K" and an empty PIN give the signed text
        // "T7DnullKnull".
        String messageToSign = ts + id + srcDeposit + "null" + token + encPin;
        String sig = CryptoUtils.hmacForUser(messageToSign, userDao.getUser());
        VasPaymentByDepositInfo vasPaymentInfo = new VasPaymentByDepositInfo(cif, swiftCode,
                srcDeposit, token, encPin, encSecondPin);
        DonateRequest request = new DonateRequest(amount, "1",
                new String[]{}, vasPaymentInfo);
        Call<DonateResponse> call = charityApi.donate(swiftCode, id, sig, ts, request);
        return LiveResponses.mapToLiveData(call, errorHandler, this::markDepositDonated);
    }

    /**
     * Same as markCardDonated, except that it logs the deposit channel.
     */
    private DonateResponse markDepositDonated(DonateResponse response) {
        analytics.logTransaction(AnalyticsTracker.TransactionType.CHARITY, AnalyticsTracker.PaymentChannel.DEPOSIT);
        loadingState.setChanged(true);
        return response;
    }

    /**
     * Needs no customer, timestamp or signature, only the current bank's swift code. The Call goes
     * through LiveResponses without a mapping step, so no analytics are logged and loadingState is
     * left untouched.
     */
    public LiveData<LiveResponse<CharitiesResponse>> getCharities() {
        String swiftCode = bankDao.findCurrent().getSwiftCode();
        Call<CharitiesResponse> call = charityApi.getCharities(swiftCode);
        return LiveResponses.toLiveData(call, errorHandler);
    }
}
