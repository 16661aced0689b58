/*
 * Static setters that fill a PeyvandCardsActivity's fragment injector, view model factory,
 * response handler and bank store. Each method assigns one field and makes no checks.
 */
package co.dalvevel.izmb.ui.tools;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.helpers.ResponseHandler;
import app.repository.BankStore;
import dagger.android.DispatchingAndroidInjector;

/**
 * Writes PeyvandCardsActivity's package-private fields directly, so it must stay in the same package.
 */
public final class PeyvandCardsActivityInjector {
  public static void injectFragmentInjector(PeyvandCardsActivity instance,
      DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }

  public static void injectViewModelFactory(PeyvandCardsActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectResponseHandler(PeyvandCardsActivity instance,
      ResponseHandler responseHandler) {
    instance.responseHandler = responseHandler;
  }

  /**
   * The activity's adapter callback reads bankStore only when it runs, so this must be set before
   * the list asks for a bank.
   */
  public static void injectBankStore(PeyvandCardsActivity instance, BankStore bankStore) {
    instance.bankStore = bankStore;
  }
}
