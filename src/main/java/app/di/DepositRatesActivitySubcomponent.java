/*
 * Declares the Dagger Android injector for DepositRatesActivity, with a nested Factory to create
 * it.
 */
package app.di;

import co.dalvevel.izmb.ui.tools.bankcal.DepositRatesActivity;

import dagger.android.AndroidInjector;

public interface DepositRatesActivitySubcomponent extends AndroidInjector<DepositRatesActivity> {
    interface Factory extends AndroidInjector.Factory<DepositRatesActivity> {}
}
