package app.di;

import co.dalvevel.izmb.ui.mpg.VoiceCommandActivity;

/**
 * Both interfaces must be typed to VoiceCommandActivity, or the binding mismatches.
 */
public interface VoiceCommandActivityInjector extends W6.b_2<VoiceCommandActivity> {

    interface VoiceCommandActivityBuilder extends W6.b_2.a_2<VoiceCommandActivity> {
    }
}
