/*
 * Dagger Android injector for SignDocumentFragment, with a nested Factory that creates the
 * injector filling the fragment's members.
 */
package app.di;

import dagger.android.AndroidInjector;
import co.dalvevel.izmb.ui.signature.sign.SignDocumentFragment;

public abstract interface SignDocumentFragmentMembersInjector extends AndroidInjector<SignDocumentFragment> {

    interface Factory extends AndroidInjector.Factory<SignDocumentFragment> {
    }
}
