/*
 * Declares the Dagger Android injector for CurrencyRatesActivity, with a nested Factory to create
 * it.
 */
package app.di;

import co.dalvevel.izmb.ui.tools.bankcal.CurrencyRatesActivity;

import dagger.android.AndroidInjector;

public interface CurrencyRatesActivitySubcomponent extends AndroidInjector<CurrencyRatesActivity> {
    interface Factory extends AndroidInjector.Factory<CurrencyRatesActivity> {}
}
