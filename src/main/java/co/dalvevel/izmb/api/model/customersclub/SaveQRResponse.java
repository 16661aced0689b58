/*
 * Response holding a single url string for a saved QR.
 */
package co.dalvevel.izmb.api.model.customersclub;

import co.dalvevel.izmb.model.BasicResponse;

public class SaveQRResponse extends BasicResponse {
    private String url;

    public String getUrl() {
        return url;
    }
}
