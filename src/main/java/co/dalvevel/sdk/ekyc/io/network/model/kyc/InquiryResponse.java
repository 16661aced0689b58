/*
 * Adds request and process ids, a request status, spoofing and match flags, a similarity value
 * held as text, and the nested customer and face-recognition data to the status, message and error
 * inherited from BaseResponse. Its own fields are final and set in the constructor, so only the
 * inherited fields can change later through their setters.
 */
package co.dalvevel.sdk.ekyc.io.network.model.kyc;

import co.dalvevel.sdk.ekyc.io.network.model.BaseResponse;
import co.dalvevel.sdk.ekyc.model.Inquiry;

/**
 *
 * model class to hold response after providing validation images and tokens
 */
public final class InquiryResponse extends BaseResponse implements Inquiry {
    private final CustomerInfoData customerInfo;
    private final FaceRecognitionInfoData faceRecognitionInfo;
    private final String processId;
    private final boolean spoofing;
    private final String requestId;
     private final String requestStatus;
    private final String similarityValue;
    private final boolean successMatched;

    /**
     * The implicit super() call leaves the inherited status at 200, so isSuccessful is true until
     * a setter changes it. Nested objects are stored by reference, and CustomerInfoData, whose
     * setters stay open, can still be changed through getCustomerInfo.
     */
    public InquiryResponse(String requestId, String processId, String requestStatus, boolean spoofing, boolean successMatched, String similarityValue, CustomerInfoData customerInfo, FaceRecognitionInfoData faceRecognitionInfo) {
        this.requestId = requestId;
        this.processId = processId;
        this.requestStatus = requestStatus;
        this.spoofing = spoofing;
        this.successMatched = successMatched;
        this.similarityValue = similarityValue;
        this.customerInfo = customerInfo;
        this.faceRecognitionInfo = faceRecognitionInfo;

    }

    @Override
    public CustomerInfoData getCustomerInfo() {
        return customerInfo;
    }

    @Override
    public FaceRecognitionInfoData getFaceRecognitionInfo() {
        return faceRecognitionInfo;
    }

    @Override
    public String getProcessId() {
        return processId;
    }

    @Override
    public String getRequestId() {
        return requestId;
    }

    @Override
    public String getRequestStatus() {
        return requestStatus;
    }

    @Override
    public String getSimilarityValue() {
        return similarityValue;
    }

    /**
     * getSpoofing and getSuccessMatched are separate flags; neither is derived from the other or
     * from isSuccessful.
     */
    @Override
    public boolean getSpoofing() {
        return spoofing;
    }

    @Override
    public boolean getSuccessMatched() {
        return successMatched;
    }
}
