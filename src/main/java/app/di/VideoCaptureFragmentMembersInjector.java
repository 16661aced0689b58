package app.di;

import W6.b_2;
import co.dalvevel.izmb.ui.kyc.step.video.VideoCaptureFragment;

/**
 * Type argument ties this binding to VideoCaptureFragment; Factory matches it.
 */
public abstract interface VideoCaptureFragmentMembersInjector extends b_2<VideoCaptureFragment> {

    interface Factory extends b_2.a_2<VideoCaptureFragment> {
    }
}
