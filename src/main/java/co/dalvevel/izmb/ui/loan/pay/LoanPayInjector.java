/*
 * Static setters that write the four injected dependencies into LoanPayActivity's package-visible
 * fields. The fragment injector is returned from supportFragmentInjector. The view model factory
 * must be in place before onCreate builds the view models, and the amount formatter before
 * initViews attaches it to the amount field.
 */
package co.dalvevel.izmb.ui.loan.pay;

import dagger.android.DispatchingAndroidInjector;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.helpers.AmountInWords;
import app.helpers.ResponseHandler;

public final class LoanPayInjector {
    public static void setFragmentInjector(LoanPayActivity instance, DispatchingAndroidInjector<Fragment> fragmentInjector) {
        instance.fragmentInjector = fragmentInjector;
    }

    public static void setPayResponseHandler(LoanPayActivity instance, ResponseHandler payResponseHandler) {
        instance.payResponseHandler = payResponseHandler;
    }

    public static void setAmountFormatter(LoanPayActivity instance, AmountInWords amountFormatter) {
        instance.amountFormatter = amountFormatter;
    }

    public static void setViewModelFactory(LoanPayActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
