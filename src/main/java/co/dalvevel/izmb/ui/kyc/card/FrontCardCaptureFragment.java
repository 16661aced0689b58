/*
 * Runs the front-of-card capture screen. It embeds a camera child fragment and hands each taken
 * picture to the activity-scoped KycViewModel, then watches that model's card-file LiveData for
 * the result. A successful result navigates to the preview screen, and a failed one shows an error
 * dialog. The awaitingResult flag links onPictureTaken, onCardResponse and onResume. A result that
 * arrives while the fragment is not resumed is dropped at first and handled again in onResume. The
 * view model must be obtained in onCreate before onViewCreated runs, because showCardPrompt and
 * the observer both use it.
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
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.faraznative.R;
import app.di.InjectableFragment;
import co.dalvevel.izmb.ui.kyc.KycViewModel;
import co.dalvevel.izmb.ui.kyc.camera.CameraController;
import co.dalvevel.izmb.ui.kyc.camera.CameraFragment;
import co.dalvevel.izmb.util.AppStorage;
import co.dalvevel.izmb.widget.ErrorDialog;
import co.dalvevel.sdk.ekyc.io.network.model.NetworkResponse;

import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.size.Size;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The lint suppression covers resource ids used as annotation values in BindView and OnClick.
 */
@SuppressLint("NonConstantResourceId")
public class FrontCardCaptureFragment extends Fragment implements InjectableFragment {

    /**
     * Must already be injected when onCreate runs, since onCreate reads it to build the view
     * model.
     */
    @Inject
    ViewModelProvider.Factory factory;
    @Inject
    AppStorage storage;

    /**
     * Shows short-lived messages that hideMessageRunnable hides after a timeout.
     */
    @BindView(R.id.tvMessage)
    TextView tvMessage;
    @BindView(R.id.tvHint)
    TextView tvHint;
    /**
     * Disabled while a picture is being taken and processed, and enabled again only in
     * onCardResponse.
     */
    @BindView(R.id.btnAccept)
    Button btnAccept;

    /**
     * Holds the same CameraFragment instance that setupCamera adds as a child fragment.
     */
    private CameraController cameraController;
    /**
     * Set when a picture goes off for processing, and cleared only once a final, non-waiting
     * response is handled while resumed.
     */
    private boolean awaitingResult;
    /**
     * A single instance is kept so that removeCallbacks in showMessage can cancel a hide that is
     * still pending; a new lambda each time would never match.
     */
    private final Runnable hideMessageRunnable = this::hideMessage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so the preview fragment reads the same card-file LiveData and
        // sees this capture's result.
        viewModel = new ViewModelProvider(requireActivity(), factory).get(KycViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_card_capture, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come first, because showCardPrompt and the camera callbacks touch the bound
        // views.
        ButterKnife.bind(this, view);
        setupCamera();
        showCardPrompt();
        observeCaptureResult();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A result that finished while this screen was not resumed is handled now.
        if (awaitingResult) {
            onCardResponse(viewModel.getCardFile().getValue());
        }
    }

    @OnClick(R.id.btnAccept)
    public void onAcceptClicked() {
        btnAccept.setEnabled(false);
        cameraController.takePicture();
    }

    private KycViewModel viewModel;

    private void observeCaptureResult() {
        // LiveData delivers to an observer once the owner is STARTED, which is before it is
        // resumed. A value arriving at that point is dropped by the isResumed check, and onResume
        // replays it only if awaitingResult is set.
        viewModel.getCardFile().observe(getViewLifecycleOwner(), response -> {
            onCardResponse(response);
        });
    }

    private void configureCamera(CameraView cameraView) {
        // Keep 4:3 sizes up to 5000px wide, largest first.
        cameraView.setPictureSize(sizes -> {
            List<Size> out = new ArrayList<>();
            for (Size item : sizes) {
                // Widths above 5000 are skipped; exactly 5000 is kept.
                if (item.getWidth() > 5000) {
                    continue;
                }
                // For example, 4000x3000 and 1920x1440 both give the same double as 4.0/3.0,
                // because each is the correctly rounded quotient of 4/3. A 16:9 size such as
                // 1920x1080 gives 1.777... and is dropped.
                double ratio = item.getWidth() / (double) item.getHeight();
                if (ratio == 4.0 / 3.0) {
                    out.add(item);
                }
            }

            // Sorts by descending width, so 4000x3000 comes before 1600x1200.
            Collections.sort(out, (first, second) -> {
                return Integer.compare(second.getWidth(), first.getWidth());
            });

            return out;
        });
        cameraController.setFacing(Facing.BACK);
        // The camera is opened only after the picture-size selector and the facing are set.
        cameraController.open();
    }

    /**
     * View.post queues the update on the view's UI thread, so the caller's thread does not matter.
     * A negative timeout keeps the message until clearMessage hides it.
     */
    protected void postMessage(int resId, long timeout) {
        tvMessage.post(() -> {
            showMessage(resId, timeout);
        });
    }

    protected void onPictureTaken(PictureResult picture) {
        // The -1 timeout keeps "processing" visible until onCardResponse clears it.
        postMessage(R.string.processing, -1);
        // Set before processing starts, so a result that lands while the screen is paused is still
        // picked up in onResume.
        awaitingResult = true;
        viewModel.processCardPicture(picture);
        btnAccept.setEnabled(false);
    }

    private void showMessage(int resId, long timeout) {
        // Cancels the hide left pending by an earlier message. Example: the 2000 ms prompt is
        // followed by "processing" after 1 s; without this, the prompt's hide would blank
        // "processing" after one more second.
        tvMessage.removeCallbacks(hideMessageRunnable);
        tvMessage.setText(getString(resId));
        tvMessage.setVisibility(View.VISIBLE);
        // A timeout of 0 hides the message on the next loop pass, and a negative one never
        // schedules a hide.
        if (timeout >= 0) {
            tvMessage.postDelayed(hideMessageRunnable, timeout);
        }
    }

    private void showCardPrompt() {
        viewModel.setTitle(R.string.ekyc_capture_card);
        // The same text goes to tvMessage for 2 seconds and stays in tvHint.
        showPrompt(R.string.kyc_prompt_capture_front);
        tvHint.setText(R.string.kyc_prompt_capture_front);
        btnAccept.setText(R.string.capture_front_card);
    }

    protected void showPrompt(int resId) {
        postMessage(resId, 2000);
    }

    private void hideMessage() {
        tvMessage.setVisibility(View.GONE);
    }

    private void clearMessage() {
        tvMessage.setVisibility(View.GONE);
    }

    private void setupCamera() {
        FragmentManager fm = getChildFragmentManager();
        CameraFragment camera = CameraFragment.Companion.newInstance();
        cameraController = camera;
        // Both listeners are set before the transaction is committed, so the camera cannot report
        // ready or deliver a picture to an unset listener.
        camera.setOnCameraReadyListener(cameraView -> {
            configureCamera(cameraView);
        });

        cameraController.setOnPictureTakenListener(picture -> {
            onPictureTaken(picture);
        });

        FragmentTransaction trans = fm.beginTransaction();
        // replace swaps out any camera fragment already in the container, so a new view does not
        // stack a second camera.
        trans.replace(R.id.cameraContainer, camera, "fragment");
        // Allows the commit even after the state has been saved, at the cost of losing this
        // transaction if the state is restored.
        trans.commitAllowingStateLoss();
    }

    private void onCardResponse(NetworkResponse<File> res) {
        // Null comes from retry on the preview screen and from an empty LiveData. Waiting
        // responses keep the button disabled and awaitingResult set.
        if (res == null) return;
        if (res.isWaiting()) return;
        if (!isResumed()) return;
        awaitingResult = false;

        clearMessage();
        // Re-enabled on both outcomes, so after an error the user can capture again.
        btnAccept.setEnabled(true);

        if (res.isSuccessful()) {
            NavController controller = Navigation.findNavController(requireActivity(), R.id.navHost);
            controller.navigate(R.id.action_frontCardCaptureFragment_to_frontCardPreviewFragment);
        } else {
            // Shown through the child fragment manager, so the dialog belongs to this fragment.
            ErrorDialog.newInstance(res.getError().getMessage()).show(getChildFragmentManager(), null);
        }

    }
}
