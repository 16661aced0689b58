/*
 * Dagger Android injector for CharityActivity, with a nested factory that creates it.
 */
package app.di;

import co.dalvevel.izmb.ui.charity.CharityActivity;
import dagger.android.AndroidInjector;

public interface CharityActivityInjector extends AndroidInjector<CharityActivity> {

    interface CharityActivityBuilder extends AndroidInjector.Factory<CharityActivity> {
    }
}
