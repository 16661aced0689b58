/*
 * Immutable request that extends BasicRequest and carries eight strings fixed at construction:
 * pass, ticket, bank, bank token, source, type, reason and personality. Getters return each value
 * as stored, except reason and personality, which have none.
 */
package co.dalvevel.izmb.api.model.booklet;

import co.dalvevel.izmb.api.model.BasicRequest;

public class BookletTransferRequest extends BasicRequest {
    protected final String ticket;
    protected final String txPass;
    protected final String bank;
    protected final String bankToken;
    protected final String source;
    protected final String type;
    protected final String reason;
    protected final String personality;

    /**
     * The constructor takes txPass before ticket, which is the reverse of the field order. Callers
     * must follow this parameter order, because swapping the first two strings still compiles.
     */
    public BookletTransferRequest(String txPass, String ticket, String bank, String bankToken, String source, String type, String reason, String personality) {
        this.ticket = ticket;
        this.txPass = txPass;
        this.bank = bank;
        this.bankToken = bankToken;
        this.source = source;
        this.type = type;
        this.reason = reason;
        this.personality = personality;
    }


    public String getBank() {
        return bank;
    }

    public String getBankToken() {
        return bankToken;
    }

    public String getSource() {
        return source;
    }

    public String getTicket() {
        return ticket;
    }

    public String getTxPass() {
        return txPass;
    }

    public String getType() {
        return type;
    }
}
