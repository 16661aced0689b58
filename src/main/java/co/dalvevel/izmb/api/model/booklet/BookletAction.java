/*
 * Enumerates the actions that can be taken on a booklet. Each constant has an integer code from 0
 * to 5 and a fixed display label in Persian script returned by getName. getType turns a code back
 * into its constant.
 */
package co.dalvevel.izmb.api.model.booklet;

public enum BookletAction {
    /**
     * Each constant overrides the abstract getName with its own label.
     */
    CREATE(0) {
        @Override
        public String getName() {
            return "ثبت";
        }
    },
    APPROVE(1) {
        @Override
        public String getName() {
            return "تایید";
        }
    },
    DENY(2) {
        @Override
        public String getName() {
            return "رد";
        }
    },
    EXECUTE(3) {
        @Override
        public String getName() {
            return "اجرا";
        }
    },
    CANCEL(4) {
        @Override
        public String getName() {
            return "لغو";
        }
    },
    NO_ACTION(5) {
        @Override
        public String getName() {
            return "-";
        }
    };

    /**
     * Scans values() in order and compares against the stored code, not the ordinal. For example,
     * getType(3) returns EXECUTE, while getType(6) returns null, so callers must check for null.
     */
    public static BookletAction getType(int type) {
        for (BookletAction msgType : BookletAction.values()) {
            if (msgType.getValue() == type)
                return msgType;
        }
        return null;
    }

    /**
     * Codes happen to match declaration order, but lookups rely only on this field.
     */
    private int value;

    public int getValue() {
        return value;
    }

    BookletAction(int value) {
        this.value = value;
    }

    /**
     * @return name of the type
     */
    public abstract String getName();


}
