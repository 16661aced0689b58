/*
 * Dagger Android injector contract for BankFragment; its nested Factory yields an injector for a
 * given fragment instance.
 */
package app.di;

import dagger.android.AndroidInjector;
import co.dalvevel.izmb.ui.bank.BankFragment;

public abstract interface BankFragmentMembersInjector extends AndroidInjector<BankFragment> {

    interface Factory extends AndroidInjector.Factory<BankFragment> {
    }
}
