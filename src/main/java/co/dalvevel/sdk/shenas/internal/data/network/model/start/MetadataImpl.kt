/*
 * Start metadata parsed by Gson and read through the Metadata interface, where the logo text is
 * decoded into a Bitmap only when asked for.
 */
package co.dalvevel.sdk.shenas.internal.data.network.model.start

import com.google.gson.annotations.SerializedName

import android.graphics.Bitmap

import app.liveness.BitmapUtils

import co.dalvevel.sdk.shenas.model.start.Metadata

internal data class MetadataImpl(
    @JvmField val borderColor: String,
    @JvmField val voiceCaptchaParams: String,
    @JvmField val voiceCaptchaText: String,
    val logo: String?,

    val kycCondition: KycConditionData,

    @SerializedName("videLengthSeconds")
    @JvmField val videoLengthSeconds: Int,

    @JvmField val videoSizeMb: Double,
    @JvmField val appName: String,
) : Metadata {

    // Null when there is no logo or it cannot be decoded
    override fun getBitmapLogo(): Bitmap? {
            return try {
                // The data URL is decoded again on each call, and nothing is cached.
                logo?.let { BitmapUtils.decodeDataUrl(it) }
            }catch (ex: Exception){
                null
            }
        }

    override fun getBorderColor() = borderColor
    override fun getVoiceCaptchaParams() = voiceCaptchaParams
    override fun getVoiceCaptchaText() = voiceCaptchaText
    override fun getVideoLengthSeconds() = videoLengthSeconds
    override fun getVideoSizeMb() = videoSizeMb
    override fun getAppName() = appName
}
