/*
 * Back-of-card capture screen. It shares the activity-scoped KycViewModel and hosts a child camera
 * fragment, which it drives through the CameraController interface. Tapping accept takes a
 * picture, which is handed to processBackCard. The view model's back-card result is then observed:
 * null or waiting is ignored, success navigates to the back-card preview, failure shows the error,
 * and any final result re-enables the button. Status text in tvMessage is shown through posted
 * messages that hide themselves after an optional timeout.
 */
package co.dalvevel.izmb.ui.kyc.card;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.faraznative.R;
import app.di.InjectableFragment;
import co.dalvevel.izmb.ui.kyc.KycViewModel;
import co.dalvevel.izmb.ui.kyc.camera.CameraController;
import co.dalvevel.izmb.ui.kyc.camera.CameraFragment;
import co.dalvevel.izmb.util.KycSession;
import co.dalvevel.izmb.widget.ErrorDialog;
import co.dalvevel.sdk.ekyc.io.network.model.NetworkResponse;

import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.size.Size;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class BackCardCaptureFragment extends Fragment implements InjectableFragment {

    @BindView(R.id.btnAccept)
    Button btnAccept;

    @BindView(R.id.tvMessage)
    TextView tvMessage;

    @BindView(R.id.tvHint)
    TextView tvHint;

    KycSession helper;

    /**
     * Read once in onCreate to build the view model, so a value assigned after that point is never
     * used.
     */
    ViewModelProvider.Factory viewModelFactory;

    private KycViewModel viewModel;

    private CameraController cameraController;

    /**
     * One fixed Runnable instance, so removeCallbacks in showMessage can cancel a hide that is
     * already scheduled.
     */
    private final Runnable hideMessageRunnable = this::hideMessage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(KycViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(R.layout.fragment_card_capture, container, false);
    }

    @OnClick(R.id.btnAccept)
    public void onAcceptClicked() {
        // Disabled so a second tap cannot start another capture; handleCaptureResponse enables it
        // again once a final result arrives.
        btnAccept.setEnabled(false);
        cameraController.takePicture();
    }

    @Override
    public void onViewCreated(View view, Bundle b) {
        super.onViewCreated(view, b);
        ButterKnife.bind(this, view);

        setupCameraFragment();
        showCapturePrompt();

        observeCaptureResult();
    }

    private void setupCameraFragment() {
        FragmentManager fm = getChildFragmentManager();
        CameraFragment cameraFragment = CameraFragment.Companion.newInstance();
        cameraController = cameraFragment;
        // The camera is configured and its preview started only when the camera fragment reports
        // it is ready.
        cameraFragment.setOnCameraReadyListener(this::configureCamera);
        cameraController.setOnPictureTakenListener(this::processCapturedPicture);
        FragmentTransaction trans = fm.beginTransaction();
        trans.replace(R.id.cameraContainer, cameraFragment, "fragment");
        // Allowing state loss lets the transaction commit even if the fragment state has already
        // been saved, instead of throwing.
        trans.commitAllowingStateLoss();
    }

    // Keeps 4:3 picture sizes up to 5000, largest first.
    private void configureCamera(CameraView cameraView) {
        // The selector gets the supported sizes and returns the candidates in order of preference.
        cameraView.setPictureSize((s) -> {
            List<Size> list = new ArrayList<Size>();
            for (Size size : s) {
                double ratio = size.getWidth() / (double) size.getHeight();
                if (size.getWidth() > 5000)
                    continue;

                // Example: 4000x3000 gives 4000/3000.0, which equals 4.0/3.0 and is kept;
                // 1920x1080 gives 1.777… and is dropped; 6000x4500 was already skipped because its
                // width is over 5000.
                if (ratio == 4.0 / 3.0) {
                    list.add(size);
                }
            }
            // Sorts by descending width, so 4000x3000 comes before 1600x1200.
            Collections.sort(list, (o1, o2) -> Integer.compare(o2.getWidth(), o1.getWidth()));
            return list;
        });
        cameraController.setFacing(com.otaliastudios.cameraview.controls.Facing.BACK);
        cameraController.startPreview();
    }

    private void observeCaptureResult() {
        viewModel.getBackCardResult().observe(getViewLifecycleOwner(), this::handleCaptureResponse);
    }

    private void showCapturePrompt() {
        viewModel.setTitle(R.string.ekyc_capture_card);
        showPrompt(R.string.kyc_prompt_capture_back);
        tvHint.setText(R.string.kyc_prompt_capture_back);
        btnAccept.setText(R.string.capture_back_card);
    }

    protected void processCapturedPicture(com.otaliastudios.cameraview.PictureResult picture) {
        // A timeout of -1 schedules no hide, so the processing text stays until
        // handleCaptureResponse resets it.
        postMessage(R.string.processing, -1);
        btnAccept.setEnabled(false);
        viewModel.processBackCard(picture);
    }

    protected void showPrompt(int resId) {
        postMessage(resId, 2000);
    }

    protected void postMessage(int resId, long timeout) {
        tvMessage.post(() -> showMessage(resId, timeout));
    }

    private void resetMessage() {
        tvMessage.setVisibility(View.GONE);
    }

    private void handleCaptureResponse(NetworkResponse<File> response) {
        // Null reaches here when the preview screen's retake clears the result, so returning to
        // this screen does not navigate again.
        if (response == null || response.isWaiting()) {
            return;
        } else {
            resetMessage();
            btnAccept.setEnabled(true);
            if (response.isSuccessful()) {
                Navigation.findNavController(requireActivity(), R.id.navHost).navigate(R.id.action_backCardCaptureFragment_to_backCardPreviewFragment);
            } else {
                ErrorDialog.newInstance(response.getError().getMessage()).show(getChildFragmentManager(), null);
            }
        }
    }

    private void showMessage(int resId, long timeout) {
        // Cancels the hide timer of an earlier message so it cannot hide this new one early; a
        // 2000 ms prompt followed by processing stays visible.
        tvMessage.removeCallbacks(hideMessageRunnable);
        tvMessage.setText(getString(resId));
        tvMessage.setVisibility(View.VISIBLE);
        if (timeout >= 0) {
            tvMessage.postDelayed(hideMessageRunnable, timeout);
        }
    }

    private void hideMessage() {
        tvMessage.setVisibility(View.GONE);
    }
}
