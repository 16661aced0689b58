/*
 * Declares the Dagger Android injector for LivenessFragment, with a nested Factory creating it.
 */
package app.di;

import co.dalvevel.izmb.ui.kyc.step.liveness.LivenessFragment;

import dagger.android.AndroidInjector;

public interface LivenessFragmentSubcomponent extends AndroidInjector<LivenessFragment> {
    interface Factory extends AndroidInjector.Factory<LivenessFragment> {}
}
