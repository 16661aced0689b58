/*
 * Holds the result of a transfer on top of BasicResponse: a description, the destination with its
 * bank and type, and a followup code. The class has only the implicit no-argument constructor, so
 * every field starts null and is filled only through its setter; each getter returns the value
 * last set.
 */
package co.dalvevel.izmb.api.model.transfer;

import co.dalvevel.izmb.model.BasicResponse;

public class TransferResponse extends BasicResponse {

    private String description;
    private String destination;
    private String destinationBank;
    private String destinationType;
    private String followupCode;

    public String getDescription() {
        return description;
    }

    public String getDestination() {
        return destination;
    }

    public String getDestinationBank() {
        return destinationBank;
    }

    public String getDestinationType() {
        return destinationType;
    }

    public String getFollowupCode() {
        return followupCode;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public void setDestinationBank(String destinationBank) {
        this.destinationBank = destinationBank;
    }

    public void setDestinationType(String destinationType) {
        this.destinationType = destinationType;
    }

    public void setFollowupCode(String followupCode) {
        this.followupCode = followupCode;
    }
}
