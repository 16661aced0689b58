/*
 * Static setters that place a response handler, a deposits view model and a purchase view model
 * into a PaymentActivity. Each setter only assigns its argument to the matching field.
 */
package co.dalvevel.izmb.ui.mpg;

import app.deposits.DepositsViewModel;
import app.helpers.ResponseHandler;

/**
 * Writes PaymentActivity's package-private fields directly, so it must stay in the same package.
 */
public final class PaymentActivityInjector {
  public static void injectLiveResponseHandler(PaymentActivity instance,
      ResponseHandler liveResponseHandler) {
    instance.liveResponseHandler = liveResponseHandler;
  }

  public static void injectDepositsViewModel(PaymentActivity instance,
      DepositsViewModel depositsViewModel) {
    instance.depositsViewModel = depositsViewModel;
  }

  /**
   * PurchaseViewModel needs no import because it is in this package.
   */
  public static void injectPaymentViewModel(PaymentActivity instance,
      PurchaseViewModel paymentViewModel) {
    instance.paymentViewModel = paymentViewModel;
  }
}
