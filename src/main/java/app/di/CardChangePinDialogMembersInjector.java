package app.di;

import W6.b_2;
import co.dalvevel.izmb.ui.bank.deposits.cardpin.CardChangePinDialog;

/**
 * Type argument ties this binding to CardChangePinDialog; Factory matches it.
 */
public abstract interface CardChangePinDialogMembersInjector extends b_2<CardChangePinDialog> {

    interface Factory extends b_2.a_2<CardChangePinDialog> {
    }
}
