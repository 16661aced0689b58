/*
 * Dagger Android injector for ChangeUsernameFragment, together with its nested factory interface.
 */
package app.di;

import co.dalvevel.izmb.ui.more.customer.ChangeUsernameFragment;
import dagger.android.AndroidInjector;

public interface ChangeUsernameFragmentInjector extends AndroidInjector<ChangeUsernameFragment> {

    interface ChangeUsernameFragmentBuilder extends AndroidInjector.Factory<ChangeUsernameFragment> {
    }
}
