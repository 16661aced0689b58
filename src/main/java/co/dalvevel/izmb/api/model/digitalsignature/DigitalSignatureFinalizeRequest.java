/*
 * Immutable request carrying a trace number, a transaction serial and a reverse flag, all set once
 * in the constructor.
 */
package co.dalvevel.izmb.api.model.digitalsignature;

public class DigitalSignatureFinalizeRequest {
    /**
     * Boxed Boolean, so it can hold null as well as true or false.
     */
    private final Boolean reverse;
    private final String traceNumber;
    private final String txSerial;


    public DigitalSignatureFinalizeRequest(String traceNumber, String txSerial, Boolean reverse) {
        this.traceNumber = traceNumber;
        this.txSerial = txSerial;
        this.reverse = reverse;
    }

    public Boolean getReverse() {
        return reverse;
    }

    public String getTraceNumber() {
        return traceNumber;
    }

    public String getTxSerial() {
        return txSerial;
    }

}
