/*
 * Static setters that fill CardDetailsActivity's package-private fields: the fragment injector,
 * both view models and the response handler. The view models are handed in directly rather than
 * built from a factory, so both must be set before onCreate, which uses depositViewModel and
 * setupList at once.
 */
package co.dalvevel.izmb.ui.bank.deposits.details;

import app.deposits.DepositsViewModel;
import app.deposits.viewmodel.DepositViewModel;
import app.helpers.ResponseHandler;
import dagger.android.DispatchingAndroidInjector;

import androidx.fragment.app.Fragment;

public final class CardDetailsFieldInjector {
    public static void injectFragmentInjector(CardDetailsActivity target, DispatchingAndroidInjector<Fragment> param) {
        target.fragmentInjector = param;
    }

    public static void injectCardViewModel(CardDetailsActivity target, DepositsViewModel param) {
        target.cardViewModel = param;
    }

    public static void injectDepositViewModel(CardDetailsActivity target, DepositViewModel param) {
        target.depositViewModel = param;
    }

    /**
     * Fills responseHandler, which is passed to every DepositActions built in showCard.
     */
    public static void injectPreferences(CardDetailsActivity target, ResponseHandler param) {
        target.responseHandler = param;
    }
}
