package co.dalvevel.sdk.shenas.internal.data.network.model.start

import com.google.gson.annotations.SerializedName

import android.graphics.Bitmap

import app.liveness.BitmapUtils

import co.dalvevel.sdk.shenas.model.start.Metadata

/**
 * The videLengthSeconds annotation must match the JSON key spelling exactly, or the video length
 * will not be read.
 */
internal data class MetadataImpl(
    override val borderColor: String,
    override val voiceCaptchaParams: String,
    override val voiceCaptchaText: String,
    val logo: String?,

    val kycCondition: KycConditionData,

    @SerializedName("videLengthSeconds")
    override val videoLengthSeconds: Int,

    override val videoSizeMb: Double,
    override val appName: String,
) : Metadata {

    // Null when there is no logo or it cannot be decoded
    override val bitmapLogo: Bitmap?
        get() {
            // The logo is decoded again on every read; nothing is cached.
            return try {
                logo?.let { BitmapUtils.decodeDataUrl(it) }
            }catch (ex: Exception){
                // A failed decode leaves only the logo missing, not the metadata.
                null
            }
        }
}
