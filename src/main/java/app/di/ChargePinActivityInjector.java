/*
 * Declares the Dagger Android injector for ChargePinActivity, plus its nested factory.
 */
package app.di;

import co.dalvevel.izmb.ui.charge.ChargePinActivity;
import dagger.android.AndroidInjector;

public interface ChargePinActivityInjector extends AndroidInjector<ChargePinActivity> {

    interface ChargePinActivityBuilder extends AndroidInjector.Factory<ChargePinActivity> {
    }
}
