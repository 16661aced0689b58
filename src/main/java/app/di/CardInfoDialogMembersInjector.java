package app.di;

import W6.b_2;
import co.dalvevel.izmb.ui.bank.deposits.CardInfoDialog;

/**
 * Type argument ties this binding to CardInfoDialog; Factory matches it.
 */
public abstract interface CardInfoDialogMembersInjector extends b_2<CardInfoDialog> {

    interface Factory extends b_2.a_2<CardInfoDialog> {
    }
}
