/*
 * Assigns BankFragment's injected factory and tracker fields directly; both must be set before
 * onCreateView reads the tracker and onActivityCreated reads the factory.
 */
package co.dalvevel.izmb.ui.bank;

import androidx.lifecycle.ViewModelProvider;

import app.helpers.AnalyticsTracker;

public final class BankFragmentInjector {
    public static void injectViewModelFactory(BankFragment fragment, ViewModelProvider. Factory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;

    }

    public static void injectScreenTracker(BankFragment fragment, AnalyticsTracker screenTracker) {
        fragment.screenTracker = screenTracker;
    }

}
