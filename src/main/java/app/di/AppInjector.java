/*
 * Sets up Dagger for the application and then injects every activity as it is created, and every
 * fragment that carries the InjectableFragment marker. initialize builds the component, injects
 * MyApplication and registers activity lifecycle callbacks. On each activity creation,
 * injectActivity hands off to handleActivityInjection, which injects the activity if it is a
 * HasSupportFragmentInjector and, for a FragmentActivity, watches its fragments. initialize must
 * run before the first activity is created, because activities created before the callbacks are
 * registered never reach injectActivity.
 */
package app.di;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import co.dalvevel.izmb.MyApplication;
import dagger.android.AndroidInjection;
import dagger.android.support.AndroidSupportInjection;
import dagger.android.support.HasSupportFragmentInjector;

/**
 * Helper class that injects dependencies into activities when they are created, and into
 * fragments that implement {@link InjectableFragment}.
 */
public class AppInjector {

    static void injectActivity(Activity activity) {
        handleActivityInjection(activity);
    }

    private static void handleActivityInjection(Activity activity) {
        // Activities that are not HasSupportFragmentInjector skip this step but can still host injectable fragments.
        if (activity instanceof HasSupportFragmentInjector) {
            AndroidInjection.inject(activity);
        }

        // A new fragment callback is registered on each FragmentActivity's own fragment manager as
        // it is created. The true flag extends it to fragments nested in child fragment managers,
        // so nested InjectableFragments are injected as well.
        if (activity instanceof FragmentActivity) {
            ((FragmentActivity) activity).getSupportFragmentManager()
                    .registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
                        @Override
                        public void onFragmentCreated(FragmentManager fm,
                                                      Fragment f,
                                                      Bundle savedInstanceState) {
                            // onFragmentCreated fires after the fragment's own onCreate has
                            // returned, so injected fields are not yet set inside that onCreate.
                            // Fragments without the marker interface are skipped.
                            if (f instanceof InjectableFragment) {
                                AndroidSupportInjection.inject(f);
                            }
                        }
                    }, true);
        }
    }

    /**
     * Initialize Dagger to use for injecting MyApplication dependencies.
     *
     * @param application MyApplication to use in order to initialize Dagger
     */
    public static void initialize(MyApplication application) {

        // The application is injected here, before any activity callback exists, so its
        // dependencies are ready before activities start asking for theirs.
        AppComponent.builder()
                .application(application)
                .build()
                .inject(application);

        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {

            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
                injectActivity(activity);
            }

            // These callbacks are empty only because the interface requires them. Injection
            // happens solely on creation.
            @Override
            public void onActivityDestroyed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }
        });
    }
}
