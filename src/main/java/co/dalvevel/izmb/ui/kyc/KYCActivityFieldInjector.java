/*
 * Static setters that assign KYCActivity's package-visible injected fields from outside the class.
 * The view-model factory must be set before onCreate, because onCreate reads it to build both view
 * models.
 */
package co.dalvevel.izmb.ui.kyc;

import dagger.android.DispatchingAndroidInjector;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.helpers.ResponseHandler;

public final class KYCActivityFieldInjector {

    public static void setFragmentInjector(KYCActivity activity, DispatchingAndroidInjector<Fragment> fragmentInjector) {
        activity.fragmentInjector = fragmentInjector;
    }

    public static void setViewModelFactory(KYCActivity activity, ViewModelProvider.Factory factory) {
        activity.viewModelFactory = factory;
    }

    public static void setResponseHandler(KYCActivity activity, ResponseHandler responseHandler) {
        activity.responseHandler = responseHandler;
    }
}
