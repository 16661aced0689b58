package co.dalvevel.izmb.ui.ticket.flight;

import dagger.android.DispatchingAndroidInjector;
import androidx.fragment.app.Fragment;

public final class ReserveFlightActivity_MembersInjector {
    /**
     * Stores the given injector directly in the activity's fragmentInjector field.
     */
    public static void injectFragmentInjector(ReserveFlightActivity activity, DispatchingAndroidInjector<Fragment> fragmentInjector) {
        activity.fragmentInjector = fragmentInjector;
    }
}
