/*
 * Dagger Android injector for CardDepositsActivity, together with a nested Factory that the
 * injection framework uses to create it per activity.
 */
package app.di;

import dagger.android.AndroidInjector;
import co.dalvevel.izmb.ui.bank.deposits.carddeposits.CardDepositsActivity;

public abstract interface CardDepositsMembersInjector extends AndroidInjector<CardDepositsActivity> {

    interface Factory extends AndroidInjector.Factory<CardDepositsActivity> {
    }
}
