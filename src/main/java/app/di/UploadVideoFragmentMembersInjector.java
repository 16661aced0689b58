package app.di;

import W6.b_2;
import co.dalvevel.izmb.ui.kyc.step.video.UploadVideoFragment;

/**
 * Type argument ties this binding to UploadVideoFragment; Factory matches it.
 */
public abstract interface UploadVideoFragmentMembersInjector extends b_2<UploadVideoFragment> {

    interface Factory extends b_2.a_2<UploadVideoFragment> {
    }
}
