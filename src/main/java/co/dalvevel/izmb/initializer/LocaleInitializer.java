/*
 * App Startup initializer that restores the saved app language through LocaleManager, passing "en"
 * along, and returns the default locale.
 */
package co.dalvevel.izmb.initializer;

import androidx.startup.Initializer;

import android.content.Context;

import app.helpers.LocaleManager;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * locale initialization
 */
public class LocaleInitializer implements Initializer<Locale> {

    @Override
    public Locale create(Context context) {
        LocaleManager.restoreLanguage(context, "en");
        // Read after the restore call, so it reflects any change that call made to the default
        // locale.
        return Locale.getDefault();
    }

    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        return Collections.emptyList();
    }
}
