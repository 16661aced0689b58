/*
 * Declares the Dagger Android injector for VerificationActivity, plus its nested factory type.
 */
package app.di;

import co.dalvevel.izmb.ui.login.VerificationActivity;
import dagger.android.AndroidInjector;

public interface VerificationActivityInjector extends AndroidInjector<VerificationActivity> {

    interface VerificationActivityBuilder extends AndroidInjector.Factory<VerificationActivity> {
    }
}
