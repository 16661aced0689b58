/*
 * Backend metadata holding a border color, a logo, voice captcha parameters and text, KYC
 * conditions, video length and size limits, and the app name. It exposes these through the
 * Metadata interface and turns the logo string into a Bitmap on demand with
 * BitmapUtils.decodeDataUrl. The base response fields start null through the mask-15 super call.
 */
package co.dalvevel.sdk.shenas.internal.data.network.model.metadata;

import kotlin.jvm.internal.Intrinsics;

import app.liveness.BitmapUtils;

import com.google.gson.annotations.SerializedName;

import android.graphics.Bitmap;

import co.dalvevel.sdk.shenas.internal.data.network.model.BaseResponse;
import co.dalvevel.sdk.shenas.internal.data.network.model.start.KycConditionData;
import co.dalvevel.sdk.shenas.model.start.Metadata;

/**
 * data class for metadata response retrieved from the backend
 */
public final class MetadataResponse extends BaseResponse implements Metadata {
    private final String borderColor;
    private final String logo;
    private final String voiceCaptchaParams;
    private final String voiceCaptchaText;
    private final KycConditionData kycCondition;
    /**
     * Gson reads this field from the JSON key videLengthSeconds, not from a key matching the field
     * name.
     */
    @SerializedName("videLengthSeconds")
    private final int videoLengthSeconds;
    private final double videoSizeMb;
    private final String appName;

    public MetadataResponse(String borderColor, String logo, String voiceCaptchaParams, String voiceCaptchaText,
            KycConditionData kycCondition, int videoLengthSeconds, double videoSizeMb, String appName) {
        super(null, null, null, null, 15, null);
        // logo is the one string left unchecked, so it may be null; each of the other checked
        // arguments throws on null.
        Intrinsics.checkNotNullParameter(borderColor, "borderColor");
        Intrinsics.checkNotNullParameter(voiceCaptchaParams, "voiceCaptchaParams");
        Intrinsics.checkNotNullParameter(voiceCaptchaText, "voiceCaptchaText");
        Intrinsics.checkNotNullParameter(kycCondition, "kycCondition");
        Intrinsics.checkNotNullParameter(appName, "appName");
        this.borderColor = borderColor;
        this.logo = logo;
        this.voiceCaptchaParams = voiceCaptchaParams;
        this.voiceCaptchaText = voiceCaptchaText;
        this.kycCondition = kycCondition;
        this.videoLengthSeconds = videoLengthSeconds;
        this.videoSizeMb = videoSizeMb;
        this.appName = appName;
    }

    public final KycConditionData getKycCondition() {
        return kycCondition;
    }

    /**
     * Returns the raw logo string; getBitmapLogo returns the decoded form.
     */
    public final String getLogo() {
        return logo;
    }

    @Override
    public double getVideoSizeMb() {
        return videoSizeMb;
    }

    @Override
    public String getAppName() {
        return appName;
    }

    @Override
    public Bitmap getBitmapLogo() {
        // Decoding runs again on each call and is not cached; a null logo and any exception during
        // decoding both give null.
        try {
            String logo = this.logo;
            if (logo != null) {
                return BitmapUtils.decodeDataUrl(logo);
            }
        } catch (Exception e) {
            // a logo that cannot be decoded yields no bitmap
        }
        return null;
    }

    @Override
    public String getBorderColor() {
        return borderColor;
    }

    @Override
    public String getVoiceCaptchaParams() {
        return voiceCaptchaParams;
    }

    @Override
    public String getVoiceCaptchaText() {
        return voiceCaptchaText;
    }

    @Override
    public int getVideoLengthSeconds() {
        return videoLengthSeconds;
    }
}
