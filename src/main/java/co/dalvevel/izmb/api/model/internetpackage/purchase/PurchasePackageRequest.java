/*
 * Combines PaymentInfo and PackageData into one package purchase request, both stored by
 * reference.
 */
package co.dalvevel.izmb.api.model.internetpackage.purchase;

import co.dalvevel.izmb.api.model.BasicRequest;

public class PurchasePackageRequest extends BasicRequest {
    private PaymentInfo paymentInfo;
    private PackageData packageData;

    public PurchasePackageRequest(PaymentInfo paymentInfo, PackageData packageData) {
        this.paymentInfo = paymentInfo;
        this.packageData = packageData;
    }
}
