/*
 * Declares the Dagger Android injector for DigitalSignaturePaymentFragment, paired with a nested
 * Factory that creates it.
 */
package app.di;

import co.dalvevel.izmb.ui.signature.payment.DigitalSignaturePaymentFragment;

import dagger.android.AndroidInjector;

public interface DigitalSignaturePaymentFragmentSubcomponent extends AndroidInjector<DigitalSignaturePaymentFragment> {
    interface Factory extends AndroidInjector.Factory<DigitalSignaturePaymentFragment> {}
}
