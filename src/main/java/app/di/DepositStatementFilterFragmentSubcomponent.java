/*
 * Declares the Dagger Android injector for DepositStatementFilterFragment, paired with a nested
 * Factory that creates it.
 */
package app.di;

import co.dalvevel.izmb.ui.bank.deposits.statements.DepositStatementFilterFragment;

import dagger.android.AndroidInjector;

public interface DepositStatementFilterFragmentSubcomponent extends AndroidInjector<DepositStatementFilterFragment> {
    interface Factory extends AndroidInjector.Factory<DepositStatementFilterFragment> {}
}
