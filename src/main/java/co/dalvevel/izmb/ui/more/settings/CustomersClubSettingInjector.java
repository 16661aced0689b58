/*
 * Static setters used to hand CustomersClubSettingActivity its fragment injector and two view
 * models; each only writes one field. setPreferencesViewModel stores a HomeViewModel in
 * homeViewModel. setSettingsViewModel must run before onCreate, because onCreate reads
 * settingsViewModel at once.
 */
package co.dalvevel.izmb.ui.more.settings;

import screen.HomeViewModel;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

public final class CustomersClubSettingInjector {
    public static void setFragmentInjector(CustomersClubSettingActivity customersClubSettingActivity, DispatchingAndroidInjector<Fragment> fragmentInjector) {
        customersClubSettingActivity.fragmentInjector = fragmentInjector;
    }

    public static void setPreferencesViewModel(CustomersClubSettingActivity customersClubSettingActivity, HomeViewModel homeViewModel) {
        customersClubSettingActivity.homeViewModel = homeViewModel;
    }

    public static void setSettingsViewModel(CustomersClubSettingActivity customersClubSettingActivity, ShortcutSettingsViewModel settingsViewModel) {
        customersClubSettingActivity.settingsViewModel = settingsViewModel;
    }


}
