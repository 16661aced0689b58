/*
 * Holds the data of a message as many optional fields. A given message fills only the fields it
 * uses, such as amounts and dates, bill and payment ids, deposit and loan numbers, charge data, an
 * error, a raw payload or a message type.
 */
package co.dalvevel.izmb.api.model.chapar;

import java.io.Serializable;
import java.util.Map;

/**
 * Serializable, so every field's runtime value must be serializable too. parameters is declared
 * only as a Map, so the map actually stored must itself be serializable for Java serialization to
 * succeed.
 */
public class MessageData implements Serializable {
    private Map<String, String> parameters;
    /**
     * point, achieveDate, amount and actionDate are boxed, so each can be null when a message
     * lacks it. Check for null before unboxing.
     */
    private Integer point;
    private Long achieveDate;
    private String verificationCode;
    private Long amount;
    private Long actionDate;
    private String followupCode;
    private String txSerial;
    private String destination;
    private String billId;
    private String paymentId;
    private String trackingCode;
    private String depositNumber;
    private String loanNumber;
    private String loanTitle;
    private String externalTxId;
    private String operator;
    private String mobile;
    private String traceNumber;
    /**
     * The only primitive flag, so it reads false when unset instead of null.
     */
    private boolean reverse;
    private String title;
    private String chargeSerial;
    private String pinCode;
    private String error;
    private String payload;
    private String message;
    private String messageType;
    private String mobileNumber;

    /**
     * Returns the stored map itself, so a caller that edits it changes this object.
     */
    public Map<String, String> getParameters() {
        return parameters;
    }

    public Integer getPoint() {
        return point;
    }

    public Long getAchieveDate() {
        return achieveDate;
    }

    public String getVerificationCode() {
        return verificationCode;
    }

    public Long getAmount() {
        return amount;
    }

    public Long getActionDate() {
        return actionDate;
    }

    public String getFollowupCode() {
        return followupCode;
    }

    public String getTxSerial() {
        return txSerial;
    }

    public String getDestination() {
        return destination;
    }

    public String getBillId() {
        return billId;
    }

    public String getPaymentId() {
        return paymentId;
    }

    public String getTrackingCode() {
        return trackingCode;
    }

    public String getDepositNumber() {
        return depositNumber;
    }

    public String getLoanNumber() {
        return loanNumber;
    }

    public String getLoanTitle() {
        return loanTitle;
    }

    public String getExternalTxId() {
        return externalTxId;
    }

    public String getOperator() {
        return operator;
    }

    public String getMobile() {
        return mobile;
    }

    public String getTraceNumber() {
        return traceNumber;
    }

    public boolean isReverse() {
        return reverse;
    }

    public String getTitle() {
        return title;
    }

    public String getChargeSerial() {
        return chargeSerial;
    }

    public String getPinCode() {
        return pinCode;
    }

    public String getError() {
        return error;
    }

    public String getPayload() {
        return payload;
    }

    public String getMessage() {
        return message;
    }

    public String getMessageType() {
        return messageType;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }
}
