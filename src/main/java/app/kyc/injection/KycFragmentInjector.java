/*
 * Static setters that write a view model factory and a response handler straight into an
 * InitKycFragment's fields, overwriting whatever was there before.
 */
package app.kyc.injection;

import androidx.lifecycle.ViewModelProvider;

import app.helpers.ResponseHandler;

import co.dalvevel.izmb.ui.kyc.step.init.InitKycFragment;

public final class KycFragmentInjector {
    public static void setViewModelFactory(
            InitKycFragment instance,
            ViewModelProvider.Factory viewModelFactory
    ){
        instance.factory = viewModelFactory;
    }

    public static void setFormatter(
            InitKycFragment instance,
            ResponseHandler responseHandler
    ){
        instance.responseHandler = responseHandler;
    }
}
