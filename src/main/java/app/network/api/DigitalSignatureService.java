/*
 * Retrofit declarations for a digital-signature flow: register, read signature data, finalize by
 * process id and download a signed PDF. All four paths start with a slash. They therefore resolve
 * from the host root and ignore any path in the base URL.
 */
package app.network.api;

import co.dalvevel.izmb.api.model.digitalsignature.DigitalSignatureFinalizeRequest;
import co.dalvevel.izmb.api.model.digitalsignature.DigitalSignatureInfoResponse;
import co.dalvevel.izmb.api.model.digitalsignature.DigitalSignatureRegisterRequest;
import co.dalvevel.izmb.api.model.digitalsignature.DigitalSignatureRegisterResponse;
import co.dalvevel.izmb.api.model.sign.DownloadDocumentResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface DigitalSignatureService {

    /**
     * The header names here are lowercase hmac and t. HTTP header names are case-insensitive, so
     * these are the same headers as Hmac and T elsewhere.
     */
    @POST("/digital-sign/register")
    Call<DigitalSignatureRegisterResponse> registerDigitalSignature(@Header("hmac") String totpCode,
                                                                    @Header("t") String ipAddress,
                                                                    @Body DigitalSignatureRegisterRequest request);

    @GET("/auto/digital-sign/data")
    Call<DigitalSignatureInfoResponse> getDigitalSignatureInfo();

    /**
     * Call<Void> discards any response body, so success can be judged only from the HTTP status.
     */
    @POST("/digital-sign/finalize/{processId}")
    Call<Void> finalizeDigitalSignature(@Path("processId") String processId,
                                       @Body DigitalSignatureFinalizeRequest request);

    @GET("/auto/digital-sign/download-pdf/{id}")
    Call<DownloadDocumentResponse> downloadSignedPdf(@Path("id") String id);
}
