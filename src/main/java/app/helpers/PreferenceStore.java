/*
 * Wraps the app's default SharedPreferences, gives fixed fallback values for missing keys, and
 * writes each change with commit. Each put and remove method therefore blocks until the write
 * finishes.
 */
package app.helpers;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.HashSet;
import java.util.Set;
import timber.log.Timber;

public class PreferenceStore {

    private final SharedPreferences prefs;

    public PreferenceStore(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    public boolean getBooleanOrDefault(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    /**
     * A missing key gives -1, which cannot be told apart from a stored -1; getLong follows the
     * same rule.
     */
    public int getInt(String key) {
        return prefs.getInt(key, -1);
    }

    public int getIntOrDefault(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public long getLong(String key) {
        return prefs.getLong(key, -1);
    }

    public String getString(String key) {
        return prefs.getString(key, null);
    }

    /**
     * Copies the stored set, because SharedPreferences forbids changing the instance it returns;
     * callers may change the copy freely. A missing key gives an empty set, not null.
     */
    public Set<String> getStringSet(String key) {
        Set<String> result = prefs.getStringSet(key, null);
        if (result == null)
            result = new HashSet<>();
        else
            result = new HashSet<>(result);

        return result;
    }

    /**
     * commit writes on the calling thread before returning, and its success flag is discarded.
     */
    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).commit();
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).commit();
    }

    public void putLong(String key, long value) {
        prefs.edit().putLong(key, value).commit();
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).commit();
    }

    public void putStringSet(String key, Set<String> value) {
        prefs.edit().putStringSet(key, value).commit();
    }

    public void remove(String key) {
        prefs.edit().remove(key).commit();
    }

    /**
     * Removes both credential keys in one edit; any exception is logged and not rethrown.
     */
    public void clearUserAuth() {
        try {
            prefs.edit().remove("Password").remove("Username").commit();
        } catch (Exception e) {
            Timber.tag(PreferenceStore.class.getName()).e("failed to wipeUserAuth: " + e.getMessage());
        }
    }
}
