/*
 * Fixed set of three time spans, each with an int code and a display label from getName, with
 * getType mapping a code back to its constant.
 */
package co.dalvevel.izmb.api.model.otc;

public enum Period {

    FROM_OPENING(0) {
        @Override
        public String getName() {
            return "از ابتدا";
        }
    },

    ONE_MONTH(1) {
        @Override
        public String getName() {
            return "یک ماه";
        }
    },

    THREE_MONTH(2) {
        @Override
        public String getName() {
            return "سه ماه";
        }
    };

    /**
     * Codes 0, 1 and 2 match declaration order here but are stored separately, so reordering the
     * constants does not change them.
     */
    private int value;

    Period(int value) {
        this.value = value;
    }

    /**
     * Linear scan over values(): getType(2) returns THREE_MONTH, while an unknown code such as 5
     * returns null, so callers must check the result.
     */
    public static Period getType(int value) {
        for (Period t : Period.values()) {
            if (t.value == value) return t;
        }

        return null;
    }

    public abstract String getName();
}
