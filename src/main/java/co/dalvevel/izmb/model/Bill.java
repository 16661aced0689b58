/*
 * Serializable bill value: the short constructor derives amount, type and color from the two id
 * strings, while the long one takes them as given.
 */
package co.dalvevel.izmb.model;

import java.io.Serializable;

public class Bill implements Serializable {

    private static final String[] COLORS = new String[]
            {
                    "#00aaff", "#edb800",
                    "#f94e20", "#28348a",
                    "#59CFCF", "#055800"
            };
    private static final String COLOR_WHITE = "#ffffff";

    private final String billId;
    private final String paymentId;
    private final long amount;
    private final int type;
    private final String color;

    /**
     * Example: paymentId "12345678" drops its last five characters to "123" and gives 123000; five
     * or fewer characters, or non-digits in what remains, make this throw.
     */
    public Bill(String billId, String paymentId) {
        this.billId = billId;
        this.paymentId = paymentId;
        // The payment id without its last five digits is the amount in thousands
        amount = Long.parseLong(this.paymentId.substring(0, this.paymentId.length() - 5)) * 1000;
        // The second-to-last digit of the bill id is the bill type
        int typeNumber = this.billId.charAt(this.billId.length() - 2);
        // Subtracting 48, the code of '0', turns the digit character into its value, so '3' gives
        // 3; a non-digit gives a type outside 0 to 9, which isValidType reports.
        type = typeNumber - 48;
        String color;
        // typeNumber - 49 equals type - 1, so types 1 to 6 pick COLORS[0] to COLORS[5] and any
        // other type gets white; '2' picks "#edb800".
        if (typeNumber - 49 < COLORS.length && typeNumber - 49 >= 0)
            color = COLORS[typeNumber - 49];
        else
            color = COLOR_WHITE;
        this.color = color;
    }

    public Bill(String billId, String paymentId, long amount, int type, String color) {
        this.billId = billId;
        this.paymentId = paymentId;
        this.amount = amount;
        this.type = type;
        this.color = color;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Bill))
            return false;
        // Only the two ids count, so bills with equal ids are equal even when amount, type or
        // color differ.
        return (billId.equals(((Bill) o).billId) && paymentId.equals(((Bill) o).paymentId));
    }

    @Override
    public int hashCode() {
        return 31 * billId.hashCode() + paymentId.hashCode();
    }

    public long getAmount() {
        return amount;
    }

    public String getBillId() {
        return billId;
    }

    @Deprecated
    public String getColor() {
        return color;
    }

    public String getPaymentId() {
        return paymentId;
    }

    public int getType() {
        return type;
    }

    public boolean isValidType() {
        return type >= 0 && type <= 9;
    }
}
