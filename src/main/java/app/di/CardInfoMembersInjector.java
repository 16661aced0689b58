/*
 * Dagger Android injector for CardInfoActivity; the nested Factory builds an injector for each
 * activity instance.
 */
package app.di;

import dagger.android.AndroidInjector;
import co.dalvevel.izmb.ui.transfer.card.CardInfoActivity;

public abstract interface CardInfoMembersInjector extends AndroidInjector<CardInfoActivity> {

    interface Factory extends AndroidInjector.Factory<CardInfoActivity> {
    }
}
