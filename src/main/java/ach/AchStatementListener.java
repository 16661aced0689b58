package ach;

import co.dalvevel.izmb.api.model.transfer.AchTransferChangeAction;
import co.dalvevel.izmb.api.model.transfer.InterbankStatementItem;

/**
 * The ACH history's side of a statement row's actions: a row's action arrives as onActionClick.
 */
public interface AchStatementListener extends statement.InterbankStatementListener {
    void onActionClick(InterbankStatementItem item, AchTransferChangeAction action);

    @Override
    default void onStatementAction(InterbankStatementItem item, AchTransferChangeAction action) {
        onActionClick(item, action);
    }
}
