/*
 * Declares the Dagger Android injector for VirtualBranchActivity, plus its nested factory type.
 */
package app.di;

import co.dalvevel.izmb.ui.otc.VirtualBranchActivity;
import dagger.android.AndroidInjector;

public interface VirtualBranchActivityInjector extends AndroidInjector<VirtualBranchActivity> {

    interface VirtualBranchActivityBuilder extends AndroidInjector.Factory<VirtualBranchActivity> {
    }
}
