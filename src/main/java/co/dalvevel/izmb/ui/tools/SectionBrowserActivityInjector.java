package co.dalvevel.izmb.ui.tools;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.android.DispatchingAndroidInjector;

/**
 * Writes SectionBrowserActivity's package-private fields directly, so it must stay in the same package.
 */
public final class SectionBrowserActivityInjector {
  public static void injectFragmentInjector(SectionBrowserActivity instance,
      DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }

  public static void injectViewModelFactory(SectionBrowserActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
