package co.dalvevel.izmb.ui.scanner;

import app.deposits.DepositsViewModel;
import screen.HomeViewModel;

/**
 * Sets package-private fields. Both must be set before onCreate reaches initData, which reads
 * homeViewModel.
 */
public final class GenerateBarcodeActivityInjector {

    public static void injectDepositsViewModel(GenerateBarcodeActivity instance, DepositsViewModel depositsViewModel) {
        instance.depositsViewModel = depositsViewModel;
    }

    public static void injectSessionManager(GenerateBarcodeActivity instance, HomeViewModel homeViewModel) {
        instance.homeViewModel = homeViewModel;
    }
}
