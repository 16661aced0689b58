/* Stand-in for saferoom's SafeHelperFactory (com.commonsware.cwac:saferoom, not served by any registry
 * here): only the members the app calls, written from its callers. SQLCipher's native libraries can't
 * load on this JVM host, so this factory DOES NOT ENCRYPT: it hands on to androidx.sqlite's plain
 * FrameworkSQLiteOpenHelperFactory and the passphrase goes unused. */
package com.commonsware.cwac.saferoom;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

public class SafeHelperFactory implements SupportSQLiteOpenHelper.Factory {
    private final FrameworkSQLiteOpenHelperFactory factory = new FrameworkSQLiteOpenHelperFactory();

    /** The passphrase would key SQLCipher; here nothing is encrypted, so it is not used. */
    public SafeHelperFactory(char[] passphrase) {
    }

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        return factory.create(configuration);
    }
}
