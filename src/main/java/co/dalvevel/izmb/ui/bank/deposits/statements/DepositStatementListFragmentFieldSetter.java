/*
 * A single static setter that assigns a ResponseHandler to the liveHandler field of a
 * DepositStatementListFragment, outside any constructor or accessor.
 */
package co.dalvevel.izmb.ui.bank.deposits.statements;

import app.helpers.ResponseHandler;

public final class DepositStatementListFragmentFieldSetter {
   /**
    * The liveHandler argument is stored unchecked.
    */
   public static void setStatementService(DepositStatementListFragment target, ResponseHandler liveHandler) {
      target.liveHandler = liveHandler;
   }
}
