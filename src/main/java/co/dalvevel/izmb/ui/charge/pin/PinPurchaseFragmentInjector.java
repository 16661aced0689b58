/*
 * Static setters that fill PinPurchaseFragment's package-visible dependency fields. Each must run
 * before onActivityCreated, which uses the deposits view model and the repository, and before any
 * response reaches liveResponseHandler.
 */
package co.dalvevel.izmb.ui.charge.pin;

import app.repository.PinRepository;
import screen.HomeViewModel;

import app.deposits.DepositsViewModel;
import app.helpers.ResponseHandler;

public final class PinPurchaseFragmentInjector {
  public static void injectDepositsViewModel(PinPurchaseFragment target,
      DepositsViewModel viewModel) {
    target.depositsViewModel = viewModel;
  }

  public static void injectLiveResponseHandler(PinPurchaseFragment target,
      ResponseHandler liveResponseHandler) {
    target.liveResponseHandler = liveResponseHandler;
  }

  public static void injectOptionsRepository(PinPurchaseFragment target,
      HomeViewModel homeViewModel) {
    target.homeViewModel = homeViewModel;
  }

  public static void injectChargeRepository(PinPurchaseFragment target,
      PinRepository chargeRepository) {
    target.chargeRepository = chargeRepository;
  }
}
