package app.di;

import co.dalvevel.izmb.ui.more.customer.ChangeTransferPasswordFragment;

/**
 * The outer and nested type arguments must both stay ChangeTransferPasswordFragment.
 */
public interface ChangeTransferPasswordFragmentInjector extends W6.b_2<ChangeTransferPasswordFragment> {

    interface ChangeTransferPasswordFragmentBuilder extends W6.b_2.a_2<ChangeTransferPasswordFragment> {
    }
}
