/*
 * Dagger Android injector for VoiceCommandActivity, with a nested factory that creates it.
 */
package app.di;

import co.dalvevel.izmb.ui.mpg.VoiceCommandActivity;
import dagger.android.AndroidInjector;

public interface VoiceCommandActivityInjector extends AndroidInjector<VoiceCommandActivity> {

    interface VoiceCommandActivityBuilder extends AndroidInjector.Factory<VoiceCommandActivity> {
    }
}
