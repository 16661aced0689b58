/*
 * Derives app-wide objects from the Application: the Application itself as a Context, a
 * LocalBroadcastManager, its ContentResolver and a FirebaseAnalytics instance, for the factories
 * in this package to hand out.
 */
package app.di;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

class AppModule {

    Context provideContext(Application application) {
        return application;
    }

    LocalBroadcastManager provideLocalBroadcastManager(Application application) {
        return LocalBroadcastManager.getInstance(application);
    }

    ContentResolver provideContentResolver(Application application) {
        return application.getContentResolver();
    }

    FirebaseAnalytics provideFirebaseAnalytics(Application application) {
        // Analytics is obtained from the application context rather than from the passed object
        // itself.
        return FirebaseAnalytics.getInstance(application.getApplicationContext());
    }
}
