/*
 * Card balance result, with ledger and available balances held inside a nested data object.
 */
package co.dalvevel.izmb.api.model.card;

import co.dalvevel.izmb.model.BasicResponse;

public class CardBalanceResponse extends BasicResponse {
    private CardBalanceData data;

    public CardBalanceData getData() {
        return data;
    }

    public static class CardBalanceData {
        /**
         * Both balances are boxed Longs and stay null unless filled in, so unboxing either without
         * a null check would throw.
         */
        private Long ledgerBalance;
        private Long availableBalance;

        public Long getLedgerBalance() {
            return ledgerBalance;
        }

        public Long getAvailableBalance() {
            return availableBalance;
        }
    }
}
