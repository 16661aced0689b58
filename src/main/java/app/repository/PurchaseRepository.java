/*
 * Sends merchant purchase requests. getPurchaseInfo looks up details for a merchant and service,
 * and purchase pays a bill after encrypting the bill number and signing selected fields through
 * CryptoUtils for the current user. Both enqueue a Retrofit call and return a MutableLiveData that
 * starts as IN_PROGRESS and then holds either the response body or an ErrorMapper error.
 */
package app.repository;

import app.db.dao.UserDao;
import app.helpers.CryptoUtils;
import app.network.api.PurchaseApi;
import error.ErrorMapper;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import co.dalvevel.izmb.api.model.mpg.PurchaseInfoResponse;
import co.dalvevel.izmb.api.model.mpg.PurchaseRequest;
import co.dalvevel.izmb.api.model.mpg.PurchaseResponse;
import co.dalvevel.izmb.db.entity.User;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public class PurchaseRepository {
    /**
     * These fields are not final, but in this class they are set only in the constructor.
     */
    private PurchaseApi purchaseService;
    private UserDao userDao;
    private ErrorMapper errorMapper;

    public PurchaseRepository(
            PurchaseApi purchaseService,
            UserDao userDao,
            ErrorMapper errorMapper) {
        this.purchaseService = purchaseService;
        this.userDao = userDao;
        this.errorMapper = errorMapper;
    }

    public LiveData<LiveResponse<PurchaseInfoResponse>> getPurchaseInfo(String merchantId, String serviceId) {

        final MutableLiveData<LiveResponse<PurchaseInfoResponse>> result = new MutableLiveData<>();
        result.setValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));

        // Passes merchantId and serviceId straight through; no user data or signature is involved
        // in this lookup.
        purchaseService.purchaseHistory(merchantId, serviceId).enqueue(new Callback<PurchaseInfoResponse>() {
            @Override
            public void onResponse(Call<PurchaseInfoResponse> call, Response<PurchaseInfoResponse> response) {

                if (response.isSuccessful() && response.body() != null) {
                    result.setValue(LiveResponse.of(response.body()));
                } else {
                    result.setValue(LiveResponse.of(errorMapper.fromErrorBody(response.errorBody())));
                }
            }

            @Override
            public void onFailure(Call<PurchaseInfoResponse> call, Throwable t) {
                result.setValue(LiveResponse.of(errorMapper.fromThrowable(t)));
            }
        });

        return result;
    }

    public LiveData<LiveResponse<PurchaseResponse>> purchase(
            String refNumber,
            String serviceId,
            String phone,
            String amount,
            String customerId,
            String session,
            String zib,
            String billNumber,
            String payId,
            String description) {

        final MutableLiveData<LiveResponse<PurchaseResponse>> result = new MutableLiveData<>();
        result.setValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));

        // One user lookup is shared by the offset, the encryption and the HMAC, so all three work
        // from the same record.
        User user = userDao.getUser();
        String timeOffset = CryptoUtils.currentTimeOffset(user);
        String encryptedBillNumber = CryptoUtils.encryptForUser(billNumber, user);
        // The signed string joins offset, session, amount, encrypted bill number, payId and
        // description; customerId, zib, refNumber, serviceId and phone are outside it. For offset
        // "T", session "S", amount "100", encrypted bill "E", payId "P" and description "D", the
        // input is "TS100EPD". A null part appears as "null".
        String signature = CryptoUtils.hmacForUser(
                timeOffset + session + amount + encryptedBillNumber + payId + description, user);
        // The request carries the encrypted bill number, the same value that was signed.
        PurchaseRequest purchaseRequest = new PurchaseRequest(
                amount,
                customerId,
                session,
                zib,
                encryptedBillNumber,
                payId,
                description);

        // refNumber, serviceId, phone, the signature and the offset travel as separate call
        // arguments next to the request body.
        purchaseService.asyncPay(
                refNumber, serviceId,
                phone,
                signature,
                timeOffset,
                purchaseRequest)
                .enqueue(new Callback<PurchaseResponse>() {
                    @Override
                    public void onResponse(Call<PurchaseResponse> call, Response<PurchaseResponse> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            result.setValue(LiveResponse.of(response.body()));
                        } else {
                            result.setValue(LiveResponse.of(errorMapper.fromErrorBody(response.errorBody())));
                        }
                    }

                    // Transport failures come here and are turned into an error result by
                    // ErrorMapper.
                    @Override
                    public void onFailure(Call<PurchaseResponse> call, Throwable t) {
                        result.setValue(LiveResponse.of(errorMapper.fromThrowable(t)));
                    }
                });

        return result;
    }
}
