/*
 * Writes a ViewModelProvider.Factory into BankLoginTicketActivity's package-visible
 * viewModelFactory field so that code in this package can supply it from outside.
 */
package co.dalvevel.izmb.ui.login;

import androidx.lifecycle.ViewModelProvider;

public final class BankLoginTicketActivityFieldSetter {
    
    public static void injectViewModelFactory(BankLoginTicketActivity bankLoginTicketActivity,
                                              ViewModelProvider.Factory viewModelFactory) {
        bankLoginTicketActivity.viewModelFactory = viewModelFactory;
    }
}
