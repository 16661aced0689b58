/*
 * Runs the eKYC flow on the device. It keeps the session ids returned by the server and stores the
 * card, signature, liveness and video images as files in a per-process cache folder. It then sends
 * them through the repository. start must run first: it sets mobile and processId, moves saveDir
 * into cacheDir/ekyc/<processId> and picks the captcha phrases. The setters then write files, and
 * upload and the validation calls read them back. A successful validation stores requestId, which
 * fullValidate and inquiry send. reset clears the ids and phrases but leaves saveDir and the files
 * in place.
 */
package co.dalvevel.sdk.ekyc.model

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import co.dalvevel.sdk.ekyc.di.AppServiceLocator
import co.dalvevel.sdk.ekyc.di.DetectorServiceLocator
import co.dalvevel.sdk.ekyc.io.network.model.NetworkResponse
import co.dalvevel.sdk.ekyc.io.network.model.ProgressRequestListener
import co.dalvevel.sdk.ekyc.io.network.model.asFailureOfAnotherType
import co.dalvevel.sdk.ekyc.io.utils.compressImage
import co.dalvevel.sdk.ekyc.io.utils.cropCard
import co.dalvevel.sdk.ekyc.io.utils.getFrameAt
import co.dalvevel.sdk.ekyc.io.utils.isNull
import co.dalvevel.sdk.ekyc.io.utils.normalize
import co.dalvevel.sdk.ekyc.io.utils.toBase64
import co.dalvevel.sdk.ekyc.utils.saveJpeg
import co.dalvevel.sdk.ekyc.utils.scale
import java.io.File

internal class KycProcessManagerImpl(
    private val context: Context
) : KycProcessManager {
    /**
     * The repository and both card detectors are fetched from the service locators once, when the
     * object is built.
     */
    private val kycRepository = AppServiceLocator.getKycRepository()
    private val frontCardDetector = DetectorServiceLocator.getFrontCardDetector()
    private val rearCardDetector = DetectorServiceLocator.getRearCardDetector()

    /**
     * Files are saved here until a successful start moves saveDir into a per-process folder below
     * it.
     */
    private val cacheDir = context.cacheDir.absoluteFile.absolutePath
    private var saveDir = cacheDir

    /**
     * Creates the cacheDir/ekyc folder if it does not exist yet.
     */
    init {
        val saveFile = File("$cacheDir/ekyc")
        if (!saveFile.exists()) {
            saveFile.mkdirs()
        }
    }

    /**
     * mobile and processId are set by a successful start, and captchaPhrases by start. requestId
     * is set by a successful validation call, and reset sets all four back to null.
     */
    var processId: String? = null
    var mobile: String? = null
    var requestId: String? = null
    var captchaPhrases: List<String>? = null

    /**
     * Counts failed server card detections in a row. It is shared by the front and back sides,
     * sent with each request and set back to 0 after a success.
     */
    private var retry = 0

    /**
     * These paths are rebuilt on every read, so they follow saveDir after start changes it.
     */
    private val frontCard: File
        get() = File("$saveDir/$NAME_CARD_FRONT.jpeg")

    private val backCard: File
        get() = File("$saveDir/$NAME_CARD_REAR.jpeg")

    /**
     * Decodes sign.jpeg written by setSign and returns it as Base64 at SIGN_QUALITY. It returns
     * null when the file cannot be decoded, for example before any signature was set.
     */
    private val base64Sign: String?
        get() {
            val bitmapSign = BitmapFactory.decodeFile("$saveDir/sign.jpeg")
            if (bitmapSign.isNull()) {
                return null
            }
            return bitmapSign.toBase64(SIGN_QUALITY)
        }

    /**
     * Returns null when there is no video file, so the video frames are optional for every caller.
     */
    private fun extractVideoFrame(frameNumber: Long): Bitmap? {
        val videoFile = getVideoFile()
        if (videoFile.exists() && videoFile.isFile) {
            return videoFile.getFrameAt(
                frameNumber
            )
        }
        return null
    }

    private val livenessFrame: File
        get() = File("$saveDir/frame1.jpeg")

    /**
     * Each read extracts the frame again and rewrites frame2.jpeg. It is null when the video is
     * missing or no frame comes back.
     */
    private val videoFrameFile: File?
        get() {
            val thirdFrame = extractVideoFrame(3)
            return thirdFrame?.run {
                saveJpeg(saveDir, "frame2")
            }
        }

    /**
     * Works like videoFrameFile, but passes 7 to getFrameAt and writes frame3.jpeg.
     */
    private val secondVideoFrameFile: File?
        get() {
            val sevenFrame = extractVideoFrame(7)
            return sevenFrame?.run {
                saveJpeg(saveDir, "frame3")
            }
        }

    /**
     * Only the first liveness frame is kept. While frame1.jpeg exists, later bitmaps are ignored
     * and the stored file is returned, until resetLiveness deletes it.
     */
    override fun setLivenessFrame(bitmap: Bitmap): File {
        val file = File(saveDir, "frame1.jpeg")
        if (!file.exists()) {
            return bitmap.saveJpeg(saveDir, "frame1", 70)
        }
        return file
    }

    override suspend fun fullValidate(
        nationalCode: String,
        birthDate: String,
        cardSerial: String?,
        cardNumber: String?,
        iban: String?
    ): NetworkResponse<Validate> {
        // Validates with the card details when both are given, otherwise with the IBAN
        if (!cardSerial.isNullOrEmpty() && !cardNumber.isNullOrEmpty()) {
            return kycRepository.e(
                processId,
                mobile,
                requestId,
                birthDate,
                cardSerial,
                cardNumber,
                nationalCode,
                base64Sign
            )
        } else if (!iban.isNullOrEmpty()) {
            return kycRepository.f(
                processId,
                mobile,
                requestId,
                birthDate,
                iban,
                nationalCode,
                base64Sign
            )
        }
        // Reached when neither the card pair nor a non-empty IBAN was given. A plain Exception is
        // thrown here, not a failed NetworkResponse.
        throw Exception()
    }

    /**
     * Returns an empty array before start has picked phrases or after reset.
     */
    override fun getCaptchaPhrases(): Array<String> =
        captchaPhrases?.toTypedArray() ?: arrayOf()

    override fun getVideoFile(): File =
        File("$saveDir/video.mp4")

    override suspend fun inquiry(): NetworkResponse<Inquiry> {
        return kycRepository.a(mobile, processId, requestId)
    }

    override fun isLivenessDone(): Boolean {
        // Only frame1.jpeg is checked; the video and the frames taken from it are not.
        return livenessFrame.exists()
    }

    override fun reset() {
        mobile = null
        processId = null
        requestId = null
        captchaPhrases = null
    }

    override fun resetLiveness() {
        livenessFrame.delete()
        // Both frame getters extract from the video before deleting, so the video has to be
        // deleted after them.
        secondVideoFrameFile?.delete()
        videoFrameFile?.delete()
        getVideoFile().delete()
    }

    /**
     * The on-device detector runs first. Only when it returns null is the scaled copy sent to the
     * repository, together with the current retry count.
     */
    override suspend fun setBackCard(bitmap: Bitmap): NetworkResponse<File> {
        val bitmapCard = bitmap.normalize()
        val bitmapDetected = rearCardDetector.a(bitmapCard)
        if (bitmapDetected != null) {
            return NetworkResponse.successful(
                bitmapDetected.saveJpeg(
                    saveDir,
                    "$NAME_CARD_REAR",
                    QUALITY_CARD
                )
            )
        } else {
            // The card was not found on the device, so the server detects it on a scaled copy
            val scaledBitmap =
                bitmapCard.scale(
                    SCALE_BACK,
                    SCALE_BACK
                ).saveJpeg(saveDir, "BACK_CENTER_CROP_SCALED", QUALITY_SCALED_CARD)
            // false sits in the position where setFrontCard passes true.
            val response = kycRepository.c(processId, mobile, false, retry, scaledBitmap)
            return if (response.isSuccessful()) {
                val result = response.getData()
                retry = 0
                // The crop is taken from the full normalized bitmap, with SCALE_BACK passed along.
                // It is saved under the same name as an on-device detection.
                NetworkResponse.successful(
                    bitmapCard.cropCard(
                        result,
                        SCALE_BACK.toDouble()
                    ).saveJpeg(
                        saveDir,
                        "$NAME_CARD_REAR",
                        QUALITY_CARD
                    )
                )
            } else {
                // A failure raises retry, so the next attempt on either side sends the higher
                // count.
                retry++
                return response.asFailureOfAnotherType()
            }
        }
    }

    /**
     * Follows the same flow as setBackCard, but uses the front detector, SCALE_FRONT (1080) and
     * true as the side flag.
     */
    override suspend fun setFrontCard(bitmap: Bitmap): NetworkResponse<File> {
        val bitmapCard = bitmap.normalize()
        val bitmapDetected = frontCardDetector.a(bitmapCard)
        if (bitmapDetected != null) {
            return NetworkResponse.successful(
                bitmapDetected.saveJpeg(
                    saveDir,
                    "$NAME_CARD_FRONT",
                    QUALITY_CARD
                )
            )
        } else {
            // The card was not found on the device, so the server detects it on a scaled copy
            val scaledBitmap =
                bitmapCard.scale(
                    SCALE_FRONT,
                    SCALE_FRONT
                ).saveJpeg(saveDir, "FRONT_CENTER_CROP_SCALED", QUALITY_SCALED_CARD)
            val response = kycRepository.c(processId, mobile, true, retry, scaledBitmap)
            return if (response.isSuccessful()) {
                val boundingBoxes = response.getData()
                retry = 0
                NetworkResponse.successful(
                    bitmapCard.cropCard(
                        boundingBoxes,
                        SCALE_FRONT.toDouble()
                    ).saveJpeg(
                        saveDir,
                        "$NAME_CARD_FRONT",
                        QUALITY_CARD
                    )
                )
            } else {
                retry++
                return response.asFailureOfAnotherType()
            }
        }
    }

    /**
     * The signature is scaled to 256 by 256 and saved as sign.jpeg, the file that base64Sign reads
     * back.
     */
    override fun setSign(bitmap: Bitmap) {
        bitmap.scale(SIGN_SCALE, SIGN_SCALE).saveJpeg(saveDir, "sign")
    }

    override suspend fun start(
        mobile: String,
        nationalCode: String,
        type: EkycType
    ): NetworkResponse<KycStart> {
        val response = kycRepository.start(mobile, nationalCode, type)

        // A failed start leaves mobile, processId, saveDir and the phrases unchanged.
        if (response.isSuccessful()) {
            val result = response.getData()
            this.mobile = mobile
            // processId is read from the response data, so it is null here when the data is null.
            this.processId = result?.processId
            val saveFile = File("$cacheDir/ekyc/$processId")
            if (!saveFile.exists()) {
                saveFile.mkdirs()
            }
            // Every file written after this point goes into the per-process folder. Files saved
            // earlier stay in cacheDir.
            saveDir = saveFile.absolutePath
            val phrases = context.resources.getStringArray(co.dalvevel.sdk.ekyc.io.R.array.ekyc_video_captcha_phrases)
            val lis: ArrayList<String> = arrayListOf()

            // Picks three distinct random phrases
            do {
                val p = phrases.random()
                if (!lis.contains(p)) {
                    lis.add(p)
                }
            } while (lis.size in 0..2)
            captchaPhrases = lis
        }
        return response
    }

    override suspend fun upload(listener: ProgressRequestListener): NetworkResponse<Any> {
        // Appends a dash after each phrase, so [a, b, c] gives "a-b-c-". With no phrases an empty
        // string is sent.
        var phrase = ""
        captchaPhrases?.forEach {
            phrase += "${it}-"
        }
        val file = getVideoFile()
        val response = kycRepository.g(processId, file, phrase, listener)
        return response
    }

    /**
     * Reads the front card, back card and liveness files. The two video frames are null when there
     * is no video.
     */
    override suspend fun validationWithCard(listener: ProgressRequestListener): NetworkResponse<Validation> {
        val img1 = frontCard.compressImage()
        val img2 = backCard.compressImage()
        val img3 = livenessFrame.compressImage()
        val img4 = videoFrameFile?.run {
            compressImage()
        }
        val img5 = secondVideoFrameFile?.run {
            compressImage()
        }

        val response = kycRepository.b(mobile, processId, img1, img2, img3, img4, img5, listener)
        // Only a success stores requestId, which fullValidate and inquiry send afterwards.
        if (response.isSuccessful()) {
            val result = response.getData()
            requestId = result?.requestId
        }
        return response
    }

    /**
     * Works like validationWithCard but sends no card images, so the liveness frame comes first.
     */
    override suspend fun validationWithoutCard(listener: ProgressRequestListener): NetworkResponse<Validation> {
        val img1 = livenessFrame.compressImage()
        val img2 = videoFrameFile?.run {
            compressImage()
        }
        val img3 = secondVideoFrameFile?.run {
            compressImage()
        }
        val response = kycRepository.d(mobile, processId, img1, img2, img3, listener)
        if (response.isSuccessful()) {
            val result = response.getData()
            requestId = result?.requestId
        }
        return response
    }

    companion object {
        /**
         * Card images are saved at quality 90 and sent for server detection at 30. Signatures are
         * scaled to 256 and encoded at 40.
         */
        private const val QUALITY_CARD = 90
        private const val QUALITY_SCALED_CARD = 30
        private const val SCALE_FRONT = 1080
        private const val SCALE_BACK = 512
        private const val SIGN_SCALE = 256
        private const val SIGN_QUALITY = 40
        private const val NAME_CARD_FRONT = "idFrontCard"
        private const val NAME_CARD_REAR = "idBackCard"
    }

}
