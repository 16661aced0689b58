/*
 * Declares the Dagger Android injector for DestinationsDialogFragment, with a nested Factory that
 * creates it.
 */
package app.di;

import co.dalvevel.izmb.ui.transfer.destination.DestinationsDialogFragment;

import dagger.android.AndroidInjector;

public interface DestinationsDialogFragmentSubcomponent extends AndroidInjector<DestinationsDialogFragment> {
    interface Factory extends AndroidInjector.Factory<DestinationsDialogFragment> {}
}
