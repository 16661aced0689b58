package app.repository;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.helpers.KeyStoreHelper;

/**
 * Values kept in the default preferences encrypted by the key store pair, under the alias the
 * database passphrase uses. The fingerprint login keeps "Username" and "Password" here.
 */
public class SecureStorage {

    private static final String KEY_ALIAS = "co.dalvevel.izmb.KEY_STORE";

    private final SharedPreferences prefs;
    private final KeyStoreHelper keyStore;

    public SecureStorage(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        keyStore = new KeyStoreHelper(context);
    }

    /**
     * A null value removes the key.
     */
    public void putSecureValue(String key, String value) {
        if (value == null) {
            prefs.edit().remove(key).commit();
        } else {
            prefs.edit().putString(key, keyStore.encrypt(KEY_ALIAS, value)).commit();
        }
    }

    /**
     * Null when nothing is stored under the key.
     */
    public String getSecureValue(String key) {
        String stored = prefs.getString(key, null);
        return stored == null ? null : keyStore.decrypt(KEY_ALIAS, stored);
    }

    public void clearSecureValues() {
        prefs.edit().remove("Username").remove("Password").commit();
    }
}
