/*
 * Declares the Dagger Android injector for GiftCardChargeFragment, with a nested Factory to create
 * it.
 */
package app.di;

import co.dalvevel.izmb.ui.charge.giftcard.GiftCardChargeFragment;

import dagger.android.AndroidInjector;

public interface GiftCardChargeFragmentSubcomponent extends AndroidInjector<GiftCardChargeFragment> {
    interface Factory extends AndroidInjector.Factory<GiftCardChargeFragment> {}
}
