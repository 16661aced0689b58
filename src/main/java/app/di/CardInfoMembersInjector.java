package app.di;

import W6.b_2;
import co.dalvevel.izmb.ui.transfer.card.CardInfoActivity;

/**
 * Type argument ties this binding to CardInfoActivity; Factory matches it.
 */
public abstract interface CardInfoMembersInjector extends b_2<CardInfoActivity> {

    interface Factory extends b_2.a_2<CardInfoActivity> {
    }
}
