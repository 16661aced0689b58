/*
 * Enumerates booklet states. Each constant has an integer code from 0 to 7 and a fixed display
 * label in Persian script returned by getName. getType maps a code back to its constant.
 */
package co.dalvevel.izmb.api.model.booklet;

public enum BookletStatus {
    /**
     * Each constant overrides the abstract getName with its own label.
     */
    WAITING_OR_CREATED(0) {
        @Override
        public String getName() {
            return "منتظر تایید";
        }
    },
    APPROVED(1) {
        @Override
        public String getName() {
            return "تایید شده";
        }
    },
    IN_PROGRESS(2) {
        @Override
        public String getName() {
            return "منتظر اجرا";
        }
    },
    SUCCESSFUL(3) {
        @Override
        public String getName() {
            return "موفق";
        }
    },
    UNSUCCESSFUL(4) {
        @Override
        public String getName() {
            return "ناموفق";
        }
    },
    EXPIRED(5) {
        @Override
        public String getName() {
            return "منقضی";
        }
    },
    CANCELLED(6) {
        @Override
        public String getName() {
            return "لغو شده";
        }
    },
    /**
     * The highest code, so any value above 7 has no matching constant.
     */
    ONE_GLANCE(7) {
        @Override
        public String getName() {
            return "کارپوشه در یک نگاه";
        }
    };

    /**
     * Scans values() and compares the stored codes. For example, getType(5) returns EXPIRED, while
     * getType(8) or getType(-1) returns null, which callers must handle.
     */
    public static BookletStatus getType(int type) {
        for (BookletStatus msgType : BookletStatus.values()) {
            if (msgType.getValue() == type)
                return msgType;
        }
        return null;
    }

    /**
     * Codes follow declaration order, but lookups compare this field and never ordinal().
     */
    private int value;

    public int getValue() {
        return value;
    }

    BookletStatus(int value) {
        this.value = value;
    }

    /**
     * @return name of the type
     */
    public abstract String getName();


}
