/*
 * Wraps a ShenasSdkClient for a KYC flow and turns each SDK Task into a LiveResponse for the UI
 * layer. initClient must run first, because every SDK-backed method reads the client field and
 * throws an uninitialized-property exception while it is null; isClientReady lets callers test for
 * that. Results come back in two ways: executeTask returns a LiveResponse directly, while
 * enqueueLiveTask and the two inquiry methods return a MutableLiveData seeded with IN_PROGRESS
 * that a callback later updates. Every SDK error goes through the same ErrorMapper, which the
 * callback classes reach through the static accessors.
 */
package app.repository;

import kotlin.jvm.internal.Intrinsics;

import error.ErrorMapper;
import android.content.Context;
import android.graphics.Bitmap;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;
import co.dalvevel.sdk.shenas.ShenasSdkClient;
import co.dalvevel.sdk.shenas.model.Error;
import co.dalvevel.sdk.shenas.model.Result;
import co.dalvevel.sdk.shenas.model.Task;
import co.dalvevel.sdk.shenas.model.TaskKt;
import co.dalvevel.sdk.shenas.model.inquiry.Matching;
import co.dalvevel.sdk.shenas.model.liveness.LivenessController;
import co.dalvevel.sdk.shenas.model.ocr.BackNationalCardOcr;
import co.dalvevel.sdk.shenas.model.ocr.FrontNationalCardOcr;
import co.dalvevel.sdk.shenas.model.sign.Signature;
import co.dalvevel.sdk.shenas.model.start.Start;
import co.dalvevel.sdk.shenas.model.verify.NationalCard;
import co.dalvevel.sdk.shenas.model.verify.Verify;

import java.io.File;

import factory.ShenasSdkClientFactory;

public final class ShenasKycRepository {
    /**
     * Null until initClient runs. It is not final because it is assigned after construction, and
     * the callbacks read it through clientOf.
     */
    private ShenasSdkClient client;
    private final Context context;
    private final ShenasSdkClientFactory clientFactory;
    /**
     * Maps an SDK error's code, name and message into the value that LiveResponse.of wraps on
     * failure.
     */
    private final ErrorMapper errorConverter;

    public ShenasKycRepository(Context context, ShenasSdkClientFactory shenasSdkClientFactory, ErrorMapper errorMapper) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(shenasSdkClientFactory, "shenasSdkClientFactory");
        Intrinsics.checkNotNullParameter(errorMapper, "errorConverter");
        this.context = context;
        this.clientFactory = shenasSdkClientFactory;
        this.errorConverter = errorMapper;
    }

    /**
     * Calls task.execute() and uses the returned Result directly, so the caller gets a finished
     * LiveResponse rather than LiveData to observe. Failure is checked first: a failed result maps
     * its error, using code 0 and a null name and message if no error is present. A result that is
     * neither failed nor successful yields IN_PROGRESS.
     */
    private final <T> LiveResponse<T> executeTask(Task<T> task, ErrorMapper errorMapper) {
        Result<T> result = task.execute();
        if (result.isFailed()) {
            Error errorOrException = result.getErrorOrException();
            LiveResponse<T> response = LiveResponse.of(errorMapper.map(errorOrException != null ? errorOrException.getCode() : 0, errorOrException != null ? errorOrException.getError() : null, errorOrException != null ? errorOrException.getMessage() : null));
            Intrinsics.checkNotNullExpressionValue(response, "of(\n                erro…          )\n            )");
            return response;
        }
        if (result.isSuccessful()) {
            // getDataOrNull can give null, as it must for Void tasks such as uploadVideo, and the
            // value is wrapped as is.
            LiveResponse<T> response = LiveResponse.of(result.getDataOrNull());
            Intrinsics.checkNotNullExpressionValue(response, "of(it)");
            return response;
        }
        LiveResponse<T> response = LiveResponse.of(LiveResponseStatus.IN_PROGRESS);
        Intrinsics.checkNotNullExpressionValue(response, "of(LiveResponseStatus.IN_PROGRESS)");
        return response;
    }

    private final <T> LiveData<LiveResponse<T>> enqueueLiveTask(Task<T> task, ErrorMapper errorMapper) {
        // Seeded with IN_PROGRESS so an observer that attaches before the task completes sees a
        // pending state rather than no value.
        MutableLiveData mutableLiveData = new MutableLiveData(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));
        // TaskResultCallback posts the outcome later; the LiveData is returned without waiting for
        // the task.
        TaskKt.enqueue(task, new TaskResultCallback(mutableLiveData, errorMapper));
        return mutableLiveData;
    }

    /**
     * Starts a two-request chain: the national card inquiry here, then the mobile inquiry for the
     * same code from NationalCardInquiryCallback. The SDK call takes birthDate before serial, the
     * reverse of this method's parameter order.
     */
    public final LiveData<LiveResponse<Void>> inquireNationalCard(final String nationalCode, String serial, String birthDate) {
        Intrinsics.checkNotNullParameter(nationalCode, "nationalCode");
        Intrinsics.checkNotNullParameter(serial, "serial");
        Intrinsics.checkNotNullParameter(birthDate, "birthDate");
        final MutableLiveData mutableLiveData = new MutableLiveData(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));
        ShenasSdkClient shenasSdkClient = this.client;
        if (shenasSdkClient == null) {
            // throws: the client has not been initialized yet
            Intrinsics.throwUninitializedPropertyAccessException("client");
            shenasSdkClient = null;
        }
        // The returned LiveData stays IN_PROGRESS until one of the chained callbacks posts an
        // error or SUCCEED.
        TaskKt.enqueue(shenasSdkClient.inquiryNationalCard(nationalCode, birthDate, serial), new NationalCardInquiryCallback(nationalCode, mutableLiveData, this));
        return mutableLiveData;
    }

    /**
     * Same chain as inquireNationalCard with the extra numeric series, routed through the Series
     * callbacks; here the arguments reach the SDK in the order received.
     */
    public final LiveData<LiveResponse<Void>> inquireNationalCardWithSeries(final String nationalCode, String birthDate, String serial, String numericSeries) {
        Intrinsics.checkNotNullParameter(nationalCode, "nationalCode");
        Intrinsics.checkNotNullParameter(birthDate, "birthDate");
        Intrinsics.checkNotNullParameter(serial, "serial");
        Intrinsics.checkNotNullParameter(numericSeries, "numericSeries");
        final MutableLiveData mutableLiveData = new MutableLiveData(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));
        ShenasSdkClient shenasSdkClient = this.client;
        if (shenasSdkClient == null) {
            Intrinsics.throwUninitializedPropertyAccessException("client");
            shenasSdkClient = null;
        }
        TaskKt.enqueue(shenasSdkClient.inquiryNationalCard(nationalCode, birthDate, serial, numericSeries), new SeriesNationalCardInquiryCallback(nationalCode, mutableLiveData, this));
        return mutableLiveData;
    }

    /**
     * Returns the back-card OCR result through executeTask instead of through LiveData.
     */
    public final LiveResponse<BackNationalCardOcr> fetchBackCardOcr() {
        ShenasSdkClient shenasSdkClient = this.client;
        if (shenasSdkClient == null) {
            Intrinsics.throwUninitializedPropertyAccessException("client");
            shenasSdkClient = null;
        }
        return executeTask(shenasSdkClient.backNationalCardOcr(), this.errorConverter);
    }

    public final LiveData<LiveResponse<Void>> uploadSignature(Signature signature) {
        Intrinsics.checkNotNullParameter(signature, "signature");
        ShenasSdkClient shenasSdkClient = this.client;
        if (shenasSdkClient == null) {
            Intrinsics.throwUninitializedPropertyAccessException("client");
            shenasSdkClient = null;
        }
        // Apart from the two inquiries, this is the only SDK call that reports through LiveData;
        // callers observe it to receive the TaskResultCallback post.
        return enqueueLiveTask(shenasSdkClient.uploadSignature(signature), this.errorConverter);
    }

    public final LiveResponse<Start> startKyc(String mobile, boolean flag) {
        Intrinsics.checkNotNullParameter(mobile, "mobile");
        ShenasSdkClient shenasSdkClient = this.client;
        if (shenasSdkClient == null) {
            Intrinsics.throwUninitializedPropertyAccessException("client");
            shenasSdkClient = null;
        }
        // This repository always passes null as the second startKyc argument.
        return executeTask(shenasSdkClient.startKyc(mobile, null, flag), this.errorConverter);
    }

    public final LiveResponse<Matching> fetchVideoMatching() {
        ShenasSdkClient shenasSdkClient = this.client;
        if (shenasSdkClient == null) {
            Intrinsics.throwUninitializedPropertyAccessException("client");
            shenasSdkClient = null;
        }
        return executeTask(shenasSdkClient.nationalCardVideoMatching(), this.errorConverter);
    }

    public final LiveResponse<Matching> fetchInquiryMatching() {
        ShenasSdkClient shenasSdkClient = this.client;
        if (shenasSdkClient == null) {
            Intrinsics.throwUninitializedPropertyAccessException("client");
            shenasSdkClient = null;
        }
        return executeTask(shenasSdkClient.nationalCardInquiryMatching(), this.errorConverter);
    }

    public final LiveResponse<Matching> fetchLivenessMatching() {
        ShenasSdkClient shenasSdkClient = this.client;
        if (shenasSdkClient == null) {
            Intrinsics.throwUninitializedPropertyAccessException("client");
            shenasSdkClient = null;
        }
        return executeTask(shenasSdkClient.nationalCardLivenessMatching(), this.errorConverter);
    }

    public final LiveResponse<FrontNationalCardOcr> fetchFrontCardOcr() {
        ShenasSdkClient shenasSdkClient = this.client;
        if (shenasSdkClient == null) {
            Intrinsics.throwUninitializedPropertyAccessException("client");
            shenasSdkClient = null;
        }
        return executeTask(shenasSdkClient.frontNationalCardOcr(), this.errorConverter);
    }

    public final LiveResponse<Verify> verify() {
        ShenasSdkClient shenasSdkClient = this.client;
        if (shenasSdkClient == null) {
            Intrinsics.throwUninitializedPropertyAccessException("client");
            shenasSdkClient = null;
        }
        return executeTask(shenasSdkClient.verify(), this.errorConverter);
    }

    /**
     * The bitmap is wrapped as a back-side NationalCard before verification; verifyFrontCard
     * differs only in the side it creates.
     */
    public final LiveResponse<NationalCard> verifyBackCard(Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        NationalCard card = NationalCard.Companion.createBackNationalCard(bitmap);
        ShenasSdkClient shenasSdkClient = this.client;
        if (shenasSdkClient == null) {
            Intrinsics.throwUninitializedPropertyAccessException("client");
            shenasSdkClient = null;
        }
        return executeTask(shenasSdkClient.verifyNationalCard(card), this.errorConverter);
    }

    public final LiveResponse<NationalCard> verifyFrontCard(Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        NationalCard card = NationalCard.Companion.createFrontNationalCard(bitmap);
        ShenasSdkClient shenasSdkClient = this.client;
        if (shenasSdkClient == null) {
            Intrinsics.throwUninitializedPropertyAccessException("client");
            shenasSdkClient = null;
        }
        return executeTask(shenasSdkClient.verifyNationalCard(card), this.errorConverter);
    }

    /**
     * Builds the client from the url_shenas string resource and the given key. Calling it again
     * replaces the client, and callbacks that later read it through clientOf use the new one.
     */
    public final void initClient(String appKey) {
        Intrinsics.checkNotNullParameter(appKey, "appKey");
        ShenasSdkClientFactory shenasSdkClientFactory = this.clientFactory;
        String url = this.context.getString(R.string.url_shenas);
        ShenasSdkClient client = shenasSdkClientFactory.createClient(url, appKey);
        Intrinsics.checkNotNullExpressionValue(client, "shenasSdkClientFactory.c…ring.url_shenas), appKey)");
        this.client = client;
    }

    public final File getVideoCacheFile() {
        // Every call gives the same tmp.mp4 path under the app cache directory, so all callers
        // share one file name.
        return new File(this.context.getCacheDir().getAbsolutePath() + "/tmp.mp4");
    }

    public final LivenessController getLivenessController() {
        ShenasSdkClient shenasSdkClient = this.client;
        if (shenasSdkClient == null) {
            Intrinsics.throwUninitializedPropertyAccessException("client");
            shenasSdkClient = null;
        }
        // Comes straight from the client, so it belongs to whichever client initClient created
        // last.
        return shenasSdkClient.getLivenessController();
    }

    /**
     * Lets callers check readiness before calling the other methods, which throw while client is
     * null.
     */
    public final boolean isClientReady() {
        return this.client != null;
    }

    public final LiveResponse<Void> uploadVideo(File videoFile, String captchaPhrase) {
        Intrinsics.checkNotNullParameter(videoFile, "videoFile");
        Intrinsics.checkNotNullParameter(captchaPhrase, "captchaPhrase");
        ShenasSdkClient shenasSdkClient = this.client;
        if (shenasSdkClient == null) {
            Intrinsics.throwUninitializedPropertyAccessException("client");
            shenasSdkClient = null;
        }
        // The uploadVideoAsync task still goes through executeTask, which takes its Result from
        // execute() and returns the LiveResponse directly.
        return executeTask(shenasSdkClient.uploadVideoAsync(videoFile, captchaPhrase), this.errorConverter);
    }

    /**
     * These static accessors give the callback classes in this package read access to the private
     * fields.
     */
    public static final ShenasSdkClient clientOf(ShenasKycRepository shenasKycRepository) {
        return shenasKycRepository.client;
    }

    public static final ErrorMapper errorConverterOf(ShenasKycRepository shenasKycRepository) {
        return shenasKycRepository.errorConverter;
    }
}
