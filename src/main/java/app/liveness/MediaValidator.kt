/*
 * Checks identity inputs and samples still frames from a video. extractFrames splits the media
 * duration into thirds and picks a random time in each. At each time it takes a bitmap,
 * JPEG-encodes it, passes the bytes through MediaUtilsKt.md5Digest and turns the result into a
 * multipart part, so each call returns three entries. The validate methods return nothing and
 * signal a bad value only by throwing the matching ErrorCode exception.
 */
package app.liveness

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import co.dalvevel.sdk.shenas.internal.data.model.error.ErrorCode
import co.dalvevel.sdk.shenas.model.toPart
import okhttp3.MultipartBody
import kotlin.random.Random

internal object MediaValidator {

    fun extractFrames(
        mediaMetadataRetriever: MediaMetadataRetriever
    ): List<MultipartBody.Part?> {
        val duration = MediaUtilsKt.getDuration(mediaMetadataRetriever)
        return mutableListOf<MultipartBody.Part?>().apply {
            // one random frame from each third of the media
            for (i in 1..3) {
                val timeInterval =
                    Random.nextLong((i - 1) * duration / 3, i * duration / 3)
                val frameAt: Bitmap? = mediaMetadataRetriever
                    .getFrameAtTime(timeInterval * 1000)
                var frame: MultipartBody.Part? = null
                if (frameAt != null) {
                    val jpegBytes = BitmapUtils.toJpegBytes(frameAt)
                    if (jpegBytes != null) {
                        val md5Digest = MediaUtilsKt.md5Digest(jpegBytes)
                        if (md5Digest != null) {
                            frame = md5Digest.toPart("frame$i")
                        }
                    }
                }
                // A failed step still adds null, so frame i always sits at index i-1.
                add(frame)
            }
        }
    }

    fun validateBirthDate(birthDate: String?) {
        // Matches year/month/day with a four-digit year, month 1–12 and day 1–31, each with an
        // optional leading zero; days are not checked against month length.
        val regex = "\\d{4}/(0[1-9]|1[0-2]|[1-9])/(0[1-9]|1[0-9]|2[0-9]|3[0-1]|[1-9])"
        // A null birthDate becomes the text "null", which fails the match and throws.
        val matches = regex.toRegex().matches(birthDate.toString())
        if (!matches) {
            throw ErrorCode.INVALID_BIRTH_DATE.exception("$birthDate")
        }
    }

    fun validateNationalCode(nationalCode: String?) {
        // This flag holds true only for a valid code. Null or any length other than 10 fails, and
        // a non-digit makes toInt throw.
        var valid = nationalCode != null && nationalCode.length == 10
        if (valid) {
            var counter = 10
            val length = nationalCode!!.length
            var sum = 0
            for (i in 0 until length - 1) {
                // Weights run 10 down to 2 over the first nine digits; for 0012345679 the sum is
                // 112.
                sum += nationalCode[i].toString().toInt() * counter--
            }
            val checkSum = nationalCode[9].toString().toInt()
            val remainder = sum % 11
            // Remainder 0 or 1 must equal the check digit itself; otherwise the check digit is 11
            // minus it, so 112 % 11 = 2 requires 9.
            valid = if (remainder < 2) {
                checkSum == remainder
            } else {
                checkSum == (11 - remainder)
            }
        }

        if (!valid) {
            throw ErrorCode.INVALID_NATIONAL_CODE.exception("$nationalCode")
        }
    }

    fun validateRequestId(requestId: String?) {
        // Throws unless TextUtils2.isNotNullOrEmpty accepts the id.
        if (!TextUtils2.isNotNullOrEmpty(requestId)) {
            throw ErrorCode.INVALID_REQUEST_ID.exception("$requestId")
        }
    }
}
