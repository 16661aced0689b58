/*
 * Request that changes a deposit linked to a card, with bank, bankToken, deposit, type and a main
 * flag. main is primitive, so every request states it.
 */
package co.dalvevel.izmb.api.model.card;

import co.dalvevel.izmb.api.model.BasicRequest;

public class CardDepositUpdateRequest extends BasicRequest {
    private String bank;
    private String bankToken;
    private String deposit;
    private String type;
    private boolean main;

    public CardDepositUpdateRequest(String bank, String bankToken, String deposit, String type, boolean main) {
        this.bank = bank;
        this.bankToken = bankToken;
        this.deposit = deposit;
        this.type = type;
        this.main = main;
    }
}
