/*
 * Wraps a total count and a list of detail items for automatic transfers, on top of the basic
 * response. The total and the list are set separately, and nothing here keeps the total equal to
 * the list's size. Each item is immutable once built and exposes statuses, deposit numbers, a
 * follow-up code, a success flag, a register date, and requested and transferred amounts as longs.
 */
package co.dalvevel.izmb.api.model.transfer;

import co.dalvevel.izmb.model.BasicResponse;

import java.util.ArrayList;
import java.util.List;

public class AutoTransferDetailResponse extends BasicResponse {
    private int total;
    private List<AutoTransferDetailItem> items;


    /**
     * Starts with an empty list, so getItems does not return null for a response built this way;
     * setItems or the two-argument constructor can still install any list, including null.
     */
    public AutoTransferDetailResponse() {
        items = new ArrayList<AutoTransferDetailItem>();
    }


    public List<AutoTransferDetailItem> getItems() {
        return items;
    }

    public int getTotal() {
        return total;
    }


    public void setItems(List<AutoTransferDetailItem> items) {
        this.items = items;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * The list is stored without copying, so later changes the caller makes to it show through
     * getItems.
     */
    public AutoTransferDetailResponse(int total, List<AutoTransferDetailItem> items) {
        this.total = total;
        this.items = items;
    }

    /**
     * Declared as a non-static inner class, so creating one in code needs an enclosing response
     * instance.
     */
    public class AutoTransferDetailItem {
        private final String autoTransferStatus;
        private final String autoWithdrawalType;
        private final String currency;
        private final String destinationDepositNumber;
        private final String sourceDepositNumber;
        private final String followupCode;
        private final boolean successful;
        private final long registerDate;
        private final long requestedAmount;
        private final long transferredAmount;
        private final int serial;

        /**
         * The argument order differs from the field order, with requestedAmount and serial placed
         * between the two deposit numbers, so keep positions aligned when adding or moving
         * parameters.
         */
        public AutoTransferDetailItem(String autoTransferStatus, String autoWithdrawalType, String currency, String destinationDepositNumber, long requestedAmount, int serial, String sourceDepositNumber, boolean successful, String followupCode, long registerDate, long transferredAmount) {
            this.autoTransferStatus = autoTransferStatus;
            this.autoWithdrawalType = autoWithdrawalType;
            this.currency = currency;
            this.destinationDepositNumber = destinationDepositNumber;
            this.requestedAmount = requestedAmount;
            this.serial = serial;
            this.sourceDepositNumber = sourceDepositNumber;
            this.successful = successful;
            this.followupCode = followupCode;
            this.registerDate = registerDate;
            this.transferredAmount = transferredAmount;

        }

        public String getAutoTransferStatus() {
            return autoTransferStatus;
        }

        public String getAutoWithdrawalType() {
            return autoWithdrawalType;
        }

        public String getCurrency() {
            return currency;
        }

        public String getDestinationDepositNumber() {
            return destinationDepositNumber;
        }

        public String getFollowupCode() {
            return followupCode;
        }


        public long getRegisterDate() {
            return registerDate;
        }

        public long getRequestedAmount() {
            return requestedAmount;
        }

        public int getSerial() {
            return serial;
        }

        public String getSourceDepositNumber() {
            return sourceDepositNumber;
        }

        public long getTransferredAmount() {
            return transferredAmount;
        }

        public boolean isSuccessful() {
            return successful;
        }


    }
}
