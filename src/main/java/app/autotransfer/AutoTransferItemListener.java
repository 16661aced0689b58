/*
 * Callback through which a statement row reports a tap on its auto-transfer item.
 */
package app.autotransfer;

import co.dalvevel.izmb.api.model.transfer.AutoTransferStatementsResponse;

public interface AutoTransferItemListener {
    void onItemClick(AutoTransferStatementsResponse.AutoTransferItem item);
}
