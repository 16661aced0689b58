/*
 * Requests transactions between from and to, filtered by a list of type names; both bounds are
 * boxed Long and may be null.
 */
package co.dalvevel.izmb.api.model.tx;

import co.dalvevel.izmb.api.model.BasicRequest;

import java.util.List;

public class TransactionsRequest extends BasicRequest{


    private final Long from;
    private final Long to;
    private final List<String> types;

    public TransactionsRequest(Long from, Long to, List<String> types){
        super();
        this.from = from;
        this.to = to;
        this.types = types;
        // The tokenless constructor assigns null to the cif inherited from BasicRequest, while the
        // token constructor leaves cif as its superclass sets it.
        cif = null;
    }
    public Long getFrom() {
        return from;
    }

    public Long getTo() {
        return to;
    }
    public List<String> getTypes() {
        return types;
    }


    public TransactionsRequest(String token, Long from, Long to, List<String> types
    ) {
        super(token);
        this.from = from;
        this.to = to;
        this.types = types;
    }
}
