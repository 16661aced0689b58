/*
 * Dagger Android injector for ValidCardsDialog; the nested Factory specializes
 * AndroidInjector.Factory so this dialog's injector can be bound.
 */
package app.di;

import dagger.android.AndroidInjector;
import co.dalvevel.izmb.ui.modernservices.ValidCardsDialog;

public abstract interface ValidCardsDialogMembersInjector extends AndroidInjector<ValidCardsDialog> {

    interface Factory extends AndroidInjector.Factory<ValidCardsDialog> {
    }
}
