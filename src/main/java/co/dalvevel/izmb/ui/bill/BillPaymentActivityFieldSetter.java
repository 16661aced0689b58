/*
 * Assigns the three package-private injected fields of BillPaymentActivity from outside it;
 * viewModelFactory has to be set before onCreate, which reads it, and the other two before their
 * first use.
 */
package co.dalvevel.izmb.ui.bill;

import dagger.android.DispatchingAndroidInjector;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.helpers.ResponseHandler;

public final class BillPaymentActivityFieldSetter {

    public static void setFragmentInjector(BillPaymentActivity instance, DispatchingAndroidInjector<Fragment> fragmentInjector) {
        instance.fragmentInjector = fragmentInjector;
    }

    public static void setViewModelFactory(BillPaymentActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void setLiveResponseHandler(BillPaymentActivity instance, ResponseHandler liveResponseHandler) {
        instance.liveResponseHandler = liveResponseHandler;
    }
}
