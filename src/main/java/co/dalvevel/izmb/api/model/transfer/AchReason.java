/*
 * ACH reason. Only value has a getter, so code is never read through this class.
 */
package co.dalvevel.izmb.api.model.transfer;

public class AchReason {
    private String code;
    private String value;

    public String getValue() {
        return value;
    }
}
