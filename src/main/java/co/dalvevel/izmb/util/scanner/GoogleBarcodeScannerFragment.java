/*
 * Shows a camera preview and decodes barcodes of every format from its frames with ML Kit, handing
 * each decoded raw value to a ScanResultFilter. When the view is created, the fragment builds a
 * fresh scanner, checks or requests the camera permission and attaches itself to the CameraView as
 * frame processor. Frames arrive in process(), which decodes at most one frame at a time under the
 * scanning flag and posts any hit through the handler to onBarcodesDetected(). Scanning resumes
 * when a frame yields nothing, fails or is rejected by the filter; an accepted result leaves it
 * paused.
 */
package co.dalvevel.izmb.util.scanner;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.binding2.CameraBinding;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.widget.CustomToast;

import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.barcode.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.otaliastudios.cameraview.CameraException;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.frame.Frame;
import com.otaliastudios.cameraview.frame.FrameProcessor;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import scan.ScanResult;
import scan.ScanResultFilter;

import timber.log.Timber;

public class GoogleBarcodeScannerFragment extends Fragment implements FrameProcessor {

    private CameraBinding binding;
    /**
     * Created with no Looper argument, so it posts to the Looper of the thread that constructs the
     * fragment; detection results are handled there rather than on the thread that called
     * process().
     */
    private final Handler handler = new Handler();
    private BarcodeScanner scanner;
    private ScanResultFilter resultFilter;

    /**
     * Registered during construction, since the Activity Result API requires registration before
     * the fragment is created.
     */
    private final ActivityResultLauncher<String[]> permissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), this::onPermissionResult);
    /**
     * Gate shared by process() and onBarcodesDetected(), which may run on different threads: true
     * means the next frame may be decoded. Volatile so the unlocked check in process() sees
     * changes made elsewhere.
     */
    private volatile boolean scanning = true;

    private final CameraListener cameraListener = new CameraListener() {
        @Override
        public void onCameraError(CameraException exception) {
            super.onCameraError(exception);
            // Any camera error shows a toast with a fixed message followed by the exception
            // message, then finishes the host activity.
            new CustomToast(requireContext(), "\u062e\u0637\u0627 \u062f\u0631 \u0628\u0627\u0632 \u06a9\u0631\u062f\u0646 \u062f\u0648\u0631\u0628\u06cc\u0646" + exception.getMessage()).show();
            requireActivity().finish();
        }
    };

    /**
     * A null view leaves the camera unconfigured; otherwise frames handed to process() are capped
     * at 480 wide and 640 high.
     */
    private void setupCamera(CameraView cameraView) {
        if (cameraView == null) {
            return;
        }
        cameraView.setFrameProcessingMaxHeight(640);
        cameraView.setFrameProcessingMaxWidth(480);
        // With the fragment as lifecycle owner, CameraView opens and closes the camera along with
        // the fragment's lifecycle.
        cameraView.setLifecycleOwner(this);
        cameraView.addFrameProcessor(this);
        cameraView.addCameraListener(cameraListener);
    }

    /**
     * Only the first barcode is used. If the filter rejects its raw value, scanning is re-enabled;
     * if it accepts, scanning stays false and later frames are skipped.
     */
    private void onBarcodesDetected(List<Barcode> barcodes) {
        final Barcode barcode = barcodes.get(0);

        ScanResult barcodeInput = new ScanResult(barcode.getRawValue());
        if (!resultFilter.accept(barcodeInput)) {
            scanning = true;
        }
    }


    /**
     * Each entry is handled separately; with only the camera requested there is one. Granted hides
     * the hint, shows the overlay and opens the camera; denied closes it and shows the hint. An
     * empty map changes nothing, so the hint set by requestCameraPermission() stays visible.
     */
    private void onPermissionResult(Map<String, Boolean> isAllowedMap) {
        for (String name : isAllowedMap.keySet()) {
            Boolean isAllowed = isAllowedMap.get(name);
            if (isAllowed != null && isAllowed) {
                binding.hintText.setVisibility(View.GONE);
                binding.overlayImage.setVisibility(View.VISIBLE);
                binding.camera.open();
            } else {
                binding.camera.close();
                binding.hintText.setVisibility(View.VISIBLE);
                binding.overlayImage.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Returns a drawable resource that onViewCreated() sets as the overlay image; a subclass can
     * override it to change the overlay.
     */
    protected int getLayoutId() {
        return R.drawable.ic_qr_target;
    }


    /**
     * While the permission is denied the hint stays visible until onPermissionResult() decides;
     * otherwise the overlay shows at once and opening the camera is left to CameraView's lifecycle
     * handling.
     */
    private void requestCameraPermission() {
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
            String[] permissions;

            permissions = new String[]{Manifest.permission.CAMERA};
            permissionLauncher.launch(permissions);
            binding.hintText.setVisibility(View.VISIBLE);
            binding.overlayImage.setVisibility(View.GONE);
        } else {
            binding.hintText.setVisibility(View.GONE);
            binding.overlayImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Besides building options for all formats, this makes the overlay square by rewriting the
     * constraints of the root ConstraintLayout, so the binding must already be inflated.
     */
    protected BarcodeScannerOptions createScanOptions() {
        final ConstraintSet cs = new ConstraintSet();
        cs.clone(binding.getRoot());
        cs.setDimensionRatio(binding.overlayImage.getId(), "1:1");
        cs.applyTo(binding.getRoot());

        return new BarcodeScannerOptions.Builder()
                .setBarcodeFormats(Barcode.FORMAT_ALL_FORMATS)
                .build();
    }

    public void setResultFilter(ScanResultFilter resultFilter) {
        this.resultFilter = resultFilter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The binding is inflated once and kept, so the same view tree is returned if the
        // fragment's view is created again.
        if (binding == null) {
            binding = CameraBinding.inflate(inflater, container, false);
        }

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the ML Kit client; onViewCreated() closes any earlier one when it builds a
        // replacement.
        if (scanner != null) {
            scanner.close();
        }
    }

    /**
     * Called by CameraView for each frame; the data is wrapped as an NV21 image with a fixed
     * 270-degree rotation. The unlocked check skips the lock while a decode is running, and the
     * check inside the lock stops two frames that both passed the first from decoding.
     */
    @Override
    public void process(Frame frame) {
        final InputImage image = InputImage.fromByteBuffer(ByteBuffer.wrap((byte[]) frame.getData()), frame.getSize().getWidth(), frame.getSize().getHeight(),
                270, InputImage.IMAGE_FORMAT_NV21);

        if (!scanning) {
            return;
        }

        synchronized (this) {
            if (!scanning) {
                return;
            }

            // Cleared before decoding so frames arriving meanwhile are dropped at the first check.
            scanning = false;

            try {
                // Tasks.await blocks the calling thread until ML Kit's task completes; a failed
                // task surfaces as ExecutionException.
                final List<Barcode> barcodes = Tasks.await(scanner.process(image));
                // No barcodes, or no filter set yet, re-enables scanning so the next frame is
                // tried.
                if (barcodes == null || barcodes.isEmpty() || resultFilter == null) {
                    scanning = true;
                    return;
                }
                // Scanning stays false until onBarcodesDetected() runs on the handler's thread and
                // decides.
                handler.post(() -> onBarcodesDetected(barcodes));
            } catch (ExecutionException | InterruptedException e) {
                // Logged at debug level and scanning re-enabled, so one failed frame does not stop
                // the scanner.
                Timber.tag("Error").d(e);
                scanning = true;
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // create the barcode scanner
        if (scanner != null) {
            scanner.close();
        }
        scanner = BarcodeScanning.getClient(createScanOptions());

        // request required permissions (camera)
        requestCameraPermission();

        // find the camera view
        final CameraView cameraView = view.findViewById(R.id.camera);

        // setup camera
        setupCamera(cameraView);

        binding.overlayImage.setImageResource(getLayoutId());
    }
}
