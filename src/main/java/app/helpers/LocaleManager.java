/*
 * Saves the chosen language in default shared preferences and applies it to both the JVM default
 * locale and the given context's resources. restoreLanguage reads the saved value, or the supplied
 * default, and passes it through setLanguage, so the default is saved on first use.
 */
package app.helpers;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.preference.PreferenceManager;

import java.util.Locale;

public class LocaleManager {
    private static void saveLanguage(Context context, String lang) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString("LocaleSelectedLanguage", lang);
        // apply writes to disk asynchronously, but the in-memory preference value changes at once,
        // so an immediate read sees it.
        editor.apply();
    }

    private static String getSavedLanguage(Context context, String defaultLang) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getString("LocaleSelectedLanguage", defaultLang);
    }

    public static void setLanguage(Context context, String lang) {
        saveLanguage(context, lang);
        updateLocale(context, lang);
    }

    public static void restoreLanguage(Context context, String defaultLang) {
        setLanguage(context, getSavedLanguage(context, defaultLang));
    }

    private static void updateLocale(Context context, String lang) {
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);

        Resources res = context.getResources();
        Configuration config = res.getConfiguration();
        // config.locale holds a single locale; updateConfiguration then reloads this context's
        // resources for the new language.
        config.locale = locale;

        res.updateConfiguration(config, res.getDisplayMetrics());
    }
}
