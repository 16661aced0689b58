/*
 * Sets the package-private viewModelFactory, which onCreate reads, from outside the class.
 */
package co.dalvevel.izmb.ui.bill.addition;

import androidx.lifecycle.ViewModelProvider;

public final class AddBillActivityInjector {

    public static void setViewModelFactory(AddBillActivity activity, ViewModelProvider.Factory viewModelFactory) {
        activity.viewModelFactory = viewModelFactory;
    }
}
