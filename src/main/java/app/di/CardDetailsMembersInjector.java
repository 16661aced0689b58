/*
 * Dagger Android injector for CardDetailsActivity; its nested Factory is what produces an injector
 * bound to a specific activity.
 */
package app.di;

import dagger.android.AndroidInjector;
import co.dalvevel.izmb.ui.bank.deposits.details.CardDetailsActivity;

public abstract interface CardDetailsMembersInjector extends AndroidInjector<CardDetailsActivity> {

    interface Factory extends AndroidInjector.Factory<CardDetailsActivity> {
    }
}
