/*
 * Lists transaction kinds and maps them to and from their constant names: getType matches a name
 * exactly and case-sensitively, and labels returns every name in declaration order.
 */
package co.dalvevel.izmb.model.tx;

public enum TransactionType {
    GROUP, TRASAN, TRANSFER, BILL, TOP_UP, MOBILE_BILL, CHARGE_CODE, INTERNET_PACKAGE, GIFT, LOAN, CHEQUE, SME_PURCHASE, AUTO_TRANSFER, CHARITY, BATCH_TRANSFER, BOOKLET_TRANSFER, DIGITALSIGN;

    public static TransactionType getType(String t) {
        for (TransactionType type :
                TransactionType.values())
            if (type.name().equals(t))
                return type;
        // Unknown or null names give null.
        return null;
    }

    public static String[] labels() {
        String[] result = new String[values().length];
        for (int i = 0; i < result.length; i++) {
            result[i] = values()[i].name();
        }
        return result;

    }
}
