/*
 * Builds a batch transfer request that sends from one source deposit to many destination rows.
 * Each row is a parcelable destination with an amount, a description, a destination, a payment id,
 * an owner name and an error text. The parent deposit transfer request receives the token, the
 * fixed type "batch", the credentials, the source deposit, the reason and the personality.
 * getAmount totals the rows, and findByDestinationAddress picks a row by its destination.
 */
package co.dalvevel.izmb.api.model.transfer;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import app.helpers.ListUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BatchTransferRequest extends TransferByDepositRequest {

    /**
     * The constructor overwrites this empty list with whatever list is passed, including null.
     */
    private List<BatchTransferDestination> rows = new ArrayList<>();
    private boolean ach;

    public BatchTransferRequest(String token, String bankToken, String txPass, String ticket, String sourceDepositNumber, boolean ach, List<BatchTransferDestination> rows, String reason,String personality) {
        // Null goes in the seventh and tenth positions of the parent constructor, and the type is
        // fixed to "batch" here instead of being taken from the caller.
        super(token, "batch", bankToken,txPass,ticket, sourceDepositNumber, null, reason,personality,null);
        this.ach = ach;
        this.rows = rows;
    }

    /**
     * Delegates to ListUtils.findFirst with a predicate that compares each row's destination to
     * the given address using equals.
     */
    public BatchTransferDestination findByDestinationAddress(String destinationAddress) {
        return ListUtils.findFirst(rows, row -> row.getDestination().equals(destinationAddress));
    }

    /**
     * Adds the row amounts in a long, recomputing on every call; for example, rows of 1000 and
     * 2500 give 3500, and an empty list gives 0.
     */
    public long getAmount() {
        long amount = 0;

        for (BatchTransferDestination row : rows) {
            amount = amount + row.getAmount();
        }

        return amount;
    }

    /**
     * Returns the reason field inherited from the parent request.
     */
    public String getReason() {
        return reason;
    }

    public List<BatchTransferDestination> getRows() {
        return rows;
    }

    public boolean isAch() {
        return ach;
    }

    public void setAch(boolean ach) {
        this.ach = ach;
    }

    public void setRows(List<BatchTransferDestination> rows) {
        this.rows = rows;
    }

    public static class BatchTransferDestination implements Serializable, Parcelable {


        public static final Creator<BatchTransferDestination> CREATOR = new Creator<BatchTransferDestination>() {
            @Override
            public BatchTransferDestination createFromParcel(Parcel in) {
                return new BatchTransferDestination(in);
            }

            @Override
            public BatchTransferDestination[] newArray(int size) {
                return new BatchTransferDestination[size];
            }
        };
        private long amount;
        private String description;
        private String destination;
        /**
         * Gson reads and writes this field under the JSON key "payId" instead of factorNumber.
         */
        private @SerializedName("payId") String factorNumber;
        private String ownerName;
        private String error;


        public BatchTransferDestination() {

        }

        public long getAmount() {
            return amount;
        }

        public String getDescription() {
            return description;
        }

        public String getDestination() {
            return destination;
        }

        public String getError() {
            return error;
        }

        public String getFactorNumber() {
            return factorNumber;
        }

        public String getOwnerName() {
            return ownerName;
        }

        public void setAmount(long amount) {
            this.amount = amount;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setDestination(String destination) {
            this.destination = destination;
        }

        public void setError(String error) {
            this.error = error;
        }

        public void setFactorNumber(String factorNumber) {
            this.factorNumber = factorNumber;
        }

        public void setOwnerName(String ownerName) {
            this.ownerName = ownerName;
        }

        /**
         * Reads the fields in exactly the order writeToParcel writes them: amount, description,
         * destination, factorNumber, ownerName, then error. Changing one order without the other
         * mixes up the values.
         */
        protected BatchTransferDestination(Parcel in) {
            amount = in.readLong();
            description = in.readString();
            destination = in.readString();
            factorNumber = in.readString();
            ownerName = in.readString();
            error = in.readString();
        }

        @Override
        public int describeContents() {
            // Zero means the parcel holds no special objects such as file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(amount);
            dest.writeString(description);
            dest.writeString(destination);
            dest.writeString(factorNumber);
            dest.writeString(ownerName);
            dest.writeString(error);
        }
    }


}
