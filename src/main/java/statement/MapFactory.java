package statement;

import co.dalvevel.izmb.api.model.transfer.AchTransferChangeAction;
import co.dalvevel.izmb.api.model.transfer.InterbankStatementItem;

/**
 * Receives the action buttons of an interbank statement row (the callers name it MapFactory).
 */
public interface MapFactory {
    void onStatementAction(InterbankStatementItem item, AchTransferChangeAction action);
}
