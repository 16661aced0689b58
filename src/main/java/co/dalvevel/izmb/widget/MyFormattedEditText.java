/*
 * Edit text that watches its own content. After each change it strips every non-digit and rewrites
 * the digits with separators from TextUtils2. When a words target was supplied through
 * setAmountTarget, AmountInWords renders the same digits into it. getAmount removes the separators
 * again to return a plain number string.
 */
package co.dalvevel.izmb.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import app.helpers.AmountInWords;
import app.helpers.TextUtils2;

public class MyFormattedEditText extends AppCompatEditText implements TextWatcher {
    private TextView  wordsView;
    private AmountInWords amountFormatter;


    public MyFormattedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        attachWatcher();
    }

    private void attachWatcher() {
        addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String amount;
        // Detach while reformatting so setText does not re-trigger this watcher
        this.removeTextChangedListener(this);
        try {
            // For example "1,250a" becomes "1250". Text with no digits leaves amount empty, and
            // the field is not rewritten.
            amount = s.toString().replaceAll("\\D+", "");

            if (!amount.isEmpty()) {
                String formatted = TextUtils2.formatDigitsWithSeparators(amount);
                this.setText(formatted);
                // Moving the cursor to the end keeps typing after the text setText just replaced.
                this.setSelection(formatted.length());
            }


            // The words target is updated only when both it and amountFormatter are set. Empty input
            // clears it.
            if (wordsView != null && amountFormatter != null) {
                if (amount.isEmpty())
                    wordsView.setText("");
                else
                    amountFormatter.setAmountText(amount, wordsView);
            }

        } catch (Exception e) {

        }
        // reset up the listener (to catching input changes again)
        this.addTextChangedListener(this);
    }

    /**
     * Both values are stored as given. Null for either one stops the words view from being
     * updated.
     */
    public void setAmountTarget(TextView textView, AmountInWords amountFormatter) {
        this.wordsView = textView;
        this.amountFormatter = amountFormatter;
    }

    public String getAmount() {
        Editable et = super.getText();
        String amount = "";
        try {
            // Commas and the Arabic thousands separator U+066C are removed before parsing, and
            // parsing drops leading zeros, so "0,012" gives "12". Text that still fails to parse,
            // such as empty text, is logged and an empty string is returned.
            long value = Long.parseLong(et.toString().replaceAll("[,\u066c]",""));
            amount = String.valueOf(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return amount;
    }
}
