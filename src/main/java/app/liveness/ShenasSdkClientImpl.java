/*
 * Implements the SDK client by wrapping each SdkRepository call in a TaskManager task. A
 * successful startKyc supplies the request id that every later repository call sends. Each task
 * lambda reads requestId when it runs, not when its method was called. getLivenessController, by
 * contrast, copies the id into the controller at call time.
 */
package app.liveness;

import android.os.Handler;

import co.dalvevel.sdk.shenas.ShenasSdkClient;
import co.dalvevel.sdk.shenas.internal.data.model.TaskManager;
import co.dalvevel.sdk.shenas.model.Result;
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

import kotlin.jvm.internal.Intrinsics;

public final class ShenasSdkClientImpl implements ShenasSdkClient {

    public final SdkRepository repository;
    /**
     * Runs every operation here; the client never calls the repository outside a task.
     */
    public final TaskManager taskManager;

    /**
     * Empty until a start succeeds. A successful start whose data or id is null resets it to
     * empty, and a failed start keeps the previous id.
     */
    public String requestId;

    public ShenasSdkClientImpl(SdkRepository repository, TaskManager taskManager) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(taskManager, "taskManager");

        this.repository = repository;
        this.taskManager = taskManager;
        this.requestId = "";
    }

    @Override
    public LivenessController getLivenessController() {
            // Captured now, so a controller obtained before startKyc succeeds keeps the empty id
            // even after a later start.
            String currentRequestId = this.requestId;
            SdkRepository sdkRepository = this.repository;
            SdkHandler sdkHandler = SdkHandler.instance;
            // Each call builds a new controller and engine; no earlier instance is reused.
            return new MotionCaptchaController(currentRequestId, sdkRepository, new MotionCaptchaEngineImpl(2, 2, 4000L, 1500L), (Handler) SdkHandler.handler.getValue());
        }



    @Override
    public Task<Start> startKyc(String mobile,String nationalCode,boolean mobileVerification) {
        // Only mobile is null-checked here; nationalCode goes to the repository as given.
        Intrinsics.checkNotNullParameter(mobile, "mobile");
        return this.taskManager.task(() -> {
            Result<Start> result = this.repository.start(mobile, nationalCode, mobileVerification);
            // a successful start provides the request id used by all later calls
            if (result.isSuccessful()) {
                Start data = result.getDataOrNull();
                String newRequestId;
                if (data == null || (newRequestId = data.getRequestId()) == null) {
                    newRequestId = "";
                }
                this.requestId = newRequestId;
            }
            // The result is returned unchanged whether or not it succeeded, so callers see
            // failures through the task.
            return result;
        });
    }

    @Override
    public Task<Metadata> getMerchantMetadata() {
        return this.taskManager.task(() -> this.repository.getMetadata());
    }

    @Override
    public Task<Void> inquiryMobile(final String nationalCode) {
        Intrinsics.checkNotNullParameter(nationalCode, "nationalCode");
        return this.taskManager.task(() -> this.repository.submitMobileInquiry(this.requestId, nationalCode));
    }

    @Override
    public Task<NationalCard> verifyNationalCard(NationalCard nationalCard) {
        Intrinsics.checkNotNullParameter(nationalCard, "nationalCard");
        return this.taskManager.task(() -> this.repository.submitNationalCard(this.requestId, nationalCard));
    }

    @Override
    public Task<Void> inquiryNationalCard(final String nationalCode,final String birthDate,final String serial) {
        Intrinsics.checkNotNullParameter(nationalCode, "nationalCode");
        Intrinsics.checkNotNullParameter(birthDate, "birthDate");
        Intrinsics.checkNotNullParameter(serial, "serial");
        return this.taskManager.task(() -> this.repository.inquiryNationalCard(this.requestId, nationalCode, birthDate, serial));
    }

    @Override
    public Task<Void> inquiryNationalCard(String nationalCode, String birthDate, String bookIdSerialNumber, String bookIdNumeric) {
        Intrinsics.checkNotNullParameter(nationalCode, "nationalCode");
        Intrinsics.checkNotNullParameter(birthDate, "birthDate");
        Intrinsics.checkNotNullParameter(bookIdSerialNumber, "bookIdSerialNumber");
        Intrinsics.checkNotNullParameter(bookIdNumeric, "bookIdNumeric");
        return this.taskManager.task(() -> this.repository.inquiryNationalCardByBookId(this.requestId, nationalCode, birthDate, bookIdSerialNumber, bookIdNumeric));
    }

    @Override
    public Task<Matching> nationalCardInquiryMatching() {
        return this.taskManager.task(() -> this.repository.getInquiryMatching(this.requestId));
    }

    @Override
     public Task<Matching> nationalCardLivenessMatching() {
        return this.taskManager.task(() -> this.repository.getLivenessMatching(this.requestId));
    }

    /**
     * Upload video
     *
     * @param video video to upload
     * @return a [Task] of type [Void]
     */
    @Override
    public Task<Void> uploadVideo(final File video,final String captchaPhrase) {
        Intrinsics.checkNotNullParameter(video, "video");
        Intrinsics.checkNotNullParameter(captchaPhrase, "captchaPhrase");
        return this.taskManager.task(() -> this.repository.uploadVideo(this.requestId, video, captchaPhrase));
    }

    @Override
    public Task<Void> uploadVideoAsync(File video, String captchaPhrase) {
        Intrinsics.checkNotNullParameter(video, "video");
        Intrinsics.checkNotNullParameter(captchaPhrase, "captchaPhrase");
        // Takes the same arguments as uploadVideo but routes them to the repository's
        // uploadVideoAsync.
        return this.taskManager.task(() -> this.repository.uploadVideoAsync(this.requestId, video, captchaPhrase));
    }

    @Override
    public Task<Matching> nationalCardVideoMatching() {
        return this.taskManager.task(() -> this.repository.getVideoMatching(this.requestId));
    }

    @Override
    public Task<Verify> verify() {
        return this.taskManager.task(() -> this.repository.getVerify(this.requestId));
    }

    @Override
    public Task<Void> uploadSignature(final Signature signature) {
        Intrinsics.checkNotNullParameter(signature, "signature");
        return this.taskManager.task(() -> this.repository.uploadSignature(this.requestId, signature));
    }

    @Override
    public Task<FrontNationalCardOcr> frontNationalCardOcr() {
        // The raw Result cast lets one repository method, chosen by card side, serve both the
        // front and back OCR tasks.
        return this.taskManager.task(() -> (Result) this.repository.getNationalCardOcr(this.requestId, NationalCard.Part.Front));
    }

    @Override
    public Task<BackNationalCardOcr> backNationalCardOcr() {
        return this.taskManager.task(() -> (Result) this.repository.getNationalCardOcr(this.requestId, NationalCard.Part.Back));
    }



}
