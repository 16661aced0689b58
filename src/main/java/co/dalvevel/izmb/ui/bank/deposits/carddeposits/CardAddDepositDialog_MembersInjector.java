/*
 * Copies the injected ViewModelProvider.Factory into the dialog's package-private field, which
 * setupDialog later passes to ViewModelProvider.
 */
package co.dalvevel.izmb.ui.bank.deposits.carddeposits;

import androidx.lifecycle.ViewModelProvider;

public final class CardAddDepositDialog_MembersInjector {
    public static void injectViewModelFactory(CardAddDepositDialog dialog, ViewModelProvider.Factory viewModelFactory) {
        dialog.viewModelFactory = viewModelFactory;
    }
}
