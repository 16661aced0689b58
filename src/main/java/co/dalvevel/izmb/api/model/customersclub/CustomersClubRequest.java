/*
 * Request body of two strings that Gson writes under the keys Input and PartnerUsername; both are
 * set by the constructor and either can be replaced through its setter before serialization.
 */
package co.dalvevel.izmb.api.model.customersclub;

import com.google.gson.annotations.SerializedName;

public class CustomersClubRequest {

    @SerializedName("Input")
    private String input;

    @SerializedName("PartnerUsername")
    private String partnerUsername;

    public CustomersClubRequest(String input, String partnerUsername) {
        this.input = input;
        this.partnerUsername = partnerUsername;
    }

    public String getInput() {
        return input;
    }

    public String getPartnerUsername() {
        return partnerUsername;
    }

    public void setInput(String input) {
        this.input = input;
    }

    public void setPartnerUsername(String partnerUsername) {
        this.partnerUsername = partnerUsername;
    }
}
