/*
 * Dagger Android injector contract for CardAddDepositDialog, whose nested Factory specializes the
 * generic injector factory to exactly this dialog type.
 */
package app.di;

import dagger.android.AndroidInjector;
import co.dalvevel.izmb.ui.bank.deposits.carddeposits.CardAddDepositDialog;

public abstract interface CardAddDepositDialogMembersInjector extends AndroidInjector<CardAddDepositDialog> {

    interface Factory extends AndroidInjector.Factory<CardAddDepositDialog> {
    }
}
