/*
 * Request for one page of automatic-transfer statements, for the given customer, bank and token.
 */
package co.dalvevel.izmb.api.model.transfer;

import co.dalvevel.izmb.api.model.BasicRequest;

public class AutoTransferStatementsRequest extends BasicRequest {
    private String bank;
    private String bankToken;
    /**
     * The page position and size are stored as given, with no check here.
     */
    private int pageNumber;
    private int pageSize;

    public AutoTransferStatementsRequest(String cif, String bank, String bankToken, int pageNumber, int pageSize) {
        super(cif);
        this.bank = bank;
        this.bankToken = bankToken;
        this.pageNumber = pageNumber;
        this.pageSize = pageSize;
    }
}
