package co.dalvevel.izmb.api.model.internetpackage.purchase;

import co.dalvevel.izmb.model.BasicResponse;

public class PurchasePackageResponse extends BasicResponse {
}
