/*
 * Receives motion captcha results and errors; both methods default to doing nothing.
 */
package co.dalvevel.sdk.shenas.model.liveness;

import androidx.annotation.NonNull;

import co.dalvevel.sdk.shenas.model.Error;

public interface MotionCaptchaCallback {

    default void onMotionCaptchaEvent(@NonNull MotionCaptchaResult result) {

    }

    default void onError(@NonNull Error error) {

    }

}
