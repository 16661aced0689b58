/*
 * Runs the face liveness check on the front camera. Camera frames go to a LivenessDetector created
 * in onCreate, and frames it accepts are stored in the activity-scoped KycViewModel. The
 * detector's listener callbacks switch the screen between a movement prompt with one direction
 * arrow, a countdown number and a per-movement result icon. The action button starts detection;
 * once the view model reports the check as passed, the same button navigates to video capture. A
 * failed check opens a lazily built dialog that either finishes the activity or restarts
 * detection.
 */
package co.dalvevel.izmb.ui.kyc.face;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import javax.inject.Inject;

import co.dalvevel.faraznative.R;
import app.di.InjectableFragment;
import co.dalvevel.izmb.ViewIds;
import co.dalvevel.izmb.ui.common.MyAlertDialog;
import co.dalvevel.izmb.ui.kyc.KycViewModel;
import co.dalvevel.izmb.widget.InfoDialog;

import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.frame.Frame;

import faceliveness.sdk.core.detector.LivenessDetector;
import faceliveness.sdk.core.detector.LivenessDetectorFactory;
import faceliveness.sdk.core.detector.model.Movement;
import faceliveness.sdk.core.ui.view.ViewExtensions;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * The fragment is its own LivenessDetector listener; the callbacks below only change view
 * visibility, text and images.
 */
public final class FaceCaptchaFragment extends Fragment implements InjectableFragment, LivenessDetector.Listener {

    @Inject
    public ViewModelProvider.Factory factory;

    private final Map<Integer, View> viewCache = new LinkedHashMap();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearCache();
    }


    public void clearCache() {
        viewCache.clear();
    }

    /**
     * Returns null before the view exists or when the layout lacks the id, which is why every
     * caller checks for null.
     */
    public View findCachedView(int id) {
        View resultView = viewCache.get(id);
        if (resultView == null) {
            View view = getView();
            resultView = view != null ? view.findViewById(id) : null;
            if (resultView != null) viewCache.put(id, resultView);
        }
        return resultView;
    }

    public final ViewModelProvider.Factory getFactory() {
        return factory;
    }

    /**
     * Lazy, because building the dialog calls getString, which needs an attached context that the
     * constructor does not have yet.
     */
    private final Lazy<MyAlertDialog> wrongMovementDialog;

    private final Lazy<MyAlertDialog> wrongMovementDialogProvider() {
        Lazy<MyAlertDialog> dialogLazy = LazyKt.lazy(new Function0<MyAlertDialog>() {
            @Override
            public final MyAlertDialog invoke() {
                String title = getString(R.string.warning_2);
                String message = getString(R.string.wrong_movement_message);
                String cancelText = getString(R.string.cancel);
                String resetText = getString(R.string.reset_process2);

                // The first callback finishes the activity. The second restarts detection,
                // dismisses the dialog and re-enables the button that onActionClicked disabled.
                return MyAlertDialog.create(title,
                        message,
                        cancelText,
                        resetText,
                        dialog -> {
                            exitFromDialog(FaceCaptchaFragment.this);
                            dialog.dismiss();
                        },
                        dialog -> {
                            liveness.start();
                            dialog.dismiss();
                            AppCompatButton button = (AppCompatButton) findCachedView(ViewIds.btnAccept);
                            if (button != null) button.setEnabled(true);
                        }
                );
            }
        });

        return dialogLazy;
    }

    private MyAlertDialog getWrongMovementDialog() {
        // The first call builds the dialog; later failures show the same instance again.
        return this.wrongMovementDialog.getValue();
    }


    private final void exitFromDialog(FaceCaptchaFragment this$0) {
        this$0.finishActivity();
    }

    /**
     * Created in onCreate and shared by the frame processor, the action button and the dialog's
     * restart callback.
     */
    private LivenessDetector liveness;

    /**
     * Must run after viewModel is assigned, because the frame processor it registers calls
     * viewModel.addFaceFrame.
     */
    private final void initViews() {

        TextView hintView = (TextView) this.findCachedView(ViewIds.tvHint);
        if (hintView != null) {
            hintView.setText(R.string.hint_capture_face_tilt);
        }

        AppCompatButton actionButton = (AppCompatButton) this.findCachedView(ViewIds.btnAccept);
        if (actionButton != null) {
            actionButton.setOnClickListener(view -> {
                onActionClicked(view);
            });
        }

        CameraView camera = (CameraView) this.findCachedView(ViewIds.cameraView);
        if (camera != null) {
            camera.setFacing(Facing.FRONT);
            // Binds the camera to this fragment's view lifecycle, so it opens and closes with it.
            camera.setLifecycleOwner(getViewLifecycleOwner());
            camera.addFrameProcessor(frame -> {
                onFrameReceived(frame);
            });
        }

    }

    private final void onActionClicked(View it) {
        // The button serves two purposes. Before the check passes, a click disables it and starts
        // detection; it is re-enabled in onLivenessResult or by the dialog's restart.
        if (viewModel.isLivenessPassed()) {
            NavController navController = Navigation.findNavController(requireActivity(), R.id.navHost);
            navController.navigate(R.id.action_faceCaptchaFragmentBase_to_videoCaptureFragment);
        } else {
            if (it != null) {
                it.setEnabled(false);
            }

            liveness.start();
        }


    }

    private final void onFrameReceived(Frame frame) {
        // Mask 24: the last two parameters keep their default values.
        if (LivenessDetector.DefaultImpls.processFrame$default(liveness, (byte[]) frame.getData(),
                frame.getSize().getHeight(), frame.getSize().getWidth(), 0, 0, 24, null)) {
            viewModel.addFaceFrame(frame);
        }
    }

    private final void finishActivity() {
        // Ends the whole host activity, not just this screen.
        requireActivity().finish();
    }

    @Override
    public void onMovementRequested(Movement state) {
        AppCompatTextView counterView = (AppCompatTextView) this.findCachedView(ViewIds.tvCounter);
        if (counterView != null) {
            ViewExtensions.invisible(counterView);
        }

        AppCompatImageView resultView = (AppCompatImageView) this.findCachedView(ViewIds.ivResult);
        if (resultView != null) {
            ViewExtensions.invisible(resultView);
        }

        AppCompatImageView upView = (AppCompatImageView) this.findCachedView(ViewIds.ivArrowUp);
        if (upView != null) {
            ViewExtensions.invisible(upView);
        }

        AppCompatImageView downView = (AppCompatImageView) this.findCachedView(ViewIds.ivArrowDown);
        if (downView != null) {
            ViewExtensions.invisible(downView);
        }

        AppCompatImageView leftView = (AppCompatImageView) this.findCachedView(ViewIds.ivArrowLeft);
        if (leftView != null) {
            ViewExtensions.invisible(leftView);
        }

        AppCompatImageView rightView = (AppCompatImageView) this.findCachedView(ViewIds.ivArrowRight);
        if (rightView != null) {
            ViewExtensions.invisible(rightView);
        }

        AppCompatImageView arrowView;
        // For example, ROTATE_LEFT shows only the left arrow; any other state leaves every arrow
        // hidden but still shows the direction text.
        switch (state) {
            case ROTATE_UP:
                arrowView = (AppCompatImageView) this.findCachedView(ViewIds.ivArrowUp);
                if (arrowView != null) {
                    ViewExtensions.visible(arrowView);
                }
                break;
            case ROTATE_DOWN:
                arrowView = (AppCompatImageView) this.findCachedView(ViewIds.ivArrowDown);
                if (arrowView != null) {
                    ViewExtensions.visible(arrowView);
                }
                break;
            case ROTATE_LEFT:
                arrowView = (AppCompatImageView) this.findCachedView(ViewIds.ivArrowLeft);
                if (arrowView != null) {
                    ViewExtensions.visible(arrowView);
                }
                break;
            case ROTATE_RIGHT:
                arrowView = (AppCompatImageView) this.findCachedView(ViewIds.ivArrowRight);
                if (arrowView != null) {
                    ViewExtensions.visible(arrowView);
                }
                break;
            default:
                break;
        }

        AppCompatTextView directionView = (AppCompatTextView) this.findCachedView(ViewIds.tvDirection);
        if (directionView != null) {
            ViewExtensions.visible(directionView);
        }

        TextView directionText = (AppCompatTextView) this.findCachedView(ViewIds.tvDirection);
        if (directionText != null) {
            directionText.setText(state.getMessage());
        }

    }

    @Override
    public void onCountdown(int state) {
        AppCompatTextView directionView = (AppCompatTextView) this.findCachedView(ViewIds.tvDirection);
        if (directionView != null) {
            ViewExtensions.invisible(directionView);
        }

        AppCompatImageView upView = (AppCompatImageView) this.findCachedView(ViewIds.ivArrowUp);
        if (upView != null) {
            ViewExtensions.invisible(upView);
        }

        AppCompatImageView downView = (AppCompatImageView) this.findCachedView(ViewIds.ivArrowDown);
        if (downView != null) {
            ViewExtensions.invisible(downView);
        }

        AppCompatImageView leftView = (AppCompatImageView) this.findCachedView(ViewIds.ivArrowLeft);
        if (leftView != null) {
            ViewExtensions.invisible(leftView);
        }

        AppCompatImageView rightView = (AppCompatImageView) this.findCachedView(ViewIds.ivArrowRight);
        if (rightView != null) {
            ViewExtensions.invisible(rightView);
        }

        AppCompatImageView resultView = (AppCompatImageView) this.findCachedView(ViewIds.ivResult);
        if (resultView != null) {
            ViewExtensions.invisible(resultView);
        }

        AppCompatTextView counterView = (AppCompatTextView) this.findCachedView(ViewIds.tvCounter);
        if (counterView != null) {
            ViewExtensions.visible(counterView);
        }

        TextView counterText = (AppCompatTextView) this.findCachedView(ViewIds.tvCounter);
        if (counterText != null) {
            counterText.setText(String.valueOf(state));
        }

    }

    @Override
    public void onMovementResult(boolean ok) {
        AppCompatTextView counterView = (AppCompatTextView) this.findCachedView(ViewIds.tvCounter);
        if (counterView != null) {
            ViewExtensions.invisible(counterView);
        }

        AppCompatTextView directionView = (AppCompatTextView) this.findCachedView(ViewIds.tvDirection);
        if (directionView != null) {
            ViewExtensions.invisible(directionView);
        }

        AppCompatImageView upView = (AppCompatImageView) this.findCachedView(ViewIds.ivArrowUp);
        if (upView != null) {
            ViewExtensions.invisible(upView);
        }

        AppCompatImageView downView = (AppCompatImageView) this.findCachedView(ViewIds.ivArrowDown);
        if (downView != null) {
            ViewExtensions.invisible(downView);
        }

        AppCompatImageView leftView = (AppCompatImageView) this.findCachedView(ViewIds.ivArrowLeft);
        if (leftView != null) {
            ViewExtensions.invisible(leftView);
        }

        AppCompatImageView rightView = (AppCompatImageView) this.findCachedView(ViewIds.ivArrowRight);
        if (rightView != null) {
            ViewExtensions.invisible(rightView);
        }

        AppCompatImageView resultView = (AppCompatImageView) this.findCachedView(ViewIds.ivResult);
        if (resultView != null) {
            resultView.setImageResource(ok ? R.drawable.kyc_ic_done : R.drawable.kyc_ic_clear);
        }

        resultView = (AppCompatImageView) this.findCachedView(ViewIds.ivResult);
        if (resultView != null) {
            ViewExtensions.visible(resultView);
        }

    }

    @Override
    public void onLivenessResult(boolean ok) {
        AppCompatButton button;
        AppCompatImageView resultImage;
        // On success only the label changes; the next click goes through onActionClicked, which
        // asks the view model whether liveness passed.
        if (ok) {
            button = (AppCompatButton) this.findCachedView(ViewIds.btnAccept);
            if (button != null) {
                button.setText(R.string.accept);
            }

            resultImage = (AppCompatImageView) this.findCachedView(ViewIds.ivResult);
            if (resultImage != null) {
                resultImage.setImageResource(R.drawable.kyc_ic_done);
            }
        } else {
            // A failure shows the dialog, reports the failure to the view model and marks the
            // result icon with the clear image.
            getWrongMovementDialog().show(this.getChildFragmentManager(), null);
            this.viewModel.onLivenessFailed();
            resultImage = (AppCompatImageView) this.findCachedView(ViewIds.ivResult);
            if (resultImage != null) {
                resultImage.setImageResource(R.drawable.kyc_ic_clear);
            }
        }

        // Enabled on both outcomes, because onActionClicked disabled the button when detection
        // started.
        button = (AppCompatButton) this.findCachedView(ViewIds.btnAccept);
        if (button != null) {
            button.setEnabled(true);
        }

    }

    public FaceCaptchaFragment() {
        // The layout is passed to the superclass, so no onCreateView override is needed; the
        // dialog is only wrapped in Lazy here, not built.
        super(R.layout.fragment_face_captcha);
        wrongMovementDialog = this.wrongMovementDialogProvider();
    }


    /**
     * Assigned in onViewCreated; onCreate and the constructor must not use it.
     */
    private KycViewModel viewModel;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shown once under the tag "CardInfoDialog"; a dialog restored after recreation is kept.
        if (getChildFragmentManager().findFragmentByTag("CardInfoDialog") == null) {
            InfoDialog.newInstance(getString(R.string.hint_liveness)).show(getChildFragmentManager(), "CardInfoDialog");
        }
        // Mask 15: all four parameters keep their default values.
        liveness = LivenessDetectorFactory.create$default(LivenessDetectorFactory.INSTANCE, 0, 0, 0L, 0L, 15, null);
        // The listener is set before initViews registers the frame processor, so detector
        // callbacks reach this fragment from the first frame.
        liveness.setListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Activity scope shares the stored face frames and the liveness state with the other KYC
        // screens.
        ViewModel viewModel = new ViewModelProvider(requireActivity(), getFactory()).get(KycViewModel.class);
        this.viewModel = (KycViewModel) viewModel;
        this.viewModel.setTitle(R.string.kyc_video_capture);
        initViews();
    }

}
