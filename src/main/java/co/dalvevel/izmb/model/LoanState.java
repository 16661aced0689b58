/*
 * Loan states, each with a fixed int value from 0 to 8 and a Persian display name supplied by its
 * own getName override.
 */
package co.dalvevel.izmb.model;

public enum LoanState {

    UNPAID(0) {
        @Override
        public String getName() {
            return "پرداخت نشده";
        }
    }, // پرداخت نشده 0
    PAID_INCOMPLETE(1) {
        @Override
        public String getName() {
            return "پرداخت کامل نشده";
        }
    }, // پرداخت کامل نشده 1
    ACTIVE(2) {
        @Override
        public String getName() {
            return "فعال";
        }
    }, // فعال 2
    DOUBTFUL_RECEIPT(3) {
        @Override
        public String getName() {
            return "پرداخت مشکوک";
        }
    }, // پرداخت مشکوک 3
    SETTLEMENT_READY(4) {
        @Override
        public String getName() {
            return "تایید شده";
        }
    }, // تایید شده 4
    FREE(5) {
        @Override
        public String getName() {
            return "تسویه شده";
        }
    }, // تسویه شده 5
    SUSPEND(6) {
        @Override
        public String getName() {
            return "معلق";
        }
    }, // معلق 6
    SARRESID_GOZASHTE(7) {
        @Override
        public String getName() {
            return "سررسید گذشته";
        }
    }, // سررسید گذشته 7
    OTHER(8) {
        @Override
        public String getName() {
            return "غیره";
        }
    };   // غیره 8

    private int value;

    LoanState(int value) {
        this.value = value;
    }

    /**
     * Looks up by constant name, not by number: "ACTIVE" gives ACTIVE, while "2" or an unknown
     * name throws IllegalArgumentException and null throws NullPointerException.
     */
    public static LoanState fromValue(String stateFromValue) {
        return LoanState.valueOf(stateFromValue);
    }

    public abstract String getName();

    /**
     * Returns the number fixed in the constant's declaration, for example 4 for SETTLEMENT_READY;
     * nothing in this enum maps a number back to a state.
     */
    public int getValue() {
        return value;
    }
}
