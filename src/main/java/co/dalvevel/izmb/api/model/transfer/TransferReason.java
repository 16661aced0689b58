/*
 * A reason for a transfer as a code and value pair, set once through the constructor.
 */
package co.dalvevel.izmb.api.model.transfer;

public class TransferReason {
    private String code;
    private String value;

    public TransferReason(String code, String value) {
        this.code = code;
        this.value = value;
    }

    public String getCode() {
        return code;
    }

    public String getValue() {
        return value;
    }

    /**
     * Lists the four transfer kinds a reason can belong to.
     */
    public enum Type {
        NORMAL_TRANSFER, NORMAL_ACH_TRANSFER, AUTO_TRANSFER, AUTO_ACH_TRANSFER
    }
}
