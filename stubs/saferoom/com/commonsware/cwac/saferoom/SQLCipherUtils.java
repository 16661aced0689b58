/* Stand-in for saferoom's SQLCipherUtils (com.commonsware.cwac:saferoom, not served by any registry
 * here): only the members the app calls, written from its callers. SQLCipher's native libraries can't
 * load on this JVM host, so database files are never encrypted (see SafeHelperFactory): an existing
 * file reads as UNENCRYPTED and encrypt leaves it as it is. */
package com.commonsware.cwac.saferoom;

import android.content.Context;

import java.io.IOException;

public class SQLCipherUtils {
    public enum State { DOES_NOT_EXIST, UNENCRYPTED, ENCRYPTED }

    public static State getDatabaseState(Context context, String dbName) {
        return context.getDatabasePath(dbName).exists() ? State.UNENCRYPTED : State.DOES_NOT_EXIST;
    }

    public static void encrypt(Context context, String dbName, char[] passphrase) throws IOException {
    }
}
