/*
 * Dagger Android injector for VerifyPeyvandCardActivity, together with the nested factory
 * interface that creates it.
 */
package app.di;

import co.dalvevel.izmb.ui.tools.peyvand.addition.VerifyPeyvandCardActivity;
import dagger.android.AndroidInjector;

public interface VerifyPeyvandCardActivityInjector extends AndroidInjector<VerifyPeyvandCardActivity> {

    interface VerifyPeyvandCardActivityBuilder extends AndroidInjector.Factory<VerifyPeyvandCardActivity> {
    }
}
