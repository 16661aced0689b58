/*
 * Static helpers that copy three injected dependencies into BookletActivity's fields: a fragment
 * injector, a view model factory and a response handler.
 */
package co.dalvevel.izmb.ui.booklet;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.helpers.ResponseHandler;

import dagger.android.DispatchingAndroidInjector;

// Assigns injected dependencies to the fields of BookletActivity.
public final class BookletActivityInjector {
  public static void injectFragmentInjector(BookletActivity instance,
      DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }

  public static void injectViewModelFactory(BookletActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Writes the ResponseHandler into the activity's liveHelper field, as its only effect.
   */
  public static void injectNavigator(BookletActivity instance,
      ResponseHandler liveHelper) {
    instance.liveHelper = liveHelper;
  }
}
