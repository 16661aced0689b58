/*
 * Declares the Dagger Android injector for UploadVideoFragment; its nested Factory produces that
 * injector for a given fragment.
 */
package app.di;

import dagger.android.AndroidInjector;
import co.dalvevel.izmb.ui.kyc.step.video.UploadVideoFragment;

public abstract interface UploadVideoFragmentMembersInjector extends AndroidInjector<UploadVideoFragment> {

    interface Factory extends AndroidInjector.Factory<UploadVideoFragment> {
    }
}
