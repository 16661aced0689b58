/*
 * Reply to a gift card start with a transaction serial and a trace code.
 */
package co.dalvevel.izmb.api.model.giftcard;

import co.dalvevel.izmb.model.BasicResponse;

public class InitGiftCardResponse extends BasicResponse {
    private String txSerial;
    private String traceCode;

    public String getTxSerial() {
        return txSerial;
    }

    public String getTraceCode() {
        return traceCode;
    }
}
