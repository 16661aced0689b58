package co.dalvevel.izmb.ui.ticket.flight;

import dagger.android.DispatchingAndroidInjector;
import androidx.fragment.app.Fragment;

public final class ReserveFlightActivity_MembersInjector {
    /**
     * Stores the given navigator directly in the activity's fragmentNavigator field.
     */
    public static void injectFragmentInjector(ReserveFlightActivity activity, DispatchingAndroidInjector<Fragment> fragmentNavigator) {
        activity.fragmentNavigator = fragmentNavigator;
    }
}
