package app.di;

import co.dalvevel.izmb.ui.more.customer.ChangeUsernameFragment;

/**
 * Both interfaces must be typed to ChangeUsernameFragment, or the binding mismatches.
 */
public interface ChangeUsernameFragmentInjector extends W6.b_2<ChangeUsernameFragment> {

    interface ChangeUsernameFragmentBuilder extends W6.b_2.a_2<ChangeUsernameFragment> {
    }
}
