/*
 * Shows a front-camera preview and feeds every preview frame, with its size and rotation, to
 * livenessController.process. Camera errors go to the same controller, and destroying the view
 * cancels the motion captcha. The controller is set from outside and may be null, in which case
 * frames and errors are dropped.
 */
package app.liveness

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import co.dalvevel.sdk.shenas.model.liveness.LivenessController
import com.otaliastudios.cameraview.CameraException
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.controls.Audio
import com.otaliastudios.cameraview.controls.Facing
import com.otaliastudios.cameraview.controls.Flash
import com.otaliastudios.cameraview.controls.Mode
import com.otaliastudios.cameraview.frame.Frame

class MotionCaptchaFragment : Fragment() {

    /**
     * Set by the host before the view starts; while null, frames and errors are ignored.
     */
    var livenessController: LivenessController? = null

    private fun onCaptureResult(result: Frame) {
        livenessController?.process(
            result.getData<ByteArray>(),
            result.getSize().getWidth(),
            result.getSize().getHeight(),
            result.getRotation()
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return createCameraView(context = requireContext())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels the captcha once the view is gone, so the controller stops waiting for more
        // frames.
        livenessController?.cancelMotionCaptcha()
    }

    /**
     * Reads viewLifecycleOwner, so it may only be called from onCreateView or later, while a view
     * lifecycle exists.
     */
    fun createCameraView(context: Context): CameraView {
        val cameraView = CameraView(context)
        cameraView.facing = Facing.FRONT
        cameraView.mode = Mode.PICTURE
        cameraView.audio = Audio.OFF
        cameraView.flash = Flash.OFF
        cameraView.useDeviceOrientation = false
        // The view will not ask for camera permission itself, so the host must already hold it.
        cameraView.setRequestPermissions(false)
        cameraView.addFrameProcessor { result -> onCaptureResult(result) }
        // The fragment's view lifecycle opens and closes the camera, so no manual open or close
        // calls are needed.
        cameraView.setLifecycleOwner(viewLifecycleOwner)
        cameraView.addCameraListener(object : CameraListener() {
            override fun onCameraError(exception: CameraException) {
                livenessController?.onCameraError(exception)
            }
        })
        return cameraView
    }

}
