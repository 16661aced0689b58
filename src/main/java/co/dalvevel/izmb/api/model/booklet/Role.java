/*
 * Enum of three roles, each pairing a fixed integer code with a display label from its own getName
 * override.
 */
package co.dalvevel.izmb.api.model.booklet;

public enum Role {
    CREATOR(0) {
        public String getName() {
            return "ثبت کننده";
        }
    },
    APPROVER(1) {
        public String getName() {
            return "تایید کننده";
        }
    },
    EXECUTOR(2) {
        public String getName() {
            return "اجرا کننده";
        }
    };

    /**
     * Looks up a role by linear scan over values(). For example, getType(1) yields APPROVER, and
     * getType(3) matches nothing and returns null, so callers must handle null.
     */
    public static Role getType(int value) {
        for (Role type : values())
            if (type.getValue() == value)
                return type;
        return null;
    }

    private int value;

    public int getValue() {
        return value;
    }

    public abstract String getName();

    Role(int value) {
        this.value = value;
    }
}
