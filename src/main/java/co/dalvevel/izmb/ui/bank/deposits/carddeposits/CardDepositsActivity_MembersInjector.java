/*
 * Three static setters assign the injected fragment injector, response handler and view model
 * factory to the activity's package-private fields. They must run before onCreate, which reads
 * viewModelFactory at once, while responseHandler is used whenever a card response finishes.
 */
package co.dalvevel.izmb.ui.bank.deposits.carddeposits;

import dagger.android.DispatchingAndroidInjector;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.helpers.ResponseHandler;

public final class CardDepositsActivity_MembersInjector {
    /**
     * This value is what supportFragmentInjector returns to the activity's fragments.
     */
    public static void injectFragmentInjector(CardDepositsActivity activity, DispatchingAndroidInjector<Fragment> fragmentInjector) {
        activity.fragmentInjector = fragmentInjector;
    }

    public static void injectResponseHandler(CardDepositsActivity activity, ResponseHandler responseHandler) {
        activity.responseHandler = responseHandler;
    }

    public static void injectViewModelFactory(CardDepositsActivity activity, ViewModelProvider.Factory viewModelFactory) {
        activity.viewModelFactory = viewModelFactory;
    }
}
