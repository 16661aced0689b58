/*
 * Spells a money amount out in words from string-array resources and writes the result into a
 * TextView. setAmountText splits the input into toman (every digit but the last) and a trailing
 * rial digit, and passes each part to toWords. toWords cuts the number into three-digit groups
 * from the left, gets each group's words from convertThreeDigits and adds a scale word per group.
 * The five name arrays are loaded once in the constructor and indexed directly by digit value, so
 * each must hold an entry for every digit it is indexed with.
 */
package app.helpers;

import android.content.Context;
import android.content.res.Resources;
import android.widget.TextView;

import co.dalvevel.izmb.R;

public class AmountInWords {
    private final Context context;

    private String[] onesNames;
    private String[] tensNames;
    private String[] teensNames;
    private String[] hundredsNames;
    private String[] scaleNames;

    public AmountInWords(Context context) {
        Resources res = context.getResources();
        this.context = context;
        this.onesNames = res.getStringArray(R.array.words_ones_names);
        this.tensNames = res.getStringArray(R.array.words_tens_names);
        this.teensNames = res.getStringArray(R.array.words_teens_names);
        this.hundredsNames = res.getStringArray(R.array.words_hundreds_names);
        this.scaleNames = res.getStringArray(R.array.words_scale_names);
    }

    /**
     * Left-pads the number to a multiple of three: "12345" becomes "012345", giving two groups,
     * "012" and "345". Group i takes scaleNames[fragments - 1 - i], so the last group uses index 0
     * and the one before it index 1. All-zero groups are skipped, so they add no scale word.
     */
    private String toWords(final String numString) {
        String ns = numString;
        int fragments;

        String tail = "";
        int mod = ns.length() % 3;
        if (mod > 0) {
            for (int i = 0; i < 3 - mod; i++) {
                ns = "0" + ns;
            }
        }
        fragments = ns.length() / 3;

        for (int i = 0; i < fragments; i++) {
            int len = 3;
            String section = ns.substring(i * len, (i + 1) * len);
            int wd = Integer.parseInt(section);
            if (wd == 0)
                continue;
            String fragment = convertThreeDigits(wd);
            // When the scale name is empty, only the group words and the str_riyal string are
            // appended; otherwise the scale word sits between them.
            tail = String.format("%s%s", tail, scaleNames[fragments - 1 - i].equals("") ?
                    String.format("%s %s ", fragment, context.getString(R.string.str_riyal)) :
                    String.format("%s %s %s ", fragment, scaleNames[fragments - 1 - i], context.getString(R.string.str_riyal)));
        }
        // Drops the last three characters of the joined text. This needs at least one non-zero
        // group, which holds because setAmountText only passes values above zero.
        return tail.substring(0, tail.length() - 3);
    }

    /**
     * For 345: r = 45 and q = 3, which picks hundredsNames[3]. 45 is not a teen, so tensNames[4]
     * and then onesNames[5] follow, each with the str_riyal string after it.
     */
    private String convertThreeDigits(long input) {
        String output = "";
        long r = input % 100;
        long q = input / 100;
        if (q != 0)
            output = String.format("%s %s ", hundredsNames[(int) q], context.getString(R.string.str_riyal));
        // Values 10–19 use teensNames at r - 10, and this branch skips the final trim.
        if (10 <= r && r <= 19) {
            output += teensNames[(int) (r - 10)];
        } else {
            q = r / 10;
            if (q != 0)
                output += String.format("%s %s ", tensNames[(int) q], context.getString(R.string.str_riyal));
            r = r % 10;
            if (r != 0)
                output += String.format("%s %s ", onesNames[(int) r], context.getString(R.string.str_riyal));
            // Trims the three characters added after the last tens or ones piece, or after the
            // hundreds piece when r is 0 (e.g. 300).
            output = output.substring(0, output.length() - 3);
        }
        return output;
    }

    public void setAmountText(String input, TextView destTextView) {
        if (input == null || input.isEmpty())
            return;
        // The input is in rials: "12345" gives mainPart 1234 (toman) and tailPart 5. Non-digit
        // input makes Long.parseLong throw NumberFormatException.
        long mainPart = Long.parseLong(input) / 10;
        long tailPart = Long.parseLong(input) % 10;
        if (destTextView != null) {
            // The view is cleared first, so an amount of zero leaves it empty; each later step
            // reads the view's text back and appends to it.
            destTextView.setText("");
            if (mainPart > 0)
                destTextView.setText(String.format("%s %s", String.valueOf(toWords(String.valueOf(mainPart))), context.getString(R.string.str_toman)));
            if (tailPart > 0) {
                // The str_riyal string goes between the toman and rial parts only when both parts
                // are present.
                if (mainPart > 0)
                    destTextView.setText(String.format("%s %s ", destTextView.getText().toString(), context.getString(R.string.str_riyal)));
                destTextView.setText(String.format("%s%s %s", destTextView.getText().toString(), String.valueOf(toWords(String.valueOf(tailPart))), context.getString(R.string.str_dinar)));
            }
        }
    }
}
