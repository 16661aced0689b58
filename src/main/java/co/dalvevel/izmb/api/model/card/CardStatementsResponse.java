/*
 * Statement lines for a card, each with a date, reference number, amount, description, owner name
 * and balance.
 */
package co.dalvevel.izmb.api.model.card;

import co.dalvevel.izmb.model.BasicResponse;

import java.util.List;

public class CardStatementsResponse extends BasicResponse {
    private List<CardStatement> items;

    public List<CardStatement> getItems() {
        return items;
    }

    public static class CardStatement {
        /**
         * date, amount and balance are primitive longs that read 0 when unset, while the three
         * strings stay null. A row with amount 0 therefore looks the same as a row whose amount
         * was never set.
         */
        private long date;
        private String referenceNumber;
        private long amount;
        private String description;
        private String ownerFullName;
        private long balance;

        public long getDate() {
            return date;
        }

        public String getReferenceNumber() {
            return referenceNumber;
        }

        public long getAmount() {
            return amount;
        }

        public String getDescription() {
            return description;
        }

        public String getOwnerFullName() {
            return ownerFullName;
        }

        public long getBalance() {
            return balance;
        }
    }
}
