package app.di;

import W6.b_2;
import co.dalvevel.izmb.ui.bank.deposits.details.CardDetailsActivity;

/**
 * Type argument ties this binding to CardDetailsActivity; Factory matches it.
 */
public abstract interface CardDetailsMembersInjector extends b_2<CardDetailsActivity> {

    interface Factory extends b_2.a_2<CardDetailsActivity> {
    }
}
