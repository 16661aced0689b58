/*
 * Dagger Android injector for VideoReviewFragment; the nested Factory is what creates an injector
 * for a specific fragment.
 */
package app.di;

import dagger.android.AndroidInjector;
import co.dalvevel.izmb.ui.kyc.step.video.VideoReviewFragment;

public abstract interface VideoReviewFragmentMembersInjector extends AndroidInjector<VideoReviewFragment> {

    interface Factory extends AndroidInjector.Factory<VideoReviewFragment> {
    }
}
