/*
 * Read-only result contract that links the customer and face-check records to process and request
 * ids, a status and match flags.
 */
package co.dalvevel.sdk.ekyc.model;

public interface Inquiry {

     CustomerInfo getCustomerInfo();

    FaceRecognitionInfo getFaceRecognitionInfo();

    String getProcessId();

    String getRequestId();

    String getRequestStatus();

    String getSimilarityValue();

    boolean getSpoofing();

    boolean getSuccessMatched();
}
