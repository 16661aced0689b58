/*
 * Writes a ViewModelProvider.Factory into RegisterActivity's package-visible viewModelFactory
 * field, letting code in this package supply it from outside the activity.
 */
package co.dalvevel.izmb.ui.login;

import androidx.lifecycle.ViewModelProvider;

public final class RegisterActivityFieldSetter {

    public static void injectViewModelFactory(RegisterActivity registerActivity,
                                              ViewModelProvider.Factory viewModelFactory) {
        registerActivity.viewModelFactory = viewModelFactory;
    }
}
