/*
 * Assigns ScannerActivity's package-private fragment injector from outside the class.
 */
package co.dalvevel.izmb.ui.scanner;

import androidx.fragment.app.Fragment;
import dagger.android.DispatchingAndroidInjector;

public final class ScannerActivityInjector {

    public static void injectFragmentInjector(ScannerActivity instance, DispatchingAndroidInjector<Fragment> fragmentInjector) {
        instance.fragmentInjector = fragmentInjector;
    }
}
