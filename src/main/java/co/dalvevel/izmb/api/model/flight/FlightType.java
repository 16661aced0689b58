/*
 * Maps flight kinds to fixed integer codes, CHARTER 0 and SYSTEM 1, with each constant supplying
 * its own Persian label through getName.
 */
package co.dalvevel.izmb.api.model.flight;

public enum FlightType {
    CHARTER(0) {
        @Override
        public String getName() {
            return "چارتر";
        }
    },
    SYSTEM(1) {
        @Override
        public String getName() {
            return "سیستم";
        }
    };

    private int value;

    /**
     * A linear search over values(): getType(1) gives SYSTEM, and an unknown code such as 5 gives
     * null.
     */
    public static FlightType getType(int value) {
        for (FlightType type : FlightType.values()) {
            if (type.value == value) {
                return type;
            }
        }
        return null;
    }

    public int getValue() {
        return this.value;
    }

    FlightType(int value) {
        this.value = value;
    }

    public abstract String getName();

}
