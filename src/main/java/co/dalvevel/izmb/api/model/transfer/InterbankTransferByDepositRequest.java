/*
 * Request for an interbank transfer from a deposit account. It combines the customer identifier,
 * the bank token, the destination bank and account, a password, a description, a reason code and
 * text, and the source account type.
 */
package co.dalvevel.izmb.api.model.transfer;

import co.dalvevel.izmb.api.model.BasicRequest;

public class InterbankTransferByDepositRequest extends BasicRequest {
    private String bankToken;
    private String destinationRfi;
    private String destination;
    private String password;
    private String description;
    private String reasonCode;
    private String sourceAccountType;
    private String reasonText;

    /**
     * Takes all eight values after cif in a fixed order; several are adjacent strings, so swapping
     * two compiles without error. There is no amount parameter.
     */
    public InterbankTransferByDepositRequest(String cif, String bankToken, String destinationRfi, String destination, String password, String description, String reasonCode, String sourceAccountType, String reasonText) {
        super(cif);
        this.bankToken = bankToken;
        this.destinationRfi = destinationRfi;
        this.destination = destination;
        this.password = password;
        this.description = description;
        this.reasonCode = reasonCode;
        this.sourceAccountType = sourceAccountType;
        this.reasonText = reasonText;
    }
}
