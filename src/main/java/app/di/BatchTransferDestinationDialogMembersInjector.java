package app.di;

import W6.b_2;
import co.dalvevel.izmb.ui.transfer.batch.BatchTransferDestinationDialog;

/**
 * Type argument ties this binding to BatchTransferDestinationDialog; Factory matches it.
 */
public abstract interface BatchTransferDestinationDialogMembersInjector extends b_2<BatchTransferDestinationDialog> {

    interface Factory extends b_2.a_2<BatchTransferDestinationDialog> {
    }
}
