package co.dalvevel.izmb.ui.signature;

import injection.DispatchingFragmentInjector;

import androidx.fragment.app.Fragment;

public final class DigitalSignatureActivityInjector {
    /**
     * Until this runs, fragmentInjector() returns null.
     */
    public static void injectFragmentInjector(DigitalSignatureActivity activity, DispatchingFragmentInjector<Fragment> fragmentInjector) {
        activity.fragmentInjector = fragmentInjector;
    }
}
