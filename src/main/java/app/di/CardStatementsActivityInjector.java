package app.di;

import co.dalvevel.izmb.ui.bank.deposits.statements.CardStatementsActivity;

/**
 * The outer and nested type arguments must both stay CardStatementsActivity.
 */
public interface CardStatementsActivityInjector extends W6.b_2<CardStatementsActivity> {

    interface CardStatementsActivityBuilder extends W6.b_2.a_2<CardStatementsActivity> {
    }
}
