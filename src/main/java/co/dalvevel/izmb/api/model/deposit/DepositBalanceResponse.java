/*
 * Extends BasicResponse with an optional DepositBalanceData whose balance, blockedAmount and
 * availableBalance are longs. The no-argument constructor leaves data null, so getData callers
 * must check for null before reading any amount.
 */
package co.dalvevel.izmb.api.model.deposit;

import co.dalvevel.izmb.model.BasicResponse;

public class DepositBalanceResponse extends BasicResponse {

    private final DepositBalanceData data;

    public DepositBalanceResponse() {
        this.data = null;
    }

    public DepositBalanceData getData() {
        return data;
    }

    public DepositBalanceResponse(DepositBalanceData data) {
        this.data = data;
    }

    /**
     * A non-static inner class, so creating one needs an enclosing DepositBalanceResponse
     * instance.
     */
    public class DepositBalanceData {

        private final long balance;
        private final long blockedAmount;
        private final long availableBalance;

        public DepositBalanceData(long balance, long blockedAmount, long availableBalance) {
            this.balance = balance;
            this.blockedAmount = blockedAmount;
            this.availableBalance = availableBalance;
        }

        public long getAvailableBalance() {
            return availableBalance;
        }

        public long getBalance() {
            return balance;
        }

        public long getBlockedAmount() {
            return blockedAmount;
        }
    }
}
