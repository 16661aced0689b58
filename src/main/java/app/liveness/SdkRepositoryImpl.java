/*
 * Turns ApiService calls into Result values through ResultKt.result and the shared ErrorMapper.
 * Before each call, a method builds the request: JPEG bytes, multipart parts or request objects.
 * Some methods then unwrap the response into a narrower model. No mutable state is kept, since the
 * three collaborators are set once in the constructor and only read afterwards.
 */
package app.liveness;

import android.graphics.Bitmap;
import android.os.Build;

import co.dalvevel.sdk.shenas.internal.data.network.model.inquiry.NationalCardInquiryMatchingResponse;
import co.dalvevel.sdk.shenas.internal.data.network.model.inquiry.NationalCardInquiryRequest;
import co.dalvevel.sdk.shenas.internal.data.network.model.inquiry.NationalCardVideoMatchingResponse;
import co.dalvevel.sdk.shenas.internal.data.network.model.liveness.StartLivenessResponse;
import co.dalvevel.sdk.shenas.internal.data.network.model.start.StartRequest;
import co.dalvevel.sdk.shenas.internal.data.network.model.verify.VerifyNationalCardResponse;
import co.dalvevel.sdk.shenas.model.Result;
import co.dalvevel.sdk.shenas.model.ResultKt;
import co.dalvevel.sdk.shenas.model.inquiry.Matching;
import co.dalvevel.sdk.shenas.model.liveness.MotionCaptchaResult;
import co.dalvevel.sdk.shenas.model.ocr.NationalCardOcr;
import co.dalvevel.sdk.shenas.model.sign.Signature;
import co.dalvevel.sdk.shenas.model.start.Metadata;
import co.dalvevel.sdk.shenas.model.start.Start;
import co.dalvevel.sdk.shenas.model.verify.NationalCard;
import co.dalvevel.sdk.shenas.model.verify.Verify;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.MultipartBody;

/**
 * Runs each ApiService call synchronously and wraps the answer, or the failure, in a Result.
 */
public final class SdkRepositoryImpl implements SdkRepository {
    /**
     * Every method sends its request through this service and converts the outcome with
     * errorConverter.
     */
    private final ApiService service;
    /**
     * Read only by start, to fill in the device part of the start request.
     */
    private final DeviceInfoProvider deviceInfo;
    private final ErrorMapper errorConverter;

    public SdkRepositoryImpl(ApiService service, DeviceInfoProvider deviceInfo, ErrorMapper errorConverter) {
        this.service = service;
        this.deviceInfo = deviceInfo;
        this.errorConverter = errorConverter;
    }

    @Override
    public Result<Metadata> getMetadata() {
        return ResultKt.result(service.fetchMetadata(), errorConverter);
    }

    @Override
    public Result<Matching> getInquiryMatching(String requestId) {
        Result<NationalCardInquiryMatchingResponse> result = ResultKt.result(service.fetchInquiryMatching(requestId), errorConverter);
        // On failure the same error is wrapped again as a new failed Result, which changes the
        // generic type from the response to Matching. getDataOrException is reached only after
        // this check passes.
        if (result.isFailed()) {
            return Result.Companion.failed(result.getErrorOrException());
        }
        return Result.Companion.success(result.getDataOrException().getMatchingResult());
    }

    @Override
    public Result<Void> uploadFile(String requestId, File file, String fileName) {
        // Uses the video upload endpoint, with the caller's name as the part name and a wildcard
        // media type. It sends an empty frame list and null metadata.
        return ResultKt.result(service.uploadVideo(requestId, ResultKt.toPart(file, fileName, "*/*"),
                Collections.emptyList(), null), errorConverter);
    }

    @Override
    public Result<Void> submitMobileInquiry(String requestId, String mobile) {
        return ResultKt.result(service.submitMobileInquiry(requestId, mobile), errorConverter);
    }

    @Override
    public Result<Matching> getLivenessMatching(String requestId) {
        // Unlike the other matching calls, the service result is returned without unwrapping a
        // nested matching result.
        return ResultKt.result(service.fetchLivenessMatching(requestId), errorConverter);
    }

    /**
     * The card is sent as a JPEG; the server's confirmation and extra info are written back into it.
     */
    @Override
    public Result<NationalCard> submitNationalCard(String requestId, NationalCard nationalCard) {
        // The card bitmap is compressed to JPEG and sent as the "image" part. The card side goes
        // as the enum constant's name.
        MultipartBody.Part image = ResultKt.toPart(BitmapUtils.toJpegBytes(nationalCard.getBitmap()), "image", "image/*");
        Result<VerifyNationalCardResponse> result = ResultKt.result(
                service.verifyNationalCard(requestId, nationalCard.getPart().name(), image), errorConverter);
        if (result.isFailed()) {
            return Result.Companion.failed(result.getErrorOrException());
        }
        VerifyNationalCardResponse response = result.getDataOrException();
        // The NationalCard passed in is changed in place, and that same instance is returned as
        // the success value.
        nationalCard.setConfirmation(response.getConfirmation());
        nationalCard.setMoreInfo(response.getMoreInfo());
        return Result.Companion.success(nationalCard);
    }

    @Override
    public Result<StartLivenessResponse> startLiveness(String requestId) {
        return ResultKt.result(service.startLiveness(requestId), errorConverter);
    }

    @Override
    public Result<NationalCardOcr> getNationalCardOcr(String requestId, NationalCard.Part part) {
        // The part's enum name is sent as the string that selects which side's OCR to fetch.
        return ResultKt.result(service.fetchFrontCardOcr(requestId, part.name()), errorConverter);
    }

    @Override
    public Result<Verify> getVerify(String requestId) {
        return ResultKt.result(service.fetchVerify(requestId), errorConverter);
    }

    @Override
    public Result<Matching> getVideoMatching(String requestId) {
        Result<NationalCardVideoMatchingResponse> result = ResultKt.result(service.fetchVideoMatching(requestId), errorConverter);
        if (result.isFailed()) {
            return Result.Companion.failed(result.getErrorOrException());
        }
        return Result.Companion.success(result.getDataOrException().getMatchingResult());
    }

    @Override
    public Result<Void> uploadSignature(String requestId, Signature signature) {
        // The signature is first drawn into a bitmap and then compressed to JPEG.
        byte[] jpeg = BitmapUtils.toJpegBytes(BitmapUtils.drawSignature(signature));
        return ResultKt.result(service.uploadSignature(requestId, ResultKt.toPart(jpeg, "signature", "image/*")), errorConverter);
    }

    @Override
    public Result<Void> submitMotionCaptchaResult(String requestId, MotionCaptchaResult result) {
        List<MultipartBody.Part> frames = new ArrayList<>();
        List<Bitmap> bitmaps = result.getFrames();
        // Part names count from one in list order, so two captured bitmaps become "frame1" and
        // "frame2". A result with no frames sends an empty list.
        for (int i = 0; i < bitmaps.size(); i++) {
            frames.add(ResultKt.toPart(BitmapUtils.toJpegBytes(bitmaps.get(i)), "frame" + (i + 1), "image/*"));
        }
        // The counts, the status enum name and the result id all come from the captcha result
        // object.
        return ResultKt.result(service.setLivenessResult(requestId, result.getNumberOfSuccess(),
                result.getNumberOfFail(), result.getStatus().name(), result.getId(), frames),
                errorConverter);
    }

    @Override
    public Result<Void> setLivenessResult(String requestId, String numberOfSuccess, String numberOfFailures, String status, String referenceId) {
        // The counts arrive as strings and are parsed before any request is made. A non-numeric
        // value such as "" throws NumberFormatException instead of returning a failed Result. No
        // frames are attached.
        return ResultKt.result(service.setLivenessResult(requestId, Integer.parseInt(numberOfSuccess),
                Integer.parseInt(numberOfFailures), status, referenceId, Collections.emptyList()), errorConverter);
    }

    /**
     * Sends the video with three frames taken from it and the captcha phrase as metadata.
     */
    @Override
    public Result<Void> uploadVideo(String requestId, File files, String compressedFiles) {
        // A retriever is built from the video file, and the frames it yields are sent as extra
        // parts beside the video. The metadata string is sent as its own part.
        List<MultipartBody.Part> frames = MediaValidator.INSTANCE.extractFrames(MediaUtilsKt.createRetriever(files));
        return ResultKt.result(service.uploadVideo(requestId, ResultKt.toPart(files, "video", "video/*"), frames,
                ResultKt.toPart(compressedFiles, "metadata")), errorConverter);
    }

    @Override
    public Result<Void> uploadVideoAsync(String requestId, File video, String captchaPhrase) {
        // Builds the same parts as uploadVideo, but sends them to the second upload endpoint.
        List<MultipartBody.Part> frames = MediaValidator.INSTANCE.extractFrames(MediaUtilsKt.createRetriever(video));
        return ResultKt.result(service.uploadVideoV2(requestId, ResultKt.toPart(video, "video", "video/*"), frames,
                ResultKt.toPart(captchaPhrase, "metadata")), errorConverter);
    }

    @Override
    public Result<Void> inquiryNationalCard(String requestId, String nationalCode, String birthDate, String serial) {
        return ResultKt.result(service.submitNationalCardInquiry(requestId,
                new NationalCardInquiryRequest(nationalCode, birthDate, serial)), errorConverter);
    }

    /**
     * The birth-certificate serial is sent as its series followed by its number.
     */
    @Override
    public Result<Void> inquiryNationalCardByBookId(String requestId, String nationalCode, String birthDate, String bookIdSerialNumber, String bookIdNumeric) {
        // The two strings are joined with no separator, so "12" and "345678" give the serial
        // "12345678".
        return inquiryNationalCard(requestId, nationalCode, birthDate, bookIdSerialNumber + bookIdNumeric);
    }

    /**
     * Starts a session for the mobile number; the device's details go with it.
     */
    @Override
    public Result<Start> start(String nationalCode, String birthDate, boolean adaptive) {
        // The SDK version string is parsed to an int and throws on non-numeric text. The device
        // name, model and OS release come from android.os.Build, and the platform is the fixed
        // "ANDROID".
        StartRequest request = new StartRequest(nationalCode, deviceInfo.getAppVersion(), Build.DEVICE,
                Integer.parseInt(deviceInfo.getSdkVersion()), deviceInfo.getBrand(), Build.MODEL, deviceInfo.getAndroidId(),
                Build.VERSION.RELEASE, "ANDROID", birthDate, adaptive);
        return ResultKt.result(service.startEkyc(request), errorConverter);
    }
}
