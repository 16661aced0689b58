package co.dalvevel.izmb.ui.scanner;

import androidx.fragment.app.Fragment;

/**
 * Sets the field that ScannerActivity.s() returns.
 */
public final class ScannerActivityInjector {

    public static void injectFragmentInjector(ScannerActivity instance, W6.c_2<Fragment> fragmentInjector) {
        instance.fragmentInjector = fragmentInjector;
    }
}
