/*
 * Static setters that write the injected dependencies into MainActivity's package-private fields.
 * setViewModelFactory must run before MainActivity.onCreate, which reads viewModelFactory right
 * after binding the views.
 */
package co.dalvevel.izmb;

import dagger.android.DispatchingAndroidInjector;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

public final class MainActivityInjector {
  public static void setFragmentInjector(MainActivity target, DispatchingAndroidInjector<Fragment> fragmentInjector) {
    target.fragmentInjector = fragmentInjector;
  }

  public static void setViewModelFactory(MainActivity target, ViewModelProvider.Factory viewModelFactory) {
    target.viewModelFactory = viewModelFactory;
  }
}
