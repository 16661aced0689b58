/*
 * Declares the Dagger Android injector for DepositDestinationHolderActivity, paired with a nested
 * Factory that creates it.
 */
package app.di;

import co.dalvevel.izmb.ui.transfer.deposit.DepositDestinationHolderActivity;

import dagger.android.AndroidInjector;

public interface DepositDestinationHolderActivitySubcomponent extends AndroidInjector<DepositDestinationHolderActivity> {
    interface Factory extends AndroidInjector.Factory<DepositDestinationHolderActivity> {}
}
