/*
 * Declares the Dagger Android injector for FrontCardCaptureFragment, with a nested Factory to
 * create it.
 */
package app.di;

import co.dalvevel.izmb.ui.kyc.step.card.FrontCardCaptureFragment;

import dagger.android.AndroidInjector;

public interface FrontCardCaptureFragmentSubcomponent extends AndroidInjector<FrontCardCaptureFragment> {
    interface Factory extends AndroidInjector.Factory<FrontCardCaptureFragment> {}
}
