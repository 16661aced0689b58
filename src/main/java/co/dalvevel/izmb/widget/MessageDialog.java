package co.dalvevel.izmb.widget;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/** A message with one OK button. Like CustomToast it shows itself as soon as it is built. */
public class MessageDialog extends AlertDialog {

    public MessageDialog(Context context, String message) {
        super(context);
        setMessage(message);
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), (dialog, which) -> dismiss());
        show();
    }
}
