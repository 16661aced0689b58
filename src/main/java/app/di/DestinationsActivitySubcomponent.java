/*
 * Declares the Dagger Android injector for DestinationsActivity, with a nested Factory creating
 * it.
 */
package app.di;

import co.dalvevel.izmb.ui.more.DestinationsActivity;

import dagger.android.AndroidInjector;

public interface DestinationsActivitySubcomponent extends AndroidInjector<DestinationsActivity> {
    interface Factory extends AndroidInjector.Factory<DestinationsActivity> {}
}
