package app.di;

import W6.b_2;
import co.dalvevel.izmb.ui.kyc.step.video.VideoReviewFragment;

/**
 * Type argument ties this binding to VideoReviewFragment; Factory matches it.
 */
public abstract interface VideoReviewFragmentMembersInjector extends b_2<VideoReviewFragment> {

    interface Factory extends b_2.a_2<VideoReviewFragment> {
    }
}
