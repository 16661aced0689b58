/*
 * Enumerates the history filter choices, each with a fixed code, a title string resource and the
 * labels to filter by. Most constants build their labels from TransactionType constant names,
 * NON_PAYMENTS takes them from ActionType, and All returns null instead of an array.
 */
package app.history;

import androidx.annotation.StringRes;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.model.tx.ActionType;
import co.dalvevel.izmb.model.tx.TransactionType;

public enum TransactionFilter {
    NON_PAYMENTS(0) {
        @Override
        public int getTitleRes() {
            return R.string.history_non_payments_filter;
        }

        @Override
        public String[] getLabels() {
            // Draws on ActionType rather than TransactionType, which sets NON_PAYMENTS apart from
            // the other filters.
            return ActionType.labels();
        }
    },
    All(1) {
        @Override
        public int getTitleRes() {
            return R.string.history_all_filter;
        }

        @Override
        public String[] getLabels() {
            // This is the only constant without an array, so callers that pass labels on must
            // accept null here.
            return null;
        }
    },
    TRANSFER(2) {
        @Override
        public int getTitleRes() {
            return R.string.history_transfer_filter;
        }

        @Override
        public String[] getLabels() {
            // Labels are enum name() strings, so renaming a TransactionType constant changes the
            // values matched; for example, TRASAN yields the string "TRASAN". Each call allocates
            // a fresh array, so a caller that changes it affects no later call.
            return new String[]{
                    TransactionType.TRANSFER.name(),
                    TransactionType.TRASAN.name(),
                    TransactionType.BATCH_TRANSFER.name(),
                    TransactionType.AUTO_TRANSFER.name(),
                    TransactionType.BOOKLET_TRANSFER.name()
            };
        }
    },
    BILL(3) {
        @Override
        public int getTitleRes() {
            return R.string.history_bill_filter;
        }

        @Override
        public String[] getLabels() {
            return new String[]{
                    TransactionType.BILL.name(),
                    TransactionType.MOBILE_BILL.name(),
                    TransactionType.GROUP.name()
            };
        }
    },
    TOP_UP(4) {
        @Override
        public int getTitleRes() {
            return R.string.history_topup_filter;
        }

        @Override
        public String[] getLabels() {
            return new String[]{
                    TransactionType.TOP_UP.name(),
                    TransactionType.CHARGE_CODE.name(),
                    TransactionType.GIFT.name()
            };
        }
    },
    LOAN(5) {
        @Override
        public int getTitleRes() {
            return R.string.history_loan_filter;
        }

        @Override
        public String[] getLabels() {
            return new String[]{
                    TransactionType.LOAN.name()
            };
        }
    },
    CHARITY(6) {
        @Override
        public int getTitleRes() {
            return R.string.history_charity_filter;
        }

        @Override
        public String[] getLabels() {
            return new String[]{
                    TransactionType.CHARITY.name()
            };
        }
    },
    ETC(7) {
        @Override
        public int getTitleRes() {
            return R.string.history_others_filter;
        }

        @Override
        public String[] getLabels() {
            return new String[]{
                    TransactionType.CHEQUE.name(),
                    TransactionType.SME_PURCHASE.name()
            };
        }
    };

    /**
     * Set to 0 through 7 in declaration order here but kept independent of ordinal(), so fromCode
     * keeps working if constants are reordered with their codes.
     */
    private final int code;

    /**
     * Linear scan of values(); a code outside 0 to 7 returns null, so callers must handle that.
     */
    public static TransactionFilter fromCode(int code) {
        for (TransactionFilter type : TransactionFilter.values()) {
            if (type.code == code)
                return type;
        }
        return null;
    }

    public int getCode() {
        return code;
    }

    TransactionFilter(int code) {
        this.code = code;
    }

    @StringRes
    public abstract int getTitleRes();


    public abstract String[] getLabels();
}
