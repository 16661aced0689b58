/*
 * Static setters that fill the package-private fragmentInjector, responseHandler and
 * viewModelFactory fields of a ChequeSheetsActivity. viewModelFactory is read in onCreate, and
 * responseHandler is used by every response callback, so both must be set before onCreate and
 * before any response arrives.
 */
package co.dalvevel.izmb.ui.cheque.sheets;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.android.DispatchingAndroidInjector;

import app.helpers.ResponseHandler;

public final class ChequeSheetsActivityInjector {
    public static void setFragmentInjector(ChequeSheetsActivity instance, DispatchingAndroidInjector<Fragment> fragmentInjector) {
        instance.fragmentInjector = fragmentInjector;
    }

    public static void setResponseHandler(ChequeSheetsActivity instance, ResponseHandler responseHandler) {
        instance.responseHandler = responseHandler;
    }

    public static void setViewModelFactory(ChequeSheetsActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
