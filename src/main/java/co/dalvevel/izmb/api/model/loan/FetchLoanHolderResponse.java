/*
 * Immutable result holding a full name, reference code and destination, all fixed at construction.
 */
package co.dalvevel.izmb.api.model.loan;

import co.dalvevel.izmb.model.BasicResponse;

public class FetchLoanHolderResponse extends BasicResponse {
    private final String destination;
    private final String fullName;
    private final String referenceCode;


    /**
     * Argument order is full name, reference code, destination, which differs from the field
     * declaration order, so positional callers must follow this signature.
     */
    public FetchLoanHolderResponse(String fullName, String referenceCode, String destination) {
        this.fullName = fullName;
        this.referenceCode = referenceCode;
        this.destination = destination;
    }

    public String getDestination() {
        return destination;
    }

    public String getFullName() {
        return fullName;
    }

    public String getReferenceCode() {
        return referenceCode;
    }

}
