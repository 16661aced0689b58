/*
 * Response wrapping one block of transfer limits. The block holds three limits for transfers to
 * the customer's own deposits and the same three for other deposits: a daily maximum, a monthly
 * maximum, and a transfer-amount maximum. All values are read-only longs.
 */
package co.dalvevel.izmb.api.model.ticket;

import co.dalvevel.izmb.model.BasicResponse;

import java.io.Serializable;

public class TransferLimitsResponse extends BasicResponse {
    /**
     * Null when the response has no limits block, so callers reading the limits must check it
     * first.
     */
    private TransferLimitsData data;

    public TransferLimitsData getData() {
        return data;
    }

    /**
     * Implements Serializable, so the limits block can go through Java serialization by itself.
     */
    public static class TransferLimitsData implements Serializable {
        /**
         * Each long defaults to zero when absent, so a zero limit can't be told apart from a
         * missing one.
         */
        private long maxPriceDailyToOwnDeposit;
        private long maxPriceMonthlyToOwnDeposit;
        private long maxTransferAmountToOwnDeposit;
        private long maxPriceDailyToOtherDeposit;
        private long maxPriceMonthlyToOtherDeposit;
        private long maxTransferAmountToOtherDeposit;

        public long getMaxPriceDailyToOwnDeposit() {
            return maxPriceDailyToOwnDeposit;
        }

        public long getMaxPriceMonthlyToOwnDeposit() {
            return maxPriceMonthlyToOwnDeposit;
        }

        public long getMaxTransferAmountToOwnDeposit() {
            return maxTransferAmountToOwnDeposit;
        }

        public long getMaxPriceDailyToOtherDeposit() {
            return maxPriceDailyToOtherDeposit;
        }

        public long getMaxPriceMonthlyToOtherDeposit() {
            return maxPriceMonthlyToOtherDeposit;
        }

        public long getMaxTransferAmountToOtherDeposit() {
            return maxTransferAmountToOtherDeposit;
        }
    }
}
