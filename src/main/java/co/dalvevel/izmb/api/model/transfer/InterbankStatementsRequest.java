/*
 * Builds a paged request for interbank statements from a bank token, a type, an offset and a
 * length, plus an optional source and from/to bounds. The short constructor leaves source, from
 * and to null, while the long one stores them as given. All fields are final, so a different query
 * needs a new instance.
 */
package co.dalvevel.izmb.api.model.transfer;

import co.dalvevel.izmb.api.model.BasicRequest;

public class InterbankStatementsRequest extends BasicRequest {

    private final String bankToken;
    private final String source;
    private final String from;
    private final String to;
    private final int length;
    private final int offset;
    private final String type;

    /**
     * Offset comes before length in both constructors, and both are ints, so keep this order when
     * calling.
     */
    public InterbankStatementsRequest(String token, String bankToken, String type, int offset ,int length ) {
        super(token);
        this.bankToken = bankToken;
        this.source = null;
        this.from =null;
        this.to = null;
        this.length= length;
        this.offset = offset ;
        this.type = type ;

    }

    public String getBankToken() {
        return bankToken;
    }

    public String getFrom() {
        return from;
    }

    public int getLength() {
        return length;
    }

    public int getOffset() {
        return offset;
    }

    public String getSource() {
        return source;
    }

    public String getTo() {
        return to;
    }

    public String getType() {
        return type;
    }

    public InterbankStatementsRequest(String token, String bankToken,String type, String source , String from ,String to,int offset,int length) {
        super(token);
        this.bankToken = bankToken;
        this.source = source;
        this.from =from;
        this.to = to;
        this.length= length;
        this.offset= offset;
        this.type = type ;
    }
}
