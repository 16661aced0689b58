/*
 * Base request carrying the bank, type and source of a payment, with protected constructors so
 * that only subclasses build it. One constructor passes a token to BasicRequest, and the other
 * relies on BasicRequest's no-argument constructor.
 */
package co.dalvevel.izmb.api.model.vas;

import co.dalvevel.izmb.api.model.BasicRequest;

public class VasPaymentInfo extends BasicRequest {

    private final String source;
    private final String type;
    private final String bank;

    protected VasPaymentInfo(String token, String bank, String type, String source){
        super(token);
        this.bank = bank;
        this.type = type;
        this.source = source;
    }

    public String getBank(){return bank;}
    public String getSource() {
        return source;
    }
    public String getType() {
        return type;
    }

    protected VasPaymentInfo(String bank, String type, String source){
        this.bank = bank;
        this.type = type;
        this.source = source;
    }

}
