/*
 * Writes the given fragment injector into LoanServicesActivity's package-private field, which
 * supportFragmentInjector later returns to child fragments.
 */
package co.dalvevel.izmb.ui.loan;

import dagger.android.DispatchingAndroidInjector;

import androidx.fragment.app.Fragment;

public final class LoanServicesInjection {

    public static void setFragmentInjector(LoanServicesActivity loanServicesActivity, DispatchingAndroidInjector<Fragment> injector) {
        loanServicesActivity.fragmentInjector = injector;
    }


}
