/*
 * Wraps the internet-package service for listing and buying packages. Both calls compute a time
 * offset from the stored user. Each then hands a Retrofit call to LiveResponses, which turns it
 * into LiveData and uses ErrorMapper for failures. A purchase also encrypts the PIN for the user,
 * looks up a bank by swift code, and signs selected fields with an HMAC that is sent alongside the
 * request.
 */
package app.repository;

import app.db.dao.BankDao;
import app.db.dao.UserDao;
import app.helpers.CryptoUtils;
import app.helpers.LiveResponses;
import app.network.api.InternetPackageService;

import error.ErrorMapper;

import androidx.lifecycle.LiveData;

import co.dalvevel.izmb.api.model.internetpackage.fetch.FetchPackagesRequest;
import co.dalvevel.izmb.api.model.internetpackage.fetch.FetchPackagesResponse;
import co.dalvevel.izmb.api.model.internetpackage.purchase.PackageData;
import co.dalvevel.izmb.api.model.internetpackage.purchase.PaymentInfo;
import co.dalvevel.izmb.api.model.internetpackage.purchase.PurchasePackageRequest;
import co.dalvevel.izmb.api.model.internetpackage.purchase.PurchasePackageResponse;
import co.dalvevel.izmb.db.entity.Bank;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.OperatorType;

import state.ProgressState;

public class InternetPackageRepository {

    private final BankDao bankDao;

    private final UserDao userDao;

    private final InternetPackageService packageApi;

    private final ErrorMapper errorHandler;

    private final ProgressState busyIndicator;

    public InternetPackageRepository(BankDao bankDao, InternetPackageService packageApi, UserDao userDao, ProgressState busyIndicator, ErrorMapper errorHandler) {
        this.bankDao = bankDao;
        this.packageApi = packageApi;
        this.userDao = userDao;
        this.busyIndicator = busyIndicator;
        this.errorHandler = errorHandler;
    }

    public LiveData<LiveResponse<FetchPackagesResponse>> fetchInternetPackages(OperatorType operatorType, String phoneNumber) {

        // Read from the user at call time so each request carries a current offset.
        String timeOffset = CryptoUtils.currentTimeOffset(userDao.getUser());

        return LiveResponses.toLiveData(
                packageApi.fetchPackages(timeOffset, new FetchPackagesRequest(String.valueOf(operatorType), phoneNumber)),
                errorHandler);
    }

    public LiveData<LiveResponse<PurchasePackageResponse>> purchasePackage(String sourceCardNumber, String sourceCardExpiryDate, String sourceDepositId, String sourceCardCvv2, String sourceCardPin, long amount, String destinationNumber, String paymentServiceProviderId, String operatorType, String refCode) {

        String timeOffset = CryptoUtils.currentTimeOffset(userDao.getUser());

        // If no bank matches, irzair is null and the getSwiftCode call below throws; nothing in
        // this method catches it, so the exception reaches the caller instead of the LiveData.
        Bank irzair = bankDao.findBySwiftCode("IRZAIR");

        String encryptedPin = CryptoUtils.encryptForUser(sourceCardPin, userDao.getUser());

        PurchasePackageRequest request = new PurchasePackageRequest(new PaymentInfo(irzair.getSwiftCode(), sourceCardNumber, sourceCardExpiryDate, sourceDepositId, sourceCardCvv2, encryptedPin, String.valueOf(amount)), new PackageData(destinationNumber, paymentServiceProviderId, operatorType, refCode));

        // The signed string is the offset, deposit id, encrypted PIN, card number and expiry,
        // concatenated in that order. The same encrypted PIN goes into both the request and the
        // HMAC, so it must be computed before either is built.
        String hmac = CryptoUtils.hmacForUser(timeOffset + sourceDepositId + encryptedPin + sourceCardNumber + sourceCardExpiryDate , userDao.getUser());

        return LiveResponses.mapToLiveData(packageApi.purchasePackage(hmac, timeOffset, request), errorHandler, this::finishPurchase);
    }

    /**
     * Passed to mapToLiveData as the result mapper; it sets the shared ProgressState busy flag to
     * true and returns the response unchanged.
     */
    private PurchasePackageResponse finishPurchase(PurchasePackageResponse response) {
        busyIndicator.setBusy(true);
        return response;
    }
}
