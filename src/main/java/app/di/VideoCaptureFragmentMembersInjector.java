/*
 * Injector interface for VideoCaptureFragment in Dagger Android, with a nested Factory that builds
 * its injector per fragment instance.
 */
package app.di;

import dagger.android.AndroidInjector;
import co.dalvevel.izmb.ui.kyc.step.video.VideoCaptureFragment;

public abstract interface VideoCaptureFragmentMembersInjector extends AndroidInjector<VideoCaptureFragment> {

    interface Factory extends AndroidInjector.Factory<VideoCaptureFragment> {
    }
}
