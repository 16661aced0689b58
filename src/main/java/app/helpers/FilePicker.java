package app.helpers;

import android.app.Activity;
import android.content.Intent;

/**
 * Lets the user pick a file of the given type; the activity gets its Uri as the result data of
 * requestCode.
 */
public final class FilePicker {

    public static void pick(Activity activity, String mimeType, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                .setType(mimeType)
                .addCategory(Intent.CATEGORY_OPENABLE);
        activity.startActivityForResult(Intent.createChooser(intent, null), requestCode);
    }

    private FilePicker() {
    }
}
