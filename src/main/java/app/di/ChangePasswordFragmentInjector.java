package app.di;

import co.dalvevel.izmb.ui.more.customer.ChangePasswordFragment;

/**
 * The outer and nested type arguments must both stay ChangePasswordFragment.
 */
public interface ChangePasswordFragmentInjector extends W6.b_2<ChangePasswordFragment> {

    interface ChangePasswordFragmentBuilder extends W6.b_2.a_2<ChangePasswordFragment> {
    }
}
