/*
 * App Startup initializer that activates AppMetrica with the key from the string resources and
 * turns on automatic activity tracking; any exception is logged and startup carries on.
 */
package co.dalvevel.izmb.initializer;

import co.dalvevel.izmb.R;

import androidx.startup.Initializer;

import android.app.Application;
import android.content.Context;

import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;

import java.util.Collections;
import java.util.List;

import timber.log.Timber;

public class AppMetricaInitializer implements Initializer<Object> {

    @Override
    public Object create(Context context) {
        try {
            YandexMetricaConfig yandexMetricaConfig = YandexMetricaConfig.newConfigBuilder(context.getString(R.string.yandex_metrica_key)).build();

            // Activation comes first, so it stays in effect even if the Application cast below
            // fails; that ClassCastException is caught and logged.
            YandexMetrica.activate(context, yandexMetricaConfig);

            //Automatic tracking of user activity
            YandexMetrica.enableActivityAutoTracking((Application) context);
        } catch (Exception ex) {
            Timber.tag("ERROR").e(ex);
        }
        // Placeholder result; the initializer is run for its side effects.
        return new Object();
    }

    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        return Collections.emptyList();
    }
}
