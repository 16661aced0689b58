/*
 * Dagger Android injector for ClubActivity, with a nested factory that creates it.
 */
package app.di;

import co.dalvevel.izmb.ui.more.ClubActivity;
import dagger.android.AndroidInjector;

public interface ClubActivityInjector extends AndroidInjector<ClubActivity> {

    interface ClubActivityBuilder extends AndroidInjector.Factory<ClubActivity> {
    }
}
