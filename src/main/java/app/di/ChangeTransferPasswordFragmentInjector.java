/*
 * Declares the Dagger Android injector for ChangeTransferPasswordFragment, plus the nested factory
 * type that builds it.
 */
package app.di;

import co.dalvevel.izmb.ui.more.customer.ChangeTransferPasswordFragment;
import dagger.android.AndroidInjector;

public interface ChangeTransferPasswordFragmentInjector extends AndroidInjector<ChangeTransferPasswordFragment> {

    interface ChangeTransferPasswordFragmentBuilder extends AndroidInjector.Factory<ChangeTransferPasswordFragment> {
    }
}
