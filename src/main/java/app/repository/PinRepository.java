/*
 * Buys prepaid PINs, paying either by card or from a deposit, and lists the PIN options for the
 * current bank. Each purchase builds a time offset, encrypts sensitive fields and computes an HMAC
 * over a fixed concatenation of values with CryptoUtils. It then wraps the payer details in a
 * request and sends it with the bank's SWIFT code as branch code. Each purchase also gives
 * LiveResponses.mapToLiveData a method that logs a CHARGE transaction for the right channel and
 * marks ProgressState as notified before passing the response on unchanged.
 */
package app.repository;

import app.db.dao.BankCustomerDao;
import app.db.dao.BankDao;
import app.db.dao.UserDao;
import app.helpers.AnalyticsTracker;
import app.helpers.CryptoUtils;
import app.helpers.LiveResponses;
import app.network.api.PinService;
import error.ErrorMapper;
import state.ProgressState;
import androidx.lifecycle.LiveData;

import co.dalvevel.izmb.api.model.pin.PinOptionsResponse;
import co.dalvevel.izmb.api.model.pin.PinPurchaseRequest;
import co.dalvevel.izmb.api.model.pin.PinPurchaseResponse;
import co.dalvevel.izmb.api.model.vas.VasPaymentByCardInfo;
import co.dalvevel.izmb.api.model.vas.VasPaymentByDepositInfo;
import co.dalvevel.izmb.db.entity.BankCustomer;
import co.dalvevel.izmb.model.LiveResponse;

public class PinRepository {

    private final UserDao userDao;

    private final BankDao bankDao;

    private final BankCustomerDao bankCustomerDao;

    private final PinService pinService;

    private final ErrorMapper errorMapper;

    /**
     * Both tracking methods set this to notified after a purchase response is mapped.
     */
    private final ProgressState paymentNotifier;

    private final AnalyticsTracker analyticsTracker;

    public PinRepository(
            UserDao userDao,
            BankDao bankDao,
            BankCustomerDao bankCustomerDao,
            PinService pinService,
            ErrorMapper errorMapper,
            ProgressState paymentNotifier,
            AnalyticsTracker analyticsTracker) {
        this.userDao = userDao;
        this.bankDao = bankDao;
        this.bankCustomerDao = bankCustomerDao;
        this.pinService = pinService;
        this.errorMapper = errorMapper;
        this.paymentNotifier = paymentNotifier;
        this.analyticsTracker = analyticsTracker;
    }

    public LiveData<LiveResponse<PinPurchaseResponse>> purchaseCardPin(
            String pan,
            String expire,
            String cvv,
            String c2,
            String totalPrice,
            String serviceId,
            String description) {

        String branchCode = bankDao.findCurrent().getSwiftCode();
        BankCustomer customer = bankCustomerDao.findActive();
        String token = customer != null ? customer.getToken() : null;
        String cif = customer != null ? customer.getCif() : null;
        // userDao.getUser() is looked up separately for the offset, the expiry encryption and the
        // HMAC.
        String timeOffset = CryptoUtils.currentTimeOffset(userDao.getUser());
        String encExpire = CryptoUtils.encryptForUser(expire, userDao.getUser());

        // The string joins the offset, price, PAN, the literal "null", the token and a second
        // literal "null"; a null token also prints as "null". For offset "T", price "5000", PAN
        // "P" and token "K", the input is "T5000PnullKnull".
        String authenticationHash = CryptoUtils.hmacForUser(
                timeOffset + totalPrice + pan + "null" + token + "null", userDao.getUser());

        // Only the expiry is encrypted; the CVV and c2 go into the payer info exactly as passed.
        VasPaymentByCardInfo paymentByCardInfo = new VasPaymentByCardInfo(
                cif,
                branchCode,
                token,
                pan,
                encExpire,
                cvv,
                c2
        );

        PinPurchaseRequest request = new PinPurchaseRequest(serviceId, paymentByCardInfo, description);

        return LiveResponses.mapToLiveData(pinService.purchasePin(branchCode,
                totalPrice,
                authenticationHash,
                timeOffset,
                request),
                errorMapper, this::trackCardCharge);
    }

    /**
     * Returns the response unchanged; its only work is the analytics entry and the notifier flag.
     */
    private PinPurchaseResponse trackCardCharge(PinPurchaseResponse response) {
        analyticsTracker.logTransaction(AnalyticsTracker.TransactionType.CHARGE, AnalyticsTracker.PaymentChannel.CARD);
        paymentNotifier.setNotified(true);
        return response;
    }

    private PinPurchaseResponse trackDepositCharge(PinPurchaseResponse response) {
        analyticsTracker.logTransaction(AnalyticsTracker.TransactionType.CHARGE, AnalyticsTracker.PaymentChannel.DEPOSIT);
        paymentNotifier.setNotified(true);
        return response;
    }

    public LiveData<LiveResponse<PinPurchaseResponse>> purchaseDepositPin(
            String depositNumber,
            String depositPin,
            String c2,
            String totalPrice,
            String serviceId,
            String description) {

        String branchCode = bankDao.findCurrent().getSwiftCode();
        // If findActive returns null, the customer.getToken() call in the hash throws before any
        // request is sent.
        BankCustomer customer = bankCustomerDao.findActive();

        String timeOffset = CryptoUtils.currentTimeOffset(userDao.getUser());

        // A null or empty PIN or c2 is sent as null rather than encrypted. A null encrypted PIN
        // then adds the text "null" to the hash input.
        String encryptPinCode = (depositPin != null) && !depositPin.isEmpty() ?
                CryptoUtils.encryptForUser(depositPin, userDao.getUser()) : null;

        String encryptC2 = (c2 != null && !c2.isEmpty()) ?
                CryptoUtils.encryptForUser(c2, userDao.getUser()) : null;

        // Same layout as the card hash, with the deposit number in place of the PAN and the
        // encrypted PIN in place of the second "null".
        String authenticationHash = CryptoUtils.hmacForUser(
                timeOffset + totalPrice + depositNumber + "null" +
                        customer.getToken() + encryptPinCode, userDao.getUser());

        VasPaymentByDepositInfo depositInfo = new VasPaymentByDepositInfo(
                customer.getCif(),
                branchCode,
                depositNumber,
                customer.getToken(),
                encryptPinCode,
                encryptC2
        );

        PinPurchaseRequest request = new PinPurchaseRequest(serviceId, depositInfo, description);

        return LiveResponses.mapToLiveData(pinService.purchasePin(branchCode,
                totalPrice,
                authenticationHash,
                timeOffset,
                request),
                errorMapper, this::trackDepositCharge);
    }


    /**
     * Needs only the current bank's SWIFT code; no customer or user data is sent.
     */
    public LiveData<LiveResponse<PinOptionsResponse>> getPinOptions() {
        String branchCode = bankDao.findCurrent().getSwiftCode();
        return LiveResponses.toLiveData(pinService.getPinOptions(branchCode), errorMapper);
    }
}
