/*
 * Response describing a gateway purchase: the nested transaction being paid, the purchase status
 * and trace number, the merchant and terminal titles and codes, and a redirect URL. There is no
 * constructor or setter, so each field keeps its default (null or zero) unless it is filled by
 * reflection.
 */
package co.dalvevel.izmb.api.model.mpg;

import co.dalvevel.izmb.model.BasicResponse;

public class PurchaseInfoResponse extends BasicResponse {
    /**
     * Null when the response carries no transaction block; callers should check it before reading
     * the amount or serial.
     */
    private Transaction transaction;
    private String purchaseStatus;
    private String traceNumber;
    private String merchantTitle;
    private String merchantCode;
    private String terminalTitle;
    private String terminalCode;
    /**
     * Returned as a raw string with no check that it is a well-formed URL.
     */
    private String redirectUrl;

    public Transaction getTransaction() {
        return transaction;
    }

    public String getPurchaseStatus() {
        return purchaseStatus;
    }

    public String getTraceNumber() {
        return traceNumber;
    }

    public String getMerchantTitle() {
        return merchantTitle;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public String getTerminalTitle() {
        return terminalTitle;
    }

    public String getTerminalCode() {
        return terminalCode;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    /** The purchase the gateway asks the customer to pay. */
    public static class Transaction {
        /**
         * Amount as a long; the nested type has getters only, like the outer class.
         */
        private long amount;
        private String serial;

        public long getAmount() {
            return amount;
        }

        public String getSerial() {
            return serial;
        }
    }
}
