package co.dalvevel.izmb.ui.tools;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.android.DispatchingAndroidInjector;

/**
 * Writes BankCalculatorActivity's package-private fields directly, so it must stay in the same
 * package.
 */
public final class BankCalculatorActivityInjector {
  public static void injectFragmentInjector(BankCalculatorActivity instance,
      DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }

  public static void injectViewModelFactory(BankCalculatorActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
