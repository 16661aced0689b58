/*
 * Injects two dependencies into a VoiceCommandActivity by direct field assignment: the
 * ResponseHandler goes into appPreferences and the HomeViewModel into dataRepository.
 */
package co.dalvevel.izmb.ui.mpg;

import screen.HomeViewModel;

import app.helpers.ResponseHandler;

public final class VoiceCommandActivityInjector {

    public static void injectAppPreferences(VoiceCommandActivity activity, ResponseHandler liveResponseHandler) {
        activity.appPreferences = liveResponseHandler;
    }

    public static void injectDataRepository(VoiceCommandActivity activity, HomeViewModel homeViewModel) {
        activity.dataRepository = homeViewModel;
    }

}
