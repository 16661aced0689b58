/*
 * Dagger Android injector for BankLoginTicketActivity, with a nested factory interface that
 * creates it.
 */
package app.di;

import co.dalvevel.izmb.ui.login.BankLoginTicketActivity;
import dagger.android.AndroidInjector;

public interface BankLoginTicketActivityInjector extends AndroidInjector<BankLoginTicketActivity> {

    interface BankLoginTicketActivityBuilder extends AndroidInjector.Factory<BankLoginTicketActivity> {
    }
}
