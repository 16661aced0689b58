/*
 * Destinations of a batch transfer, each giving a deposit number, a long balance and a
 * description.
 */
package co.dalvevel.izmb.api.model.booklet;

import java.util.List;

public class BatchTransferDetail {
    private List<Destination> destinations;

    public List<Destination> getDestinations() {
        return destinations;
    }

    public static class Destination {
        private String destinationDepositNumber;
        /**
         * A primitive long, so it reads 0 if unset, while the two strings stay null.
         */
        private long balance;
        private String description;

        public String getDestinationDepositNumber() {
            return destinationDepositNumber;
        }

        public long getBalance() {
            return balance;
        }

        public String getDescription() {
            return description;
        }
    }
}
