/*
 * Paged request for the cheque books of one deposit, with cif passed to the superclass.
 */
package co.dalvevel.izmb.api.model.cheque;

import co.dalvevel.izmb.api.model.BasicRequest;

public class ChequeBooksRequest extends BasicRequest {
    private String bank;
    private String bankToken;
    private String depositNumber;
    /**
     * Paging values are primitive ints, so they can't be null; they are stored as given, zero
     * included, with no range check.
     */
    private int offset;
    private int length;

    public ChequeBooksRequest(String cif, String bank, String bankToken, String depositNumber, int offset, int length) {
        super(cif);
        this.bank = bank;
        this.bankToken = bankToken;
        this.depositNumber = depositNumber;
        this.offset = offset;
        this.length = length;
    }
}
