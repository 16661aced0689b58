/*
 * Holds stateless static helpers for formatting numbers and digit groups, normalising text and
 * phone numbers, masking card and mobile numbers, extracting codes from messages and building
 * share intents.
 */
package app.helpers;

import android.content.Intent;
import android.telephony.PhoneNumberUtils;

import java.util.Locale;

public class TextUtils2 {

    /**
     * Locale.ENGLISH forces ASCII digits and comma grouping, e.g. 1234567 becomes "1,234,567".
     */
    public static String formatThousands(long value) {
        return String.format(Locale.ENGLISH, "%,d", value);
    }

    /**
     * Drops every non-digit first, so "12a345" becomes "12,345". A null input, input with no
     * digits, or a value too large for a long returns null.
     */
    public static String formatDigitsWithSeparators(String digits) {
        if (digits == null)
            return null;
        try {
            return formatThousands(Long.parseLong(digits.replaceAll("\\D", "")));
        } catch (Exception ignored) {
            // ignored
        }
        return null;
    }

    /**
     * Replaces three character variants with alternative forms; null or empty input is returned
     * unchanged.
     */
    public static String normalizePersianChars(String input) {
        return input != null && !input.isEmpty() ? input.replace('ي', 'ی')
                .replace("ك", "ک")
                .replace("ة", "ه") : input;
    }

    /**
     * Inserts sep after every count characters, but never after the first or the last;
     * ("1234567890123456", 4, ' ') gives "1234 5678 9012 3456".
     */
    public static String groupWithSeparator(String str, int count, char sep) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            builder.append(c);
            if (i > 0 && i < str.length() - 1 && (i + 1) % count == 0)
                builder.append(sep);
        }
        return builder.toString();
    }

    /**
     * Returns all the digits of the first line that contains either keyword, if they number 4 to
     * 10; "code: 12-34" gives "1234". Returns null if no line qualifies.
     */
    public static String extractVerificationCode(String text) {
        String[] parts = text.split("\n");
        for (String p : parts) {
            if (p.contains("رمز") || p.contains("code")) {
                String v = p.replaceAll("\\D", "");
                if (v.matches("\\d{4,10}"))
                    return v;
            }
        }
        return null;
    }

    /**
     * Character.isDigit also accepts non-ASCII digits, which are kept as they are.
     */
    public static String digitsOnly(String str) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (Character.isDigit(c))
                builder.append(c);
        }
        return builder.toString();
    }

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    /**
     * Converts to local form with a leading zero: "+98 912 123 4567" becomes "+989121234567" after
     * normalizeNumber, then "09121234567"; "989121234567" and "9121234567" give the same result.
     */
    public static String normalizePhoneNumber(String input) {
        input = PhoneNumberUtils.normalizeNumber(input);

        if (input.startsWith("98") && input.length() > 11)
            input = "0" + input.substring(2);
        if (input.startsWith("+98"))
            input = "0" + input.substring(3);

        // Only a 10-digit number that has no leading zero and starts with 90 to 93 gets a "0"
        // prepended.
        if (input.length() == 10 && !input.substring(0, 1).equals("0") && (input.substring(0, 2).matches("(90|91|92|93)")))
            input = "0" + input;

        return input.trim();
    }

    /**
     * Examples: 7 gives "07" and 12 gives "12".
     */
    public static String padTwoDigits(long value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    /**
     * Integer division truncates toward zero: 1234 with 100 gives 1200. A null value throws when
     * it is unboxed.
     */
    public static Long roundToMultiple(Long value, int multiple) {
        return (value / multiple) * multiple;
    }

    public static String valueOrDash(String input) {
        return input == null ? "-" : input;
    }

    public static String valueOrDefault(String input, String defValue) {
        return input == null ? defValue : input;
    }

    /**
     * Returns a plain-text ACTION_SEND intent; the caller must start it.
     */
    public static Intent createShareIntent(String subject, String content) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        sendIntent.putExtra(Intent.EXTRA_TEXT, content);
        return sendIntent;
    }

    /**
     * Spaces are removed before the length check, so "1111 2222 3333 4444" gives "**** **** ****
     * 4444". Input without exactly 16 characters comes back unchanged in its original form.
     */
    public static String maskCardNumber(String cardNo) {
        String digits = cardNo;
        if (digits.contains(" "))
            digits = digits.replaceAll(" ", "");
        if (digits.length() != 16)
            return cardNo;

        return "**** **** **** " + digits.substring(12, 16);
    }

    public static String maskPhoneNumber(String mobileNumber, char char1) {
        // For 11 characters, returns the last four, then char1, then characters 1 to 3:
        // "09121234567" with '*' gives "4567*912". Any other length or null is returned as it is.
        return mobileNumber != null && mobileNumber.length() == 11 ? mobileNumber.substring(7) + char1 + mobileNumber.substring(1, 4) : mobileNumber;
    }
}
