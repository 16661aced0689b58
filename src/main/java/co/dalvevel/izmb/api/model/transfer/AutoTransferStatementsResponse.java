/*
 * Wraps a total and a list of automatic transfer orders. Each order is summarised as an immutable
 * item with a serial, an order status, a note, a disabled flag, three long-valued dates and five
 * transaction counters. The total is stored independently of the list, and nothing here derives
 * one from the other. Items can only be read through getters, so a change means building a new
 * item.
 */
package co.dalvevel.izmb.api.model.transfer;

import co.dalvevel.izmb.model.BasicResponse;

import java.util.ArrayList;
import java.util.List;

public class AutoTransferStatementsResponse extends BasicResponse {
    private int total;
    private List<AutoTransferItem> items;

    /**
     * Starts with an empty list, so a response built without arguments yields an empty list rather
     * than null from getItems.
     */
    public AutoTransferStatementsResponse() {
         items = new ArrayList<AutoTransferItem>();
    }


    public List<AutoTransferItem> getItems() {
        return items;
    }

    public int getTotal() {
        return total;
    }


    public void setItems(List<AutoTransferItem> items) {
        this.items = items;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public AutoTransferStatementsResponse(int total, List<AutoTransferItem> items) {
        this.total = total;
        this.items = items;
    }

    /**
     * Declared as a non-static inner class, so creating one in code requires an enclosing response
     * instance.
     */
    public class AutoTransferItem {
        private final String serial;
        private final String orderStatus;
        /**
         * The five counters are stored exactly as given; no code here checks that the failed,
         * success, suspended and unprocessed counts add up to transactions.
         */
        private final int failedTransactions;
        private final int successTransactions;
        private final int suspendedTransactions;
        private final int transactions;
        private final int unProcessedTransactions;
        private final String note;
        private final boolean disable;
        private final long registerDate;
        private final long endDate;
        private final long  startDate;

        /**
         * endDate comes before startDate in the arguments, the reverse of the field order, and all
         * three dates are longs, so a swap compiles silently; the five int counters must likewise
         * follow this exact order.
         */
        public AutoTransferItem(String serial, String orderStatus, String note, boolean disable, long endDate, long startDate, long registerDate, int failedTransactions, int successTransactions, int suspendedTransactions, int transactions, int unProcessedTransactions) {
            this.disable = disable;
            this.endDate = endDate;
            this.startDate = startDate;
            this.registerDate = registerDate;
            this.serial = serial;
            this.orderStatus = orderStatus;
            this.failedTransactions = failedTransactions;
            this.successTransactions = successTransactions;
            this.suspendedTransactions = suspendedTransactions;
            this.transactions = transactions;
            this.unProcessedTransactions = unProcessedTransactions;
            this.note = note;
        }

        public long getEndDate() {
            return endDate;
        }

        public int getFailedTransactions() {
            return failedTransactions;
        }

        public String getNote() {
            return note;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public long getRegisterDate() {
            return registerDate;
        }

        public String getSerial() {
            return serial;
        }

        public long getStartDate() {
            return startDate;
        }

        public int getSuccessTransactions() {
            return successTransactions;
        }

        public int getSuspendedTransactions() {
            return suspendedTransactions;
        }

        public int getTransactions() {
            return transactions;
        }

        public int getUnProcessedTransactions() {
            return unProcessedTransactions;
        }

        public boolean isDisable() {
            return disable;
        }
    }

}
