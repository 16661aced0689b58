package app.di;

import W6.b_2;
import co.dalvevel.izmb.ui.signature.sign.SignDocumentFragment;

/**
 * Type argument ties this binding to SignDocumentFragment; Factory matches it.
 */
public abstract interface SignDocumentFragmentMembersInjector extends b_2<SignDocumentFragment> {

    interface Factory extends b_2.a_2<SignDocumentFragment> {
    }
}
