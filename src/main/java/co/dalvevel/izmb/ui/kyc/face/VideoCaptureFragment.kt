/*
 * Records a ten-second front-camera video with audio for face verification, hands it to the shared
 * KycViewModel, and routes the user by the result. The capture button starts recording into the
 * view model's video file and starts a countdown. When the countdown ends, the camera is stopped
 * and closed, and the button is rebound to submit. A successful validation either starts an
 * inquiry or navigates to the reference flow. The inquiry outcome then navigates on, shows an
 * error that finishes the activity, or offers a retry. One progress dialog serves both requests
 * and is driven by upload progress and a slow animator.
 */
package co.dalvevel.izmb.ui.kyc.face

import android.animation.ValueAnimator
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation.findNavController
import co.dalvevel.faraznative.R
import co.dalvevel.izmb.ViewIds
import app.di.InjectableFragment
import co.dalvevel.izmb.ui.kyc.KycViewModel
import co.dalvevel.izmb.widget.ErrorDialog
import co.dalvevel.izmb.widget.HorizontalProgressDialog
import co.dalvevel.izmb.widget.InfoDialog
import co.dalvevel.izmb.widget.RetryDialog
import co.dalvevel.sdk.ekyc.io.network.model.NetworkResponse
import co.dalvevel.sdk.ekyc.model.EkycType
import co.dalvevel.sdk.ekyc.model.Inquiry
import co.dalvevel.sdk.ekyc.model.Validation
import com.google.android.material.textview.MaterialTextView
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.VideoResult
import com.otaliastudios.cameraview.controls.Audio
import com.otaliastudios.cameraview.controls.Facing
import com.otaliastudios.cameraview.controls.Mode
import javax.inject.Inject

class VideoCaptureFragment : Fragment(), InjectableFragment {

    @Inject
    lateinit var factory: ViewModelProvider.Factory
    private lateinit var kycViewModel: KycViewModel

    private var progressDialog: HorizontalProgressDialog? = null
    private var countDownTimer: CountDownTimer? = null
    private var progressAnimator: ValueAnimator? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Scoped to the activity, so this fragment shares captcha words, the video file and the
        // response LiveData with the other KYC screens; the injected factory must already be set
        // here.
        kycViewModel = ViewModelProvider(requireActivity(), factory).get(KycViewModel::class.java)
        kycViewModel.setTitle(R.string.kyc_video_capture)
        return inflater.inflate(R.layout.fragment_face_video, container, false)
    }

    /**
     * Stops the countdown and the animator so their callbacks, which use view!! and the dialog, no
     * longer fire once the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
        progressAnimator?.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views and the dialog are built first, so progressDialog exists before any observed
        // response is handled.
        setupViews()
        observeViewModel()
    }

    /**
     * Also serves as the retry action of the inquiry failure dialog, which restarts the animation
     * from zero.
     */
    private fun startInquiry() {
        showProgressAnimation(R.string.kyc_attempt_to_inquiry)
        kycViewModel.requestInquiry()
    }

    /**
     * Shows the dialog with its validation message; progress then comes from the upload-progress
     * observer rather than the animator.
     */
    private fun submitVideo() {
        progressDialog?.show()
        kycViewModel.validateVideo()
    }

    private fun setupViews() {
        progressDialog = HorizontalProgressDialog.newInstance(requireContext(), getString(R.string.kyc_attempt_to_validation))
        view?.apply {
            findViewById<AppCompatButton>(ViewIds.capture)?.apply {
                setText(R.string.capture_face_video)
                setOnClickListener {
                    startRecording()
                }
            }

            showCaptchaPrompt()

            findViewById<MaterialTextView>(ViewIds.recTv).apply {
                gravity = Gravity.CENTER
                // Delayed 500 ms so the info dialog appears after the screen has been laid out.
                postDelayed({
                    InfoDialog.newInstance(getString(R.string.kyc_video_capture_dialog))
                            .show(parentFragmentManager, "CardInfoDialog")
                }, 500)
            }

            findViewById<CameraView>(ViewIds.camera)?.apply {
                facing = Facing.FRONT
                mode = Mode.VIDEO
                audio = Audio.ON
                // Bit rate in bits per second, set before recording starts.
                videoBitRate = 1_000_000
                // Ties opening and closing of the camera to the view lifecycle.
                setLifecycleOwner(viewLifecycleOwner)
                addCameraListener(object : CameraListener() {
                    // Submits as soon as the camera reports the finished recording, which follows
                    // the stopVideo call in the countdown's onFinish.
                    override fun onVideoTaken(result: VideoResult) {
                        super.onVideoTaken(result)
                        submitVideo()
                    }
                })
            }
        }
    }

    /**
     * Null or still-waiting responses are ignored. Only a finished response dismisses the dialog
     * and picks one of three outcomes: navigation, an error dialog, or a retry dialog.
     */
    private fun handleInquiryResponse(response: NetworkResponse<Inquiry?>?) {
        if (response != null && !response.isWaiting()) {
            progressDialog?.dismiss()
            if (response.isSuccessful()) {
                if (kycViewModel.isVerified()) {
                    // Setting 100 makes the animator's listener cancel itself on its next update.
                    progressDialog?.setProgress(100)
                    findNavController(requireActivity(), R.id.navHost).navigate(R.id.action_full_validate_with_card)
                } else {
                    // The message depends on isFaceMismatch; either way, closing the dialog
                    // finishes the activity, so this path cannot be retried from this screen.
                    val dialog = ErrorDialog
                            .newInstance(
                                    if (kycViewModel.isFaceMismatch()) "تصویر چهره شما با عکس کارت ملی مطابقت ندارد."
                                    else "اطلاعات شما در سامانه احراز هویت تایید نشد، لطفا بررسی و مجددا اقدام کنید.")
                    dialog.setOnCloseListener {
                        requireActivity().finish()
                    }
                    dialog.show(parentFragmentManager, "ErrorDialog")
                }
            } else {
                // The retry action runs startInquiry again, and the cancel action finishes the
                // activity.
                RetryDialog.newInstance("خطا در  ارسال اطلاعات",
                        { startInquiry() },
                        { requireActivity().finish() })
                        .show(parentFragmentManager, "RetryDialog")
            }
        }
    }

    /**
     * Success and failure are checked separately, so a response reporting neither only dismisses
     * the dialog.
     */
    private fun handleValidationResponse(response: NetworkResponse<Validation?>?) {
        if (response != null && !response.isWaiting()) {
            progressDialog?.dismiss()
            if (response.isSuccessful()) {
                progressDialog?.setProgress(100)
                // For the card flow, video validation is followed by an inquiry; every other
                // EkycType goes straight to the reference-validation destination.
                if (kycViewModel.getEkycType() == EkycType.WithCard) {
                    startInquiry()
                } else {
                    findNavController(requireActivity(), R.id.navHost).navigate(R.id.action_full_validate_with_reference)
                }
            }
            if (response.isFailed()) {
                progressDialog?.dismiss()
                RetryDialog
                        .newInstance("خطا در  ارسال اطلاعات", { submitVideo() }, { requireActivity().finish() })
                        .show(parentFragmentManager, "RetryDialog")
            }

        }
    }

    /**
     * Expects at least three captcha words; a shorter list throws IndexOutOfBoundsException when
     * the prompt is formatted.
     */
    private fun showCaptchaPrompt() {
        val captchaPrompt = kycViewModel.getCaptchaWords()
        requireView()
                .findViewById<TextView>(R.id.tvCaptcha)
                .text = getString(R.string.prompt_face_capture,
                captchaPrompt[0], captchaPrompt[1], captchaPrompt[2])
    }

    private fun showProgressAnimation(res: Int) {
        progressDialog?.show()
        progressDialog?.setProgress(0)
        progressDialog?.setMessage(res)

        // Advances the progress up to 99% until a response sets it to 100
        progressAnimator?.cancel()
        // Climbs linearly from 0 to 99 over 99 seconds, one percent per second; for example, it
        // shows 30 after 30 seconds unless a response sets 100 first.
        progressAnimator = ValueAnimator.ofInt(0, 99).apply {
            duration = 1000 * 99L
            addUpdateListener {
                if (progressDialog?.getProgress() == 100) {
                    cancel()
                } else
                    progressDialog?.setProgress(it.animatedValue as Int)
            }
            interpolator = LinearInterpolator()
            start()
        }
    }

    private fun startRecording() {
        // Records into the file supplied by the view model, which validateVideo later reads.
        view!!.findViewById<CameraView>(ViewIds.camera).takeVideo(kycViewModel.getVideoFile())
        // The button stays disabled until the countdown finishes, which prevents a second
        // recording from starting.
        view!!.findViewById<AppCompatButton>(ViewIds.capture).isEnabled = false
        view!!.findViewById<TextView>(ViewIds.tvTimer).visibility = View.VISIBLE
        startCountdown()
    }

    private fun startCountdown() {
        // Runs for 10,000 ms and ticks every 1,000 ms, so the recording length is set by this
        // timer.
        countDownTimer = object : CountDownTimer(10000, 1000) {
            override fun onFinish() {
                view!!.findViewById<TextView>(ViewIds.tvTimer).visibility = View.INVISIBLE
                view!!.findViewById<AppCompatButton>(ViewIds.capture).apply {
                    isEnabled = true
                    setText(R.string.accept)
                    setOnClickListener {
                        submitVideo()
                    }
                }
                // stopVideo ends the recording, which leads to onVideoTaken; close then releases
                // the camera.
                view!!.findViewById<CameraView>(ViewIds.camera).apply {
                    visibility = View.INVISIBLE
                    stopVideo()
                    close()
                }
            }

            override fun onTick(millisUntilFinished: Long) {
                // Adding 1 makes the display count from 10 down to 1 instead of 9 down to 0. For
                // example, 9,998 ms gives 9 + 1 = 10, and 400 ms gives 0 + 1 = 1.
                view!!.findViewById<TextView>(ViewIds.tvTimer).text = ((millisUntilFinished / 1000.toLong()) + 1L).toString()
            }
        }
        countDownTimer?.start()
    }

    private fun observeViewModel() {
        kycViewModel.getInquiryResponse().observe(viewLifecycleOwner) {
            handleInquiryResponse(it)
        }
        kycViewModel.getValidationResponse().observe(viewLifecycleOwner) {
            handleValidationResponse(it)
        }
        // A null upload progress is shown as 0.
        kycViewModel.getUploadProgress().observe(viewLifecycleOwner) { i ->
            progressDialog?.setProgress(i ?: 0)
        }
    }

}
