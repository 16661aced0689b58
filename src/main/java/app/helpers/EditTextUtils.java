/*
 * Reads an EditText's current text as a String, or gives null when the widget itself is null.
 */
package app.helpers;

import android.widget.EditText;

public class EditTextUtils {

    public static String getTextOrNull(EditText editText) {
        if (editText != null) {
            return editText.getText().toString();
        }
        return null;
    }
}
