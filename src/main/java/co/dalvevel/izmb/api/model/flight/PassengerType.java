/*
 * Maps passenger age groups to integer codes, ADULT 0, CHILD 1 and INFANT 2, with each constant
 * overriding the abstract getName to return a fixed Persian label.
 */
package co.dalvevel.izmb.api.model.flight;

public enum PassengerType {
    ADULT(0) {
        @Override
        public String getName() {
            return "بزرگسال";
        }
    },
    CHILD(1) {
        @Override
        public String getName() {
            return "کودک";
        }
    },
    INFANT(2) {
        @Override
        public String getName() {
            return "خردسال";
        }
    };

    private int value;

    /**
     * Scans the constants in order and returns the first whose code matches, or null when none
     * does, so callers must handle null for a code such as 3.
     */
    public static PassengerType getType(int value) {
        for (PassengerType type : PassengerType.values()) {
            if (type.value == value) {
                return type;
            }
        }
        return null;
    }

    public int getValue() {
        return this.value;
    }

    PassengerType(int value) {
        this.value = value;
    }

    public abstract String getName();

}
