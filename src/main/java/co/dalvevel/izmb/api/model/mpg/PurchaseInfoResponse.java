package co.dalvevel.izmb.api.model.mpg;

import co.dalvevel.izmb.model.BasicResponse;

public class PurchaseInfoResponse extends BasicResponse {
    private String transaction;
    private String purchaseStatus;
    private String traceNumber;
    private String merchantTitle;
    private String merchantCode;
    private String terminalTitle;
    private String terminalCode;
    private String redirectUrl;

    public String getTransaction() {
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
}
