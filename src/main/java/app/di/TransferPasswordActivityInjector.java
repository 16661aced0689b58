/*
 * Dagger Android injector for TransferPasswordActivity, with a nested factory interface that
 * creates it.
 */
package app.di;

import co.dalvevel.izmb.ui.transfer.deposit.TransferPasswordActivity;
import dagger.android.AndroidInjector;

public interface TransferPasswordActivityInjector extends AndroidInjector<TransferPasswordActivity> {

    interface TransferPasswordActivityBuilder extends AndroidInjector.Factory<TransferPasswordActivity> {
    }
}
