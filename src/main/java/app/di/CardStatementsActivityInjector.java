/*
 * Declares the Dagger Android injector for CardStatementsActivity, plus the factory type that
 * builds it.
 */
package app.di;

import co.dalvevel.izmb.ui.bank.deposits.statements.CardStatementsActivity;
import dagger.android.AndroidInjector;

public interface CardStatementsActivityInjector extends AndroidInjector<CardStatementsActivity> {

    interface CardStatementsActivityBuilder extends AndroidInjector.Factory<CardStatementsActivity> {
    }
}
