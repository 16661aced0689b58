/*
 * Destination kinds with fixed integer codes 0 to 3, plus a lookup from a code back to its
 * constant.
 */
package co.dalvevel.izmb.model;

public enum DestinationType {
    ACCOUNT(0), CARD(1), MOBILE(2), IBAN(3);

    private final int value;

    DestinationType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Scans the constants in order and returns null for a code none of them has, such as 4 or -1.
     */
    public static DestinationType getType(int value) {
        for (DestinationType type : values())
            if (type.value == value)
                return type;
        return null;
    }
}
