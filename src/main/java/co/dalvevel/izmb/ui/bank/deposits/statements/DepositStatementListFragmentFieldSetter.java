package co.dalvevel.izmb.ui.bank.deposits.statements;

import app.helpers.ResponseHandler;

public final class DepositStatementListFragmentFieldSetter {
   /**
    * The statementService argument is stored in liveHandler, unchecked.
    */
   public static void setStatementService(DepositStatementListFragment target, ResponseHandler statementService) {
      target.liveHandler = statementService;
   }
}
