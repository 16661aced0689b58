package co.dalvevel.izmb.ui.charge;

import androidx.fragment.app.Fragment;

import app.deposits.DepositsViewModel;
import app.helpers.ResponseHandler;

import viewmodel.InternetPackageViewModel;
import dagger.android.DispatchingAndroidInjector;

/**
 * Each method assigns one InternetPackageActivity field directly, so those fields must stay
 * package-visible.
 */
public final class InternetPackageActivityInjector {
  /**
   * The view model is stored in the depositsViewModel field.
   */
  public static void injectSourceViewModel(InternetPackageActivity instance, DepositsViewModel depositsViewModel) {
    instance.depositsViewModel = depositsViewModel;
  }

  public static void injectFragmentInjector(InternetPackageActivity instance,
      DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }

  /**
   * Despite the method name, this stores the view model itself, not a factory.
   */
  public static void injectFactory(InternetPackageActivity instance, InternetPackageViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectResponseHandler(InternetPackageActivity instance,
      ResponseHandler responseHandler) {
    instance.responseHandler = responseHandler;
  }
}
