/*
 * Injector type for CardInfoDialog under Dagger Android, with the nested Factory creating the
 * injector per dialog.
 */
package app.di;

import dagger.android.AndroidInjector;
import co.dalvevel.izmb.ui.bank.deposits.CardInfoDialog;

public abstract interface CardInfoDialogMembersInjector extends AndroidInjector<CardInfoDialog> {

    interface Factory extends AndroidInjector.Factory<CardInfoDialog> {
    }
}
