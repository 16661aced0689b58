/*
 * Contract for a liveness check. Camera frames go to process, which defaults to rotation 270 and
 * NV21, and camera failures go to onCameraError. The motion captcha reports through the callback.
 */
package co.dalvevel.sdk.shenas.model.liveness

import android.graphics.ImageFormat
import androidx.fragment.app.Fragment

abstract class LivenessController {
    internal abstract fun process(
        data: ByteArray?,
        width: Int,
        height: Int,
        rotation: Int = 270,
        imageFormat: Int = ImageFormat.NV21
    )

    internal abstract fun onCameraError(exception: Exception)

    abstract val motionCaptchaFragment: Fragment

    abstract fun setCallback(callback: MotionCaptchaCallback)

    abstract fun removeCallback()

    abstract fun startMotionCaptcha()

    abstract fun cancelMotionCaptcha()
}
