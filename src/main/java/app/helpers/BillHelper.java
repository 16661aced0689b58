/*
 * Derives display data for bills and checks the check digits in bill and payment numbers. The
 * three lookup methods use one pattern: the bill type minus one indexes a parallel table of
 * colors, drawables or name resources. Type 5 is the exception: it first reads three digits of the
 * bill id to pick an OperatorType. Any failure, such as a type outside the tables or a short id,
 * falls back to a default. The three validators compute a mod-11 check digit with weights cycling
 * 2 to 7 from the rightmost digit summed; they differ only in which digits are summed and where
 * the check digit sits.
 */
package app.helpers;

import android.content.Context;
import android.graphics.Color;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.model.Bill;
import co.dalvevel.izmb.model.OperatorType;

public class BillHelper {
    /**
     * Indexed by bill type minus one, in the same order as billDrawables and the bill_types array.
     */
    private static final String[] billColors = {"#00aaff", "#edb800", "#f94e20", "#28348a", "#59CFCF", "#055800", "#59CFCF"};
    private static final int[] billDrawables = {R.drawable.ic_bill_water, R.drawable.ic_bill_power,
            R.drawable.ic_bill_gas, R.drawable.ic_bill_fixed_phone, R.drawable.ic_bill_cellphone,
            R.drawable.ic_bill_tuition, 2131230970};

    public static int getBillColor(Bill bill) {
        try {
            int i = bill.getType() - 1;
            String billId = bill.getBillId();
            if (i == 4) {
                // Takes the three characters that end two before the end: "1234530112" gives
                // "301". A code not listed falls through to the generic tables.
                String operatorCode = billId.substring(billId.length() - 5, billId.length() - 2);
                switch (operatorCode) {
                    case "301":
                        return OperatorType.MCI.getBillColor();
                    case "935":
                        return OperatorType.MTN.getBillColor();
                    case "921":
                        return OperatorType.RTL.getBillColor();
                    default:
                        break;
                }
            }
            return Color.parseColor(billColors[i]);
        } catch (Exception x) {
            return Color.GRAY;
        }
    }

    public static int getBillDrawableId(Bill bill) {
        try {
            int i = bill.getType() - 1;
            String billId = bill.getBillId();
            if (i == 4) {
                String operatorCode = billId.substring(billId.length() - 5, billId.length() - 2);
                switch (operatorCode) {
                    case "301":
                        return OperatorType.MCI.getBillDrawableId();
                    case "935":
                        return OperatorType.MTN.getBillDrawableId();
                    case "921":
                        return OperatorType.RTL.getBillDrawableId();
                    default:
                        break;
                }
            }
            return billDrawables[i];
        } catch (Exception x) {
            return R.drawable.ic_bill_default;
        }
    }

    public static String getBillName(Context context, Bill bill) {
        try {
            int i = bill.getType() - 1;
            String billId = bill.getBillId();
            if (i == 4) {
                String operatorCode = billId.substring(billId.length() - 5, billId.length() - 2);
                switch (operatorCode) {
                    case "301":
                        return OperatorType.MCI.getName();
                    case "935":
                        return OperatorType.MTN.getName();
                    case "921":
                        return OperatorType.RTL.getName();
                    default:
                        break;
                }
            }
            String[] names = context.getResources().getStringArray(R.array.bill_types);
            return names[i];
        } catch (Exception x) {
            return context.getResources().getString(R.string.str_bill_default);
        }
    }

    public static boolean isValidBillIdChecksum(String billId) {
        int sum = 0;
        int billIdLength = billId.length();
        // For "124": digit 2 has weight 2 and digit 1 has weight 3, so the sum is 7 and 11 - 7 =
        // 4, which matches the last digit, and the id passes.
        for (int i = billIdLength - 2; i >= 0; i--)
            sum += (billId.charAt(i) - '0') * (2 + (((billIdLength - 2) - i) % 6));
        int remainder = 11 - sum % 11;
        // A sum % 11 of 0 or 1 gives 11 or 10, and both become check digit 0.
        if (remainder > 9)
            remainder = 0;
        char checksum = Character.forDigit(remainder, 10);
        return billId.charAt(billIdLength - 1) == checksum;
    }

    public static boolean isValidPaymentId(String billId, String pid) {
        // Leading zeros are stripped first; if nothing remains, the substring below throws.
        pid = pid.replaceFirst("0*", "");
        // The payment id's last digit is checked against the bill id followed by the rest of the
        // payment id, with weighting starting at the last appended digit.
        billId = billId + pid.substring(0, pid.length() - 1);

        int sum = 0;
        int billIdLength = billId.length();
        for (int i = billIdLength - 1; i >= 0; i--)
            sum += (billId.charAt(i) - '0') * (2 + (((billIdLength - 1) - i) % 6));
        int remainder = 11 - sum % 11;
        if (remainder > 9)
            remainder = 0;
        char checksum = Character.forDigit(remainder, 10);
        return pid.charAt(pid.length() - 1) == checksum;
    }

    // bill with 13 digits length
    public static boolean isValidBillNumber(String billNumber) {
        int sum = 0;
        int billIdLength = billNumber.length();
        // Inputs shorter than 13 characters are left-padded with zeros; longer ones are used as
        // they are.
        for (int i = 0; i < 13 - billIdLength; i++)
            billNumber = "0" + billNumber;
        billIdLength = billNumber.length();
        // The last character is not summed: the check digit sits second from the end, and
        // weighting starts at the third from the end.
        for (int i = billIdLength - 3; i >= 0; i--)
            sum += (billNumber.charAt(i) - '0') * (2 + (((billIdLength - 3) - i) % 6));
        int remainder = 11 - sum % 11;
        if (remainder > 9)
            remainder = 0;
        char checksum = Character.forDigit(remainder, 10);
        return billNumber.charAt(billIdLength - 2) == checksum;
    }
}
