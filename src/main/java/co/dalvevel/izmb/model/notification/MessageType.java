/*
 * Notification message types, each identified by its constant name, with a list of all names and a
 * reverse lookup from a name.
 */
package co.dalvevel.izmb.model.notification;

import java.util.ArrayList;
import java.util.List;

public enum MessageType {
    LOYALTY, PIN, SME_PURCHASE, TOPUP, BILL, PLAIN, LOAN, REFUND, VAS, ADD_MOBILE, SMS, CHAPAR, TRANSFER;

    public String getType() {
        return name();
    }

    /**
     * Builds a fresh list in declaration order, so LOYALTY comes first and TRANSFER last.
     */
    public static List<String> getTypes() {
        List<String> types = new ArrayList<>();
        for (MessageType type : values())
            types.add(type.getType());
        return types;
    }

    /**
     * The match is exact and case-sensitive, so "loyalty", an unknown name or null all give null.
     */
    public static MessageType byType(String type) {
        for (MessageType messageType : values())
            if (messageType.getType().equals(type))
                return messageType;
        return null;
    }
}
