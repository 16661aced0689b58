/*
 * Declares the Dagger Android injector for ChartsActivity, plus its factory type.
 */
package app.di;

import co.dalvevel.izmb.ui.bank.deposits.charts.ChartsActivity;
import dagger.android.AndroidInjector;

public interface ChartsActivityInjector extends AndroidInjector<ChartsActivity> {

    interface ChartsActivityBuilder extends AndroidInjector.Factory<ChartsActivity> {
    }
}
