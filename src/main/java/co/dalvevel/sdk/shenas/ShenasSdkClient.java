/*
 * Declares the SDK's public operations, and all of them except getLivenessController return a Task
 * that runs through execute or enqueue. Companion.getClient builds the implementation: a Retrofit
 * client from the base URL, client key and host package name, then an ErrorMapper around its
 * BaseResponse converter, and then the ApiService. SdkRepositoryImpl receives the service, device
 * info and error mapper. That repository and a TaskManager on the shared SdkHandler handler go
 * into the returned ShenasSdkClientImpl.
 */
package co.dalvevel.sdk.shenas;

import android.content.Context;
import android.os.Handler;

import androidx.annotation.Keep;

import co.dalvevel.sdk.shenas.internal.data.model.TaskManager;
import co.dalvevel.sdk.shenas.internal.data.network.model.BaseResponse;
import co.dalvevel.sdk.shenas.model.Task;
import co.dalvevel.sdk.shenas.model.inquiry.Matching;
import co.dalvevel.sdk.shenas.model.liveness.LivenessController;
import co.dalvevel.sdk.shenas.model.ocr.BackNationalCardOcr;
import co.dalvevel.sdk.shenas.model.ocr.FrontNationalCardOcr;
import co.dalvevel.sdk.shenas.model.sign.Signature;
import co.dalvevel.sdk.shenas.model.start.Metadata;
import co.dalvevel.sdk.shenas.model.start.Start;
import co.dalvevel.sdk.shenas.model.verify.NationalCard;
import co.dalvevel.sdk.shenas.model.verify.Verify;

import java.io.File;
import java.lang.annotation.Annotation;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Converter;
import retrofit2.Retrofit;

import app.liveness.ApiClientFactory;
import app.liveness.ErrorMapper;
import app.liveness.DeviceInfo;
import app.liveness.SdkHandler;
import app.liveness.SdkRepository;
import app.liveness.SdkRepositoryImpl;
import app.liveness.ApiService;
import app.liveness.ShenasSdkClientImpl;

@Keep
public interface ShenasSdkClient {
    public static final Companion Companion = new Companion();

    Task<Verify> verify();

    Task<NationalCard> verifyNationalCard(NationalCard nationalCard);

    Task<Void> uploadSignature(Signature signature);

    Task<Void> uploadVideoAsync(File file, String text);

    Task<Void> uploadVideo(File file, String text);

    LivenessController getLivenessController();

    Task<Matching> nationalCardInquiryMatching();

    Task<Matching> nationalCardLivenessMatching();

    Task<Matching> nationalCardVideoMatching();

    Task<Metadata> getMerchantMetadata();

    Task<Start> startKyc(String mobileNumber, String nationalCode, boolean simId);

    /**
     * The two inquiryNationalCard overloads both take a mobile number and a national code; one
     * adds a reference id, the other a birth date and a serial.
     */
    Task<Void> inquiryNationalCard(String mobileNumber, String nationalCode, String referenceID);

    Task<Void> inquiryNationalCard(String mobileNumber, String nationalCode, String birthDate, String serial);

    Task<Void> inquiryMobile( String mobileNumber);

    Task<FrontNationalCardOcr> frontNationalCardOcr();

    Task<BackNationalCardOcr> backNationalCardOcr();

    final class Companion {
        /**
         * The three parameter checks reject null arguments before anything is built.
         */
        @Keep
        public final ShenasSdkClient getClient(Context context, String baseUrl, String clientKey) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
            Intrinsics.checkNotNullParameter(clientKey, "clientKey");
            // The same DeviceInfo supplies the package name for buildClient and is later handed to
            // the repository.
            DeviceInfo hostProperties = new DeviceInfo(context);
            String packageName = hostProperties.context.getPackageName();
            Intrinsics.checkNotNullExpressionValue(packageName, "context.packageName");
            Retrofit retrofit = ApiClientFactory.instance.buildClient(baseUrl, clientKey, packageName);
            // The empty annotation array means Retrofit picks the BaseResponse converter without
            // qualifier annotations. ErrorMapper wraps this converter.
            Converter converter = retrofit.responseBodyConverter(BaseResponse.class, new Annotation[0]);
            Intrinsics.checkNotNullExpressionValue(converter, "retrofit.responseBodyCon\u2026otation>(0)\n            )");
            ErrorMapper errorConverter = new ErrorMapper(converter);
            ApiService sdkService = retrofit.create(ApiService.class);
            Intrinsics.checkNotNullExpressionValue(sdkService, "retrofit.create(ApiService::class.java)");
            SdkRepository repository = new SdkRepositoryImpl(sdkService, hostProperties, errorConverter);
            // The handler comes from the static SdkHandler rather than being created per client,
            // and TaskManager posts enqueued tasks onto it, so their listeners run on that
            // handler's thread.
            Handler handler = (Handler) SdkHandler.handler.getValue();
            TaskManager taskManager = new TaskManager(handler);
            // Each call builds a new ShenasSdkClientImpl, repository and TaskManager, so callers
            // that want a single client must keep the returned object.
            return new ShenasSdkClientImpl(repository, taskManager);
        }

    }
}
