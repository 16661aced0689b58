/*
 * Declares how Dagger Android injects BranchListActivity; the nested Factory creates the injector
 * for each activity.
 */
package app.di;

import dagger.android.AndroidInjector;
import co.dalvevel.izmb.ui.otc.BranchListActivity;

public abstract interface BranchListMembersInjector extends AndroidInjector<BranchListActivity> {

    interface Factory extends AndroidInjector.Factory<BranchListActivity> {
    }
}
