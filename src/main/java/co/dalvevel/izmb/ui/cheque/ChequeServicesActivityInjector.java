/*
 * Static setters that assign the given tracker or fragment injector straight into the activity's
 * package-private fields, for wiring the instance from outside the class.
 */
package co.dalvevel.izmb.ui.cheque;

import app.helpers.AnalyticsTracker;

import dagger.android.DispatchingAndroidInjector;

import androidx.fragment.app.Fragment;

public final class ChequeServicesActivityInjector {
    public static void setTracker(ChequeServicesActivity instance, AnalyticsTracker tracker) {
        instance.tracker = tracker;
    }

    public static void setSupportFragmentInjector(ChequeServicesActivity instance, DispatchingAndroidInjector<Fragment> fragmentInjector) {
        instance.supportFragmentInjector = fragmentInjector;
    }
}
