/*
 * Static setters that write dependencies straight into package-visible fields of
 * CardStatementsActivity, one field per method and with no checks. A second call to the same
 * setter overwrites the first value.
 */
package co.dalvevel.izmb.ui.bank.deposits.statements;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.helpers.ResponseHandler;

import dagger.android.DispatchingAndroidInjector;

public final class CardStatementsActivityFieldSetter {
   public static void setFragmentInjector(CardStatementsActivity target, DispatchingAndroidInjector<Fragment> fragmentInjector) {
      target.fragmentInjector = fragmentInjector;
   }

   /**
    * The liveHandler argument is stored as given.
    */
   public static void setCardService(CardStatementsActivity target, ResponseHandler liveHandler) {
      // setCardService fills the liveHandler field; the method name and the field name do not
      // match.
      target.liveHandler = liveHandler;
   }

   public static void setViewModelFactory(CardStatementsActivity target, ViewModelProvider.Factory viewModelFactory) {
      target.viewModelFactory = viewModelFactory;
   }
}
