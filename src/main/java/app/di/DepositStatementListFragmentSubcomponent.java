/*
 * Declares the Dagger Android injector for DepositStatementListFragment, with a nested Factory
 * that creates it.
 */
package app.di;

import co.dalvevel.izmb.ui.bank.deposits.statements.DepositStatementListFragment;

import dagger.android.AndroidInjector;

public interface DepositStatementListFragmentSubcomponent extends AndroidInjector<DepositStatementListFragment> {
    interface Factory extends AndroidInjector.Factory<DepositStatementListFragment> {}
}
