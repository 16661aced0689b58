/*
 * Dagger Android injector for ChangePasswordFragment, with a nested factory interface that creates
 * it.
 */
package app.di;

import co.dalvevel.izmb.ui.more.customer.ChangePasswordFragment;
import dagger.android.AndroidInjector;

public interface ChangePasswordFragmentInjector extends AndroidInjector<ChangePasswordFragment> {

    interface ChangePasswordFragmentBuilder extends AndroidInjector.Factory<ChangePasswordFragment> {
    }
}
