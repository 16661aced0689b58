/*
 * Application class that forces the light theme at startup and hands itself to AppInjector during
 * onCreate. Its injector fields are package-private and are filled through MyApplicationInjector,
 * and activityInjector is handed to activities that ask for injection.
 */
package co.dalvevel.izmb;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;

import app.helpers.UserDepositUpdater;

import app.di.AppInjector;

public class MyApplication extends Application implements HasActivityInjector {
    UserDepositUpdater userDepositUpdater;

    DispatchingAndroidInjector<Activity> activityInjector;

    DispatchingAndroidInjector<Service> serviceInjector;


    @Override
    public AndroidInjector<Activity> activityInjector() {
        // Returns whatever was last assigned through MyApplicationInjector, or null before that.
        return activityInjector;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Set in attachBaseContext, before any activity is created, so every AppCompat screen
        // starts with night mode off.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppInjector.initialize(this);
    }
}
