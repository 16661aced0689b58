/*
 * Declares the Dagger Android injector for ChequeServicesActivity, together with the factory type
 * that builds it.
 */
package app.di;

import co.dalvevel.izmb.ui.cheque.ChequeServicesActivity;
import dagger.android.AndroidInjector;

public interface ChequeServicesActivityInjector extends AndroidInjector<ChequeServicesActivity> {

    interface ChequeServicesActivityBuilder extends AndroidInjector.Factory<ChequeServicesActivity> {
    }
}
