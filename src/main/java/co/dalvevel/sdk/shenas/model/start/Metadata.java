/*
 * Read-only display and capture settings: border color, video limits, voice captcha details, app
 * name and logo.
 */
package co.dalvevel.sdk.shenas.model.start;

import android.graphics.Bitmap;

public interface Metadata {
    String getBorderColor();

    double getVideoSizeMb();

    int getVideoLengthSeconds();

    String getVoiceCaptchaText();

    String getVoiceCaptchaParams();

    String getAppName();

    Bitmap getBitmapLogo();
}
