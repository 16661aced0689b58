/*
 * Syntax and checksum checks on user input; each method returns false for null. Kotlin's
 * Regex.matches requires the whole input to match.
 */
package app.helpers;

import kotlin.text.Regex;

public final class InputValidators {
    public static final boolean isValidDate(final CharSequence date) {
        if (date == null) {
            return false;
        }
        // Accepts yyyy/m/d with a month of 00–12 or 1–9 and a day of 00–31 or 1–9; it does not
        // check that the day exists in that month.
        return new Regex("\\d{4}/(0[0-9]|1[0-2]|[1-9])/(0[0-9]|1[0-9]|2[0-9]|3[0-1]|[1-9])").matches(date);
    }

    public static final boolean isValidNationalCode(final CharSequence nationalCode) {
        if (nationalCode == null) {
            return false;
        }
        if (!(nationalCode.length() == 10)) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < nationalCode.length() - 1; ++i) {
            // The first nine digits get weights 10 down to 2, and a non-digit throws
            // NumberFormatException. For "1000000001": the sum is 10, 10 % 11 = 10 and 11 - 10 =
            // 1, which matches the last digit, so the code passes.
            sum = sum + Integer.parseInt(String.valueOf(nationalCode.charAt(i))) * (10 - i);
        }
        int last = Integer.parseInt(String.valueOf(nationalCode.charAt(9)));
        int remnant = sum % 11;
        return remnant < 2 ? last == remnant : last == (11 - remnant);
    }

    public static final boolean isValidAccountNumber(final CharSequence accountNo) {
        if (accountNo == null) {
            return false;
        }
        // Exactly ten characters: a digit, one word character, then eight digits.
        return new Regex("\\d\\w\\d{8}").matches(accountNo);
    }
}
