/*
 * Drives the front-of-card capture step. The action button asks the child camera fragment to take
 * a picture, and the camera's listener sends each picture result to the shared KycViewModel for
 * upload. The view model's front-capture state controls the status text and the button. On success
 * it removes the camera and moves on to the back-card step. The binding is created once and
 * reused, and the view model is observed from onViewCreated with the view lifecycle owner.
 */
package co.dalvevel.izmb.ui.kyc.step.card;

import screen.BaseFragment;

import app.common.KycViewModel;
import app.helpers.ResponseHandler;
import app.di.InjectableFragment;
import app.camera.CameraController;
import app.binding2.CardFragmentBinding;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import javax.inject.Inject;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.sdk.shenas.model.verify.NationalCard;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public class FrontCardCaptureFragment extends BaseFragment implements InjectableFragment {
    private CardFragmentBinding binding;
    private KycViewModel viewModel;
    /**
     * Holds the finished response already acted on. LiveData hands its latest value to each new
     * observer, and comparing by identity stops that same result from navigating a second time.
     */
    private LiveResponse<NationalCard> handledCard;
    /**
     * A single Runnable instance, so a hide that is already scheduled can be cancelled by
     * reference.
     */
    private final Runnable hideTask = this::hideStatus;

    @Inject
    public ResponseHandler responseHandler;

    private CameraController findCameraFragment() {
        // Null if the layout holds no camera child. Callers guard against that.
        return (CameraController) getChildFragmentManager().findFragmentById(R.id.nav_main_camera_fragment);
    }

    private void setupUi() {
        CameraController cameraFragment = findCameraFragment();
        showMessage(R.string.verify_card_front_hint);

        binding.titleText.setText(R.string.verify_card_front_hint);
        binding.actionButton.setText(R.string.action_capture_front);
        binding.actionButton.setOnClickListener(view -> {
            // Blocks repeat taps while a capture is pending. The button is enabled again by a
            // non-picture camera event or by a finished upload result.
            view.setEnabled(false);
            if (cameraFragment != null) {
                cameraFragment.takePicture();
            }
        });

        if (cameraFragment != null) {
            // The Kotlin Function1 contract is met by invoke, which calls onEvent and returns
            // Unit.
            cameraFragment.setEventListener(new Function1() {
                public final void onEvent(Object it) {
                    if (it instanceof com.otaliastudios.cameraview.PictureResult) {
                        viewModel.uploadFrontCapture((com.otaliastudios.cameraview.PictureResult) it);
                    } else {
                        binding.actionButton.setEnabled(true);
                    }
                }

                @Override
                public Object invoke(Object event) {
                    this.onEvent(event);
                    return Unit.INSTANCE;
                }
            });
        }
    }

    private void onCardResult(LiveResponse<NationalCard> card) {
        // Progress updates always pass. A finished response passes only when it is a different
        // object from handledCard.
        if (!card.isInProgress() && card == handledCard) {
            return;
        }
        if (card.isInProgress()) {
            // The duration of -1 schedules no hide, so the upload message stays until the finished
            // result hides it.
            showMessageFor(R.string.uploading_images, -1L);
        } else {
            handledCard = card;
            binding.actionButton.setEnabled(true);
            hideStatus();
            // On success the callback removes the camera child and then navigates to the back-card
            // capture step.
            responseHandler.handleResponse(requireContext(), it -> {
                Fragment cameraFragment = getChildFragmentManager().findFragmentById(R.id.nav_main_camera_fragment);
                if (cameraFragment != null) {
                    // Close the camera.
                    getChildFragmentManager().beginTransaction().remove(cameraFragment).commit();
                }
                Navigation.findNavController(requireActivity(), R.id.nav_host).navigate(R.id.back_card_photo_step_fragment);
            }, card);
        }
    }

    private void hideStatus() {
        binding.detailText.setVisibility(View.GONE);
    }

    private void showMessage(int res) {
        showMessageFor(res, 2000L);
    }

    private void showMessageFor(int res, long time) {
        // A hide scheduled earlier is removed before the new text is shown, so the 2000 ms timer
        // of the first hint cannot hide a later message before its own time.
        binding.detailText.post(() -> {
            Handler handler = binding.detailText.getHandler();
            if (handler != null) {
                handler.removeCallbacks(hideTask);
            }
            binding.detailText.setText(getString(res));
            binding.detailText.setVisibility(View.VISIBLE);
            // A negative time keeps the message shown.
            if (time >= 0) {
                binding.detailText.postDelayed(hideTask, time);
            }
        });
    }

    private void observeViewModel() {
        // Called without a factory, so it returns the KycViewModel that KYCActivity already
        // created in the activity's store.
        viewModel = new ViewModelProvider(requireActivity()).get(KycViewModel.class);
        viewModel.getFrontCapture().observe(getViewLifecycleOwner(), this::onCardResult);
    }


    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {

        // Inflation and setupUi happen only on the first call. A recreated view reuses the
        // existing binding.
        if (binding == null) {
            CardFragmentBinding created = CardFragmentBinding.inflate(getLayoutInflater(), container, false);
            binding = created;
            setupUi();
        }

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        observeViewModel();
    }
}
