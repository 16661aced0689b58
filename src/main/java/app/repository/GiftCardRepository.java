/*
 * Starts and completes gift card purchases through the gift card service, signing each request
 * with an HMAC tied to the stored user. Both methods return a LiveData that already holds
 * IN_PROGRESS and is later set to the response body or a mapped error. Each method reads the user
 * to get a time offset, builds the text to sign from that offset and the request fields in a fixed
 * order, and sends the offset along with the signature.
 */
package app.repository;

import app.network.api.GiftCardService;

import app.db.dao.UserDao;

import error.ErrorMapper;

import app.helpers.CryptoUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import co.dalvevel.izmb.api.model.giftcard.InitGiftCardRequest;
import co.dalvevel.izmb.api.model.giftcard.InitGiftCardResponse;
import co.dalvevel.izmb.api.model.giftcard.PurchaseGiftCardRequest;
import co.dalvevel.izmb.api.model.giftcard.PurchaseGiftCardResponse;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;

import com.google.gson.Gson;

public class GiftCardRepository {
    private final UserDao userDao;
    private final GiftCardService giftCardApi;
    private final ErrorMapper errorMapper;

    public GiftCardRepository(UserDao userDao,
                              GiftCardService giftCardApi, ErrorMapper errorMapper) {
        this.userDao = userDao;
        this.giftCardApi = giftCardApi;
        this.errorMapper = errorMapper;
    }

    public LiveData<LiveResponse<InitGiftCardResponse>> initGiftCard(String giftCardType,
                                                                     long amount) {
        MutableLiveData<LiveResponse<InitGiftCardResponse>> data = new MutableLiveData<>();
        // Set before the request is enqueued, so an observer attached right away sees the
        // in-progress state first. Because setValue is used, this must be called on the main
        // thread.
        data.setValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));

        // The offset is computed once and used both in the signed text and as a separate request
        // argument, so the same value reaches both.
        String offset = CryptoUtils.currentTimeOffset(userDao.getUser());

        InitGiftCardRequest request = new InitGiftCardRequest(giftCardType, amount);
        // Signed text: offset, amount, request JSON and a fixed context label
        StringBuilder sb = new StringBuilder();
        // For offset "12" and amount 5000, the text starts "125000", followed by the request JSON
        // and then the label. The parts are joined with no separators, so changing their order or
        // format changes the signature.
        sb.append(offset);
        sb.append(amount);
        sb.append(new Gson().toJson(request));
        sb.append("giftcardnocontext");
        String signature = CryptoUtils.hmacForUser(sb.toString(), userDao.getUser());

        giftCardApi.initGiftCardPurchase(amount, request, signature, offset)
                .enqueue(new Callback<InitGiftCardResponse>() {
                    @Override
                    public void onResponse(Call<InitGiftCardResponse> call,
                                           Response<InitGiftCardResponse> response) {
                        // A 2xx with no body is treated as an error and mapped from the error
                        // body.
                        if (response.isSuccessful() && response.body() != null) {
                            data.setValue(LiveResponse.of(response.body()));
                        } else {
                            data.setValue(LiveResponse.of(errorMapper.mapResponse(response.errorBody())));
                        }
                    }

                    @Override
                    public void onFailure(Call<InitGiftCardResponse> call, Throwable t) {
                        data.setValue(LiveResponse.of(errorMapper.mapThrowable(t)));
                    }
                });

        return data;
    }

    public LiveData<LiveResponse<PurchaseGiftCardResponse>>
    purchaseGiftCard(String transactionRef, String uuid, String amount,
                     String cardNumber, String cvv2, String expireDate) {
        MutableLiveData<LiveResponse<PurchaseGiftCardResponse>> data =
                new MutableLiveData<>();
        data.setValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));

        String offset = CryptoUtils.currentTimeOffset(userDao.getUser());
        // The card number is encrypted before use, so the request and the signature both carry the
        // ciphertext, while cvv2 and the expiry date go in as given.
        String encryptedCardNumber = CryptoUtils.encryptForUser(cardNumber, userDao.getUser());

        PurchaseGiftCardRequest request = new PurchaseGiftCardRequest(
                transactionRef, amount, encryptedCardNumber, cvv2, expireDate);
        // The signed text is offset, amount, transaction reference, encrypted card number, cvv2
        // and expiry date, joined with no separators. uuid is sent outside the signed text.
        StringBuilder sb = new StringBuilder();
        sb.append(offset);
        sb.append(amount);
        sb.append(transactionRef);
        sb.append(encryptedCardNumber);
        sb.append(cvv2);
        sb.append(expireDate);
        String signature = CryptoUtils.hmacForUser(sb.toString(), userDao.getUser());

        giftCardApi.purchaseGiftCard(uuid, request, signature, offset)
                .enqueue(new Callback<PurchaseGiftCardResponse>() {
                    @Override
                    public void onResponse(Call<PurchaseGiftCardResponse> call,
                                           Response<PurchaseGiftCardResponse> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            data.setValue(LiveResponse.of(response.body()));
                        } else {
                            data.setValue(LiveResponse.of(errorMapper.mapResponse(response.errorBody())));
                        }
                    }

                    @Override
                    public void onFailure(Call<PurchaseGiftCardResponse> call, Throwable t) {
                        data.setValue(LiveResponse.of(errorMapper.mapThrowable(t)));
                    }
                });

        return data;
    }

}
