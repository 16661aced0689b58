package app.di;

import co.dalvevel.izmb.ui.kyc.step.sign.SignFragment;

/**
 * The outer and nested type arguments must both stay SignFragment.
 */
public interface SignFragmentInjector extends W6.b_2<SignFragment> {

    interface SignFragmentBuilder extends W6.b_2.a_2<SignFragment> {
    }
}
