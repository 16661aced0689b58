/*
 * Dagger Android injector for ChequeBookActivity, together with its nested factory interface.
 */
package app.di;

import co.dalvevel.izmb.ui.otc.ChequeBookActivity;
import dagger.android.AndroidInjector;

public interface ChequeBookActivityInjector extends AndroidInjector<ChequeBookActivity> {

    interface ChequeBookActivityBuilder extends AndroidInjector.Factory<ChequeBookActivity> {
    }
}
