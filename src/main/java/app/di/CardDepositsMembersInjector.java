package app.di;

import W6.b_2;
import co.dalvevel.izmb.ui.bank.deposits.carddeposits.CardDepositsActivity;

/**
 * Type argument ties this binding to CardDepositsActivity; Factory matches it.
 */
public abstract interface CardDepositsMembersInjector extends b_2<CardDepositsActivity> {

    interface Factory extends b_2.a_2<CardDepositsActivity> {
    }
}
