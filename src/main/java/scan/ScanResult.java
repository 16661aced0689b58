package scan;

import android.net.Uri;

/** Text read from a scanned code. */
public class ScanResult {

    public final String text;

    public ScanResult(String text) {
        this.text = text;
    }

    /** The text as a Uri, or null when there is no text. */
    public Uri getUri() {
        return text == null ? null : Uri.parse(text);
    }
}
