/*
 * Declares the Dagger Android injector for SignFragment, plus its nested factory.
 */
package app.di;

import co.dalvevel.izmb.ui.kyc.step.sign.SignFragment;
import dagger.android.AndroidInjector;

public interface SignFragmentInjector extends AndroidInjector<SignFragment> {

    interface SignFragmentBuilder extends AndroidInjector.Factory<SignFragment> {
    }
}
