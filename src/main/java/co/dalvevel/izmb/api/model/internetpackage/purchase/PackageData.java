/*
 * Package purchase details: destination number, payment service provider id, operator type and
 * reference code, set once and without getters.
 */
package co.dalvevel.izmb.api.model.internetpackage.purchase;

public class PackageData {
    private String destinationNumber;
    private String paymentServiceProviderId;
    private String operatorType;
    private String refCode;

    /**
     * Nested in PurchasePackageRequest beside PaymentInfo; all four strings are positional, so
     * argument order must match.
     */
    public PackageData(String destinationNumber, String paymentServiceProviderId, String operatorType, String refCode) {
        this.destinationNumber = destinationNumber;
        this.paymentServiceProviderId = paymentServiceProviderId;
        this.operatorType = operatorType;
        this.refCode = refCode;
    }
}
