/*
 * Groups server message-type strings into numbered notification categories, each with a title
 * string resource. Every constant supplies its own type list and title. fromCode maps a stored
 * integer back to a constant, and getCode gives that integer out, so the numbers 0 to 4 act as a
 * stable key for each category.
 */
package app.notification;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.model.notification.MessageType;

import java.util.Arrays;
import java.util.List;

public enum NotificationCategory {
    All(0){
        @Override
        public List<String> getMessageTypes() {
            // All takes its list from MessageType.getTypes instead of naming types here.
            return MessageType.getTypes();
        }

        @Override
        public int getTitleResId() {
            return R.string.notif_group_all;
        }
    },
    LOYALTY(1) {
        @Override
        public List<String> getMessageTypes() {
            return Arrays.asList(MessageType.LOYALTY.getType());
        }

        @Override
        public int getTitleResId() {
            return R.string.notif_group_loyalty;
        }
    },
    MOBILE_BANK_PAYMENTS(2) {
        @Override
        public List<String> getMessageTypes() {
            // PLAIN is listed here and again under MOBILE_BANK_ETC, so plain messages match both
            // categories.
            return Arrays.asList(
                    MessageType.PIN.getType(),
                    MessageType.SME_PURCHASE.getType(),
                    MessageType.TOPUP.getType(),
                    MessageType.BILL.getType(),
                    MessageType.PLAIN.getType(),
                    MessageType.LOAN.getType(),
                    MessageType.REFUND.getType(),
                    MessageType.VAS.getType()
            );
        }

        @Override
        public int getTitleResId() {
            return R.string.notif_group_mobilebank_payments;
        }
    },
    MOBILE_BANK_ETC(3) {
        @Override
        public List<String> getMessageTypes() {
            return Arrays.asList(
                    MessageType.ADD_MOBILE.getType(),
                    MessageType.PLAIN.getType(),
                    MessageType.SMS.getType()
            );
        }

        @Override
        public int getTitleResId() {
            return R.string.notif_group_mobilebank_etc;
        }
    },
    CHAPAR(4) {
        @Override
        public List<String> getMessageTypes() {
            return Arrays.asList(MessageType.CHAPAR.getType());
        }

        @Override
        public int getTitleResId() {
            return R.string.notif_group_chapar;
        }
    },;

    /**
     * The numeric key used by fromCode and getCode, which is separate from the enum's ordinal.
     */
    private final int code;

    /**
     * This is a linear scan over the five constants. A code with no matching constant, such as 7,
     * returns null rather than throwing, so callers must check for null.
     */
    public static NotificationCategory fromCode(int code) {
        for (NotificationCategory notificationType : values()) {
            if (notificationType.code == code)
                return notificationType;
        }
        return null;
    }

    public int getCode() {
        return code;
    }

    public abstract List<String> getMessageTypes();

    public abstract int getTitleResId();

    NotificationCategory(int code) {
        this.code = code;
    }
}
