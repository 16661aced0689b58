/*
 * Static setters that write the fragment injector and the view-model factory into
 * DepositStatementsActivity's package-visible fields. viewModelFactory must be set before onCreate
 * runs there.
 */
package co.dalvevel.izmb.ui.bank.deposits.statements;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.android.DispatchingAndroidInjector;

public final class DepositStatementsActivityFieldSetter {
   public static void setFragmentInjector(DepositStatementsActivity target, DispatchingAndroidInjector<Fragment> fragmentInjector) {
      target.fragmentInjector = fragmentInjector;
   }

   public static void setViewModelFactory(DepositStatementsActivity target, ViewModelProvider.Factory viewModelFactory) {
      target.viewModelFactory = viewModelFactory;
   }
}
