/*
 * Builds the body of a request for a transfer ticket, adding bank, account, amount and metadata
 * strings to BasicRequest. It carries both single destination fields and a rows list of
 * BatchTransferRequest.BatchTransferDestination entries. All fields are final and set once by the
 * constructor, so a different request needs a new object.
 */
package co.dalvevel.izmb.api.model.ticket;

import com.google.gson.annotations.SerializedName;

import co.dalvevel.izmb.api.model.BasicRequest;
import co.dalvevel.izmb.api.model.transfer.BatchTransferRequest;

import java.util.List;

public class TransferTicketRequest extends BasicRequest {

    private final String bankToken;
    private final String bank;
    private final String source;
    private final String destination;
    private final String destinationName;
    /**
     * This field goes out under the JSON key type, while the key transferType carries ticketType
     * below, so the Java names and the wire names are crossed.
     */
    @SerializedName("type")
    private final String transferType;
    /**
     * Renaming either annotation changes which value the JSON carries under transferType.
     */
    @SerializedName("transferType")
    private final String ticketType;
    /**
     * The amount travels as a string, so no numeric check or scaling happens here.
     */
    private final String amount;
    private final String ticketMetadata;
    private final List<BatchTransferRequest.BatchTransferDestination> rows;

    public TransferTicketRequest(String bankToken,
                                 String bank,
                                 String source,
                                 String destination,
                                 String destinationName,
                                 String transferType,
                                 String ticketType,
                                 String amount,
                                 String ticketMetadata,
                                 List<BatchTransferRequest.BatchTransferDestination> rows) {
        this.bankToken = bankToken;
        this.bank = bank;
        this.source = source;
        this.destination = destination;
        this.destinationName = destinationName;
        this.transferType = transferType;
        this.ticketType = ticketType;
        this.amount = amount;
        this.ticketMetadata = ticketMetadata;
        this.rows = rows;
    }

    public String getAmount() {
        return amount;
    }

    public String getBank() {
        return bank;
    }

    public String getBankToken() {
        return bankToken;
    }

    public String getDestination() {
        return destination;
    }

    public String getDestinationName() {
        return destinationName;
    }

    public List<BatchTransferRequest.BatchTransferDestination> getRows() {
        return rows;
    }

    public String getSource() {
        return source;
    }

    public String getTicketMetadata() {
        return ticketMetadata;
    }

    public String getTicketType() {
        return ticketType;
    }

    public String getTransferType() {
        return transferType;
    }
}
