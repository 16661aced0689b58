/*
 * Builds a send intent that emails the app's logcat output as an attachment. createLogEmailIntent
 * dumps logcat into a file under the cache directory and exposes it through a FileProvider content
 * URI. It then asks the resolver for that URI's MIME type and hands both to buildEmailIntent along
 * with the recipient, subject and body.
 */
package app.helpers;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public class EmailIntentFactory {

    private static Intent buildEmailIntent(Uri uri, String mimeType, String mailTo, String subject, String body) {
        // When an attachment URI is given, setDataAndType replaces this mailto data, leaving
        // EXTRA_EMAIL as the source of the recipient.
        Intent intent = new Intent(Intent.ACTION_SEND, Uri.parse("mailto:" + mailTo));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{mailTo});
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        // Add the attachment by specifying a reference to our custom ContentProvider
        // and the specific file of interest
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (null != uri) {
            intent.setDataAndType(uri, mimeType);
            intent.putExtra(Intent.EXTRA_STREAM, uri);
        }
        return intent;
    }

    private static File getLogFile(Context context) {
        // The logs subdirectory is created on demand inside the app's cache directory.
        File logDirectory = new File(context.getCacheDir().getAbsolutePath() + "/logs");
        if (!logDirectory.exists()) {
            logDirectory.mkdir();
        }

        return new File(logDirectory + "/log");
    }

    private static String getMimeType(Context context, Uri uri) {
        ContentResolver cR = context.getContentResolver();
        return cR.getType(uri);
    }

    private static Uri getLogUri(Context context, File logFile) {
        // The authority must match a FileProvider declared in the manifest whose paths cover
        // cache/logs, or getUriForFile throws.
        return FileProvider.getUriForFile(context, "co.dalvevel.faraznative.fileprovider", logFile);
    }

    public static Intent createLogEmailIntent(Context context, String mailTo, String subject, String body) {
        File logFile = getLogFile(context);

        // logcat -d dumps the current log buffer and exits, with -f naming the output file; if the
        // process fails to start, the error is only printed and the intent is still built.
        try {
            // Dump logcat output into the log file
            Runtime.getRuntime().exec("logcat -d -f" + logFile.getAbsolutePath());
        } catch (Exception e) {
            e.printStackTrace();
        }

        Uri contentUri = getLogUri(context, logFile);
        String mimeType = getMimeType(context, contentUri);

        return buildEmailIntent(contentUri, mimeType, mailTo, subject, body);
    }
}
