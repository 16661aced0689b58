/*
 * Declares the Dagger Android injector for CustomersClubSettingActivity, with a nested Factory
 * that creates it.
 */
package app.di;

import co.dalvevel.izmb.ui.more.settings.CustomersClubSettingActivity;

import dagger.android.AndroidInjector;

public interface CustomersClubSettingActivitySubcomponent extends AndroidInjector<CustomersClubSettingActivity> {
    interface Factory extends AndroidInjector.Factory<CustomersClubSettingActivity> {}
}
