package co.dalvevel.izmb.ui.transfer;

import app.deposits.DepositsViewModel;

/**
 * Must run before onCreate, which reads accounts and banks from depositsViewModel.
 */
public final class ReceiptActivityInjector {
  public static void injectAccountRepository(ReceiptActivity target,
      DepositsViewModel depositsViewModel) {
    target.depositsViewModel = depositsViewModel;
  }
}
