package app.di;

import W6.b_2;
import co.dalvevel.izmb.ui.transfer.card.CardDestinationHolderActivity;

/**
 * Type argument ties this binding to CardDestinationHolderActivity; Factory matches it.
 */
public abstract interface CardDestinationHolderMembersInjector extends b_2<CardDestinationHolderActivity> {

    interface Factory extends b_2.a_2<CardDestinationHolderActivity> {
    }
}
