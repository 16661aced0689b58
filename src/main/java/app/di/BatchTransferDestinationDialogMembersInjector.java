/*
 * Dagger Android injector type for BatchTransferDestinationDialog; the empty nested Factory
 * narrows the generic factory to this dialog class so it can be bound.
 */
package app.di;

import dagger.android.AndroidInjector;
import co.dalvevel.izmb.ui.transfer.batch.BatchTransferDestinationDialog;

public abstract interface BatchTransferDestinationDialogMembersInjector extends AndroidInjector<BatchTransferDestinationDialog> {

    interface Factory extends AndroidInjector.Factory<BatchTransferDestinationDialog> {
    }
}
