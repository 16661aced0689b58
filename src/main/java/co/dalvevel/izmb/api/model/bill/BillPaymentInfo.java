/*
 * Abstract base for bill payment details, holding a type tag, a source and an amount. Subclasses
 * choose the tag through their constructor calls, and either constructor can be used depending on
 * whether a request token is available.
 */
package co.dalvevel.izmb.api.model.bill;

import co.dalvevel.izmb.api.model.BasicRequest;

public abstract class BillPaymentInfo extends BasicRequest {

    /*
    card
    normal
     */
    protected String type;
    /**
     * Source is final. Amount can be changed through setAmount, while type has no public setter
     * and only subclasses can reassign it.
     */
    private final String source;
    private long amount;

    /**
     * No token is passed, so the implicit super() runs BasicRequest's no-argument constructor.
     */
    protected BillPaymentInfo(String type, String source, long amount) {
        this.type = type;
        this.source = source;
        this.amount = amount;
    }

    public long getAmount() {
        return amount;
    }

    public String getSource() {
        return source;
    }

    public String getType() {
        return type;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    protected BillPaymentInfo(String token, String type, String source, long amount) {
        super(token);
        this.type = type;
        this.source = source;
        this.amount = amount;
    }
}
