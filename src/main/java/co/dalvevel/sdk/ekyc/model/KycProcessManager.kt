/*
 * Declares the steps of an eKYC session: starting it, capturing card, signature and liveness
 * images, uploading the video, validating and querying the result. The network steps are suspend
 * functions that return a NetworkResponse.
 */
package co.dalvevel.sdk.ekyc.model

import android.graphics.Bitmap
import co.dalvevel.sdk.ekyc.io.network.model.NetworkResponse
import co.dalvevel.sdk.ekyc.io.network.model.ProgressRequestListener
import java.io.File

interface KycProcessManager {
    /**
     * The last three parameters default to null, so callers pass only the details they have.
     */
    suspend fun fullValidate(
        nationalCode: String,
        birthDate: String,
        cardSerial: String? = null,
        cardNumber: String? = null,
        iban: String? = null
    ): NetworkResponse<Validate>

    fun getCaptchaPhrases(): Array<String>

    fun getVideoFile(): File

    suspend fun inquiry(): NetworkResponse<Inquiry>

    fun isLivenessDone(): Boolean

    /**
     * reset clears the whole session state, while resetLiveness undoes only the liveness capture.
     */
    fun reset()

    fun resetLiveness()

    suspend fun setBackCard(bitmap: Bitmap): NetworkResponse<File>

    suspend fun setFrontCard(bitmap: Bitmap): NetworkResponse<File>

    /**
     * The result is nullable here, so an implementation may report that no file was stored.
     */
    fun setLivenessFrame(bitmap: Bitmap): File?

    fun setSign(bitmap: Bitmap)

    suspend fun start(mobile: String, nationalCode: String, type: EkycType): NetworkResponse<KycStart>

    suspend fun upload(listener: ProgressRequestListener): NetworkResponse<Any>

    suspend fun validationWithCard(listener: ProgressRequestListener): NetworkResponse<Validation>

    suspend fun validationWithoutCard(listener: ProgressRequestListener): NetworkResponse<Validation>
}
