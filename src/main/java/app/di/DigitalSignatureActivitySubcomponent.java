/*
 * Declares the Dagger Android injector for DigitalSignatureActivity, with a nested Factory to
 * create it.
 */
package app.di;

import co.dalvevel.izmb.ui.signature.DigitalSignatureActivity;

import dagger.android.AndroidInjector;

public interface DigitalSignatureActivitySubcomponent extends AndroidInjector<DigitalSignatureActivity> {
    interface Factory extends AndroidInjector.Factory<DigitalSignatureActivity> {}
}
