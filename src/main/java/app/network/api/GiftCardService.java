/*
 * Retrofit declarations for gift card purchase under giftcard/nocontext/v2: an init call keyed by
 * amount and a do call keyed by txSerial. Both calls send per-request hmac and T header values
 * beside their JSON body.
 */
package app.network.api;

import co.dalvevel.izmb.api.model.giftcard.InitGiftCardRequest;
import co.dalvevel.izmb.api.model.giftcard.InitGiftCardResponse;
import co.dalvevel.izmb.api.model.giftcard.PurchaseGiftCardRequest;
import co.dalvevel.izmb.api.model.giftcard.PurchaseGiftCardResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface GiftCardService {

    /**
     * txSerial is URL-encoded into the path segment after do/, so any character that is not
     * allowed in a path is escaped.
     */
    @POST("giftcard/nocontext/v2/purchase/do/{txSerial}")
    Call<PurchaseGiftCardResponse> purchaseGiftCard(@Path("txSerial") String txSerial,
                                                    @Body PurchaseGiftCardRequest request,
                                                    @Header("hmac") String totpCode,
                                                    @Header("T") String ipAddress);

    /**
     * amount is a long written in decimal into the path, so 250000 gives .../init/smart/250000.
     */
    @POST("giftcard/nocontext/v2/purchase/init/smart/{amount}")
    Call<InitGiftCardResponse> initGiftCardPurchase(@Path("amount") long amount,
                                                    @Body InitGiftCardRequest request,
                                                    @Header("hmac") String totpCode,
                                                    @Header("T") String ipAddress);
}
