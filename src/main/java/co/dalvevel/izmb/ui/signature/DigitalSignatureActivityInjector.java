/*
 * Writes the fragment injector into the activity's package-visible field, which
 * supportFragmentInjector then hands back to fragments.
 */
package co.dalvevel.izmb.ui.signature;

import dagger.android.DispatchingAndroidInjector;

import androidx.fragment.app.Fragment;

public final class DigitalSignatureActivityInjector {
    public static void injectFragmentInjector(DigitalSignatureActivity activity, DispatchingAndroidInjector<Fragment> fragmentInjector) {
        activity.fragmentInjector = fragmentInjector;
    }
}
