/*
 * Declares the Dagger Android injector for TopupActivity, plus the factory type that builds it.
 */
package app.di;

import co.dalvevel.izmb.ui.charge.TopupActivity;
import dagger.android.AndroidInjector;

public interface TopupActivityInjector extends AndroidInjector<TopupActivity> {

    interface TopupActivityBuilder extends AndroidInjector.Factory<TopupActivity> {
    }
}
