/*
 * Declares the Dagger Android injector for CardDestinationHolderActivity; the nested Factory
 * narrows AndroidInjector.Factory to this activity so one injector can be made per instance.
 */
package app.di;

import dagger.android.AndroidInjector;
import co.dalvevel.izmb.ui.transfer.card.CardDestinationHolderActivity;

public abstract interface CardDestinationHolderMembersInjector extends AndroidInjector<CardDestinationHolderActivity> {

    interface Factory extends AndroidInjector.Factory<CardDestinationHolderActivity> {
    }
}
