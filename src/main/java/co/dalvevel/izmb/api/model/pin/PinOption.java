/*
 * One PIN product a customer can buy. It has a display title, a service id, an amount as a long,
 * and an operator type, with getters only.
 */
package co.dalvevel.izmb.api.model.pin;

public class PinOption {
    private String title;
    private String serviceId;
    private long amount;
    private String operatorType;

    public String getTitle() {
        return title;
    }

    public String getServiceId() {
        return serviceId;
    }

    public long getAmount() {
        return amount;
    }

    public String getOperatorType() {
        return operatorType;
    }
}
