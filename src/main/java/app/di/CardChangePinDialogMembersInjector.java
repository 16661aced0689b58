/*
 * Injector interface for CardChangePinDialog in Dagger Android; the nested Factory builds the
 * injector that populates the dialog's members.
 */
package app.di;

import dagger.android.AndroidInjector;
import co.dalvevel.izmb.ui.bank.deposits.cardpin.CardChangePinDialog;

public abstract interface CardChangePinDialogMembersInjector extends AndroidInjector<CardChangePinDialog> {

    interface Factory extends AndroidInjector.Factory<CardChangePinDialog> {
    }
}
