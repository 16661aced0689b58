/*
 * Sends a message to Timber at debug level.
 */
package logging;

import timber.log.Timber;

public final class AppLogger {

    private AppLogger() {
    }

    public static void log(String message) {
        Timber.d(message);
    }
}
