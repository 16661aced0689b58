/*
 * Dagger Android injector for CardTransferActivity, together with its nested injector factory.
 */
package app.di;

import co.dalvevel.izmb.ui.transfer.CardTransferActivity;
import dagger.android.AndroidInjector;

public interface CardTransferActivityInjector extends AndroidInjector<CardTransferActivity> {

    interface CardTransferActivityBuilder extends AndroidInjector.Factory<CardTransferActivity> {
    }
}
