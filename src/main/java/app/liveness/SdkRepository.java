/*
 * Defines the data operations behind the verification flow: starting a session, metadata, file,
 * video and signature uploads, liveness and motion-captcha results, national-card inquiry, OCR and
 * verification, and matching results. Every method except getMetadata and start takes the request
 * id as its first argument. Each wraps its outcome in a Result.
 */
package app.liveness;

import co.dalvevel.sdk.shenas.internal.data.network.model.liveness.StartLivenessResponse;
import co.dalvevel.sdk.shenas.model.Result;
import co.dalvevel.sdk.shenas.model.inquiry.Matching;
import co.dalvevel.sdk.shenas.model.liveness.MotionCaptchaResult;
import co.dalvevel.sdk.shenas.model.ocr.NationalCardOcr;
import co.dalvevel.sdk.shenas.model.sign.Signature;
import co.dalvevel.sdk.shenas.model.start.Metadata;
import co.dalvevel.sdk.shenas.model.start.Start;
import co.dalvevel.sdk.shenas.model.verify.NationalCard;
import co.dalvevel.sdk.shenas.model.verify.Verify;

import java.io.File;

/**
 * Each call is synchronous and reports failure in its Result instead of throwing.
 * MotionCaptchaController runs these calls on its background handler.
 */
public interface SdkRepository {
    Result<Metadata> getMetadata();

    Result<Matching> getInquiryMatching(String requestId);

    Result<Void> uploadFile(String requestId, File file, String fileName);

    Result<Void> submitMobileInquiry(String requestId, String mobile);

    Result<Matching> getLivenessMatching(String requestId);

    Result<NationalCard> submitNationalCard(String requestId, NationalCard nationalCard);

    /**
     * On success, the response's referenceId starts the engine session in
     * MotionCaptchaController.
     */
    Result<StartLivenessResponse> startLiveness(String requestId);

    Result<NationalCardOcr> getNationalCardOcr(String requestId, NationalCard.Part part);

    Result<Verify> getVerify(String requestId);

    Result<Matching> getVideoMatching(String requestId);

    Result<Void> uploadSignature(String requestId, Signature signature);

    Result<Void> submitMotionCaptchaResult(String requestId, MotionCaptchaResult result);

    /**
     * Here the counts are strings, while ApiService.setLivenessResult takes them as int query
     * values, so an implementation calling that endpoint has to convert them.
     */
    Result<Void> setLivenessResult(String requestId, String numberOfSuccess, String numberOfFailures, String status, String referenceId);

    Result<Void> uploadVideo(String requestId, File files, String compressedFiles);

    Result<Void> inquiryNationalCard(String requestId, String nationalCode, String birthDate, String serial);

    /**
     * This works like inquiryNationalCard but takes two book-id fields in place of the single card
     * serial.
     */
    Result<Void> inquiryNationalCardByBookId(String requestId, String nationalCode, String birthDate, String bookIdSerialNumber, String bookIdNumeric);

    Result<Void> uploadVideoAsync(String requestId, File video, String captchaPhrase);

    Result<Start> start(String nationalCode, String birthDate, boolean adaptive);

}
