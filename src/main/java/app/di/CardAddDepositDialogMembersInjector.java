package app.di;

import W6.b_2;
import co.dalvevel.izmb.ui.bank.deposits.carddeposits.CardAddDepositDialog;

/**
 * Type argument ties this binding to CardAddDepositDialog; Factory matches it.
 */
public abstract interface CardAddDepositDialogMembersInjector extends b_2<CardAddDepositDialog> {

    interface Factory extends b_2.a_2<CardAddDepositDialog> {
    }
}
