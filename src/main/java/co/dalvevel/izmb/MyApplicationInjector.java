/*
 * Static setters that assign MyApplication's package-private dependency fields, one per field: the
 * activity and service dispatching injectors and the UserDepositUpdater. They do no checks, so a
 * null argument is stored as is.
 */
package co.dalvevel.izmb;

import dagger.android.DispatchingAndroidInjector;

import android.app.Activity;
import android.app.Service;

import app.helpers.UserDepositUpdater;

public final class MyApplicationInjector {
  public static void setActivityInjector(MyApplication target,
      DispatchingAndroidInjector<Activity> activityInjector) {
    target.activityInjector = activityInjector;
  }

  public static void setServiceInjector(MyApplication target,
      DispatchingAndroidInjector<Service> serviceInjector) {
    target.serviceInjector = serviceInjector;
  }

  /**
   * Assigns userDepositUpdater; no other field is touched.
   */
  public static void setComponent(MyApplication target, UserDepositUpdater userDepositUpdater) {
    target.userDepositUpdater = userDepositUpdater;
  }
}
