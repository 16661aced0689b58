/*
 * Records a short front-camera video while showing the voice captcha as the title. setupViews runs
 * once per fragment instance and wires the embedded CameraController: a recording-started callback
 * that starts a countdown, a video-taken callback that opens review, video mode, the front lens
 * and CameraConfigurator. Tapping the button records into the view model's capture file and
 * disables the button. The countdown shows the seconds left and calls destroy on the camera after
 * ten seconds, and onDestroyView cancels it.
 */
package co.dalvevel.izmb.ui.kyc.step.video;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import app.binding2.CardGuidelineBinding;
import app.camera.CameraController;
import app.common.KycViewModel;
import app.helpers.ResponseHandler;

import co.dalvevel.izmb.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import screen.BaseFragment;

@SuppressLint("NonConstantResourceId")
public final class VideoCaptureFragment extends BaseFragment {
    private KycViewModel viewModel;
    public ResponseHandler responseHandler;
    private CardGuidelineBinding binding;
    private CountDownTimer countDownTimer;

    public VideoCaptureFragment() {
        super(R.layout.card_guideline);
    }

    /**
     * Looks up the camera child fragment by id; it may be null, and each caller checks for that
     * before use.
     */
    private final CameraController findCameraFragment() {
        return (CameraController) getChildFragmentManager().findFragmentById(R.id.cameraFragment);
    }

    private final void setupViews() {
        viewModel = new ViewModelProvider(requireActivity()).get(KycViewModel.class);
        binding.actionButton.setText(R.string.record);
        binding.actionButton.setOnClickListener(this::onRecordClicked);
        binding.titleText.setText(viewModel.getVoiceCaptcha());
        binding.subtitleText.setGravity(Gravity.CENTER);
        CameraController cameraFragment = findCameraFragment();
        if (cameraFragment != null) {
            final class CountdownStarter extends Lambda implements Function0 {
                public final void start() {
                    onCaptureStarted();
                }

                @Override
                public Object invoke() {
                    start();
                    return Unit.INSTANCE;
                }

                CountdownStarter() {
                    super(0);
                }
            }
            // The callback given to runWhenRecordingStarts starts the ten-second countdown.
            cameraFragment.runWhenRecordingStarts(new CountdownStarter());
            final class ReviewOpener extends Lambda implements Function0 {
                public final void open() {
                    // Hides the countdown and re-enables the button before leaving, so the screen
                    // is ready to record again if the user comes back.
                    VideoCaptureFragment.this.binding.detailText.setVisibility(View.INVISIBLE);
                    VideoCaptureFragment.this.binding.actionButton.setEnabled(true);
                    Navigation.findNavController(requireActivity(), R.id.nav_host)
                            .navigate(R.id.action_cardCaptureFragment_to_videoReviewFragment);
                }

                @Override
                public Object invoke() {
                    open();
                    return Unit.INSTANCE;
                }

                ReviewOpener() {
                    super(0);
                }
            }
            // Both callbacks are registered before the camera is put in video mode on its front lens.
            cameraFragment.runWhenVideoTaken(new ReviewOpener());
            cameraFragment.useVideoMode();
            cameraFragment.useFrontCamera();
            // The controller gets CameraConfigurator as its view listener, which applies the
            // 1,200,000 video bit rate to the CameraView it is given.
            cameraFragment.setViewListener(CameraConfigurator.INSTANCE);
        }
    }

    private void onRecordClicked(View view) {
        startRecording();
    }

    private final void startRecording() {
        CameraController camera = findCameraFragment();
        if (camera != null) {
            // Records into the same file that the review step later plays back.
            camera.takeVideo(viewModel.getCaptureFile());
        }

        // Disabling the button stops a second takeVideo while one recording runs; ReviewOpener
        // turns it back on.
        binding.actionButton.setEnabled(false);
        binding.detailText.setVisibility(View.VISIBLE);
    }

    private void onCaptureStarted() {
        startCountdownTimer();
    }

    // Shows the remaining seconds and ends the capture after ten seconds.
    private void startCountdownTimer() {
        countDownTimer = new CountDownTimer(10000L, 1000L) {
            @Override
            public void onTick(long millisLeft) {
                // Adding one shifts the display from 9..0 to 10..1: with 9,400 ms left it shows
                // 10, and with 400 ms left it shows 1.
                long secondsLeft = millisLeft / 1000 + 1;
                binding.detailText.setText(String.valueOf(secondsLeft));
            }

            @Override
            public void onFinish() {
                CameraController camera = findCameraFragment();
                if (camera != null) {
                    // Stopping the camera's video is what ends the capture when the ten seconds run out.
                    camera.destroy();
                }
            }
        };
        countDownTimer.start();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is kept after the view is destroyed, so setupViews and its camera callbacks
        // run only on the first call, and later calls return the same root.
        if (binding == null) {
            binding = CardGuidelineBinding.inflate(inflater, container, false);
            setupViews();
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The timer exists only after recording has started; cancelling it keeps onTick and
        // onFinish from running after the view is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
