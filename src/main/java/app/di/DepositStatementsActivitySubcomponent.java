/*
 * Declares the Dagger Android injector for DepositStatementsActivity, with a nested Factory that
 * creates it.
 */
package app.di;

import co.dalvevel.izmb.ui.bank.deposits.statements.DepositStatementsActivity;

import dagger.android.AndroidInjector;

public interface DepositStatementsActivitySubcomponent extends AndroidInjector<DepositStatementsActivity> {
    interface Factory extends AndroidInjector.Factory<DepositStatementsActivity> {}
}
