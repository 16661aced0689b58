/*
 * Static setters that store the fragment injector, view model factory and response handler into
 * AccountDetailsActivity's package-private fields. They must run before onCreate, which builds
 * both view models from the factory at once.
 */
package co.dalvevel.izmb.ui.bank.deposits.details;

import app.helpers.ResponseHandler;
import dagger.android.DispatchingAndroidInjector;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

public final class AccountDetailsFieldInjector {
    public static void injectFragmentInjector(AccountDetailsActivity target, DispatchingAndroidInjector<Fragment> param) {
        target.fragmentInjector = param;
    }

    public static void injectViewModelFactory(AccountDetailsActivity target, ViewModelProvider.Factory param) {
        target.viewModelFactory = param;
    }

    /**
     * Fills responseHandler, which showAccount passes to every DepositActions it builds.
     */
    public static void injectPreferences(AccountDetailsActivity target, ResponseHandler param) {
        target.responseHandler = param;
    }
}
