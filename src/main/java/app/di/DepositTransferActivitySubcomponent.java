/*
 * Declares the Dagger Android injector for DepositTransferActivity, with a nested Factory to
 * create it.
 */
package app.di;

import co.dalvevel.izmb.ui.transfer.DepositTransferActivity;

import dagger.android.AndroidInjector;

public interface DepositTransferActivitySubcomponent extends AndroidInjector<DepositTransferActivity> {
    interface Factory extends AndroidInjector.Factory<DepositTransferActivity> {}
}
