package batchtransfer;

import co.dalvevel.izmb.api.model.transfer.BatchTransferRequest;

/**
 * Actions on one row of a batch transfer list.
 */
public interface BatchTransferActionListener {
    void onEditDestination(BatchTransferRequest.BatchTransferDestination destination);

    void onDestinationRemoved(BatchTransferRequest.BatchTransferDestination destination);
}
