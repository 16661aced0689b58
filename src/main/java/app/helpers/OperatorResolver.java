/*
 * Maps a phone number to an OperatorType by its leading digits, and maps that type to a drawable
 * icon. Numbers must be in local form with a leading zero; a "+98" form matches no pattern.
 */
package app.helpers;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.model.OperatorType;

/**
 * Resolve mobile operators by analysing the phone numbers prefixes
 */
public class OperatorResolver {

    /**
     * Patterns are tried in order and the first match wins; "09351234567" matches ^093 followed by
     * 5 and gives MTN. A number that matches nothing returns null, and a null number throws.
     */
    public static OperatorType resolveOperator(String number) {
        if (number.matches("^091[0-9].*") ||
                number.matches("^099[0|1].*"))
            return OperatorType.MCI;

        else if (number.matches("^093([0|3]|[5-9]).*") ||
                number.matches("^090[1-5].*"))
            return OperatorType.MTN;

        else if (number.matches("^092[0-2].*"))
            return OperatorType.RTL;

        return null;
    }

    /**
     * A null result from resolveOperator falls through to the unknown-mobile icon.
     */
    public static int getOperatorIcon(String number) {
        OperatorType operatorType = resolveOperator(number);

        if (operatorType != null) {
            switch (operatorType) {
                case MCI:
                    return R.drawable.ic_operator_mci;
                case MTN:
                    return R.drawable.ic_mtn;
                case RTL:
                    return R.drawable.ic_operator_rtl;
            }
        }

        return R.drawable.ic_mobile_unknown;
    }
}
