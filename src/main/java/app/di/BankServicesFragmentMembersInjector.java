/*
 * Binds BankServicesFragment into Dagger Android injection, with the nested Factory producing the
 * injector that fills its members.
 */
package app.di;

import dagger.android.AndroidInjector;
import co.dalvevel.izmb.ui.bank.services.BankServicesFragment;

public abstract interface BankServicesFragmentMembersInjector extends AndroidInjector<BankServicesFragment> {

    interface Factory extends AndroidInjector.Factory<BankServicesFragment> {
    }
}
