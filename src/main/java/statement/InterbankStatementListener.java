package statement;

import co.dalvevel.izmb.api.model.transfer.AchTransferChangeAction;
import co.dalvevel.izmb.api.model.transfer.InterbankStatementItem;

/**
 * Receives the action buttons of an interbank statement row.
 */
public interface InterbankStatementListener {
    void onStatementAction(InterbankStatementItem item, AchTransferChangeAction action);
}
