/*
 * Declares the Dagger Android injector for DigitalSignatureReceiptFragment, paired with a nested
 * Factory that creates it.
 */
package app.di;

import co.dalvevel.izmb.ui.signature.payment.DigitalSignatureReceiptFragment;

import dagger.android.AndroidInjector;

public interface DigitalSignatureReceiptFragmentSubcomponent extends AndroidInjector<DigitalSignatureReceiptFragment> {
    interface Factory extends AndroidInjector.Factory<DigitalSignatureReceiptFragment> {}
}
