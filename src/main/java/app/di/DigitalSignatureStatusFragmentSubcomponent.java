/*
 * Declares the Dagger Android injector for DigitalSignatureStatusFragment, with a nested Factory
 * that creates it.
 */
package app.di;

import co.dalvevel.izmb.ui.signature.status.DigitalSignatureStatusFragment;

import dagger.android.AndroidInjector;

public interface DigitalSignatureStatusFragmentSubcomponent extends AndroidInjector<DigitalSignatureStatusFragment> {
    interface Factory extends AndroidInjector.Factory<DigitalSignatureStatusFragment> {}
}
