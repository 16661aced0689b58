/*
 * Hosts a CameraView inflated from the fragment's layout and exposes it to callers through
 * CameraController. onViewCreated calls initCameraView, which looks up the view, ties it to the
 * view lifecycle, applies any stored configuration and registers a listener. That listener
 * forwards camera errors, recording start, finished videos and pictures to callbacks the caller
 * has set. onResume opens and shows the camera, and onPause closes and hides it. The callback
 * fields are read only when an event fires, so they can be set before or after the view exists,
 * but every method that touches cameraView needs onViewCreated to have run first.
 */
package co.dalvevel.izmb.widget.camera;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.camera.CameraController;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.widget.CustomToast;

import com.otaliastudios.cameraview.CameraException;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.VideoResult;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Mode;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CameraFragment extends Fragment implements CameraController {
    public static final Companion Companion = new Companion();

    /**
     * Null until initCameraView assigns it; useFrontCamera, open, takeVideo and the other camera
     * calls dereference it directly.
     */
    private CameraView cameraView;
    /**
     * Kept so that initCameraView can apply a configuration that setViewListener received before
     * the view was created.
     */
    private Function1<? super CameraView, Unit> configCallback;
    private Function0<Unit> videoTakenCallback;
    /**
     * Receives the PictureResult from onPictureTaken, typed as Object.
     */
    private Function1<Object, Unit> resultCallback;
    private Function0<Unit> recordingStartCallback;

    public CameraFragment() {
        // Passing the layout id makes Fragment inflate it, so requireView in initCameraView can
        // find R.id.cameraView.
        super(R.layout.camera_fragment);
    }

    @Override
    public void useFrontCamera() {
        cameraView.setFacing(Facing.FRONT);
    }

    private final void initCameraView() {
        View findViewById = requireView().findViewById(R.id.cameraView);
        Intrinsics.checkNotNullExpressionValue(findViewById, "requireView().findViewById(R.id.cameraView)");
        cameraView = (CameraView) findViewById;
        // Binds the CameraView to the lifecycle owner returned by getViewLifecycleOwner().
        cameraView.setLifecycleOwner(getViewLifecycleOwner());

        // Applies a configuration stored by an earlier setViewListener call; a later call applies
        // itself inside setViewListener instead.
        if(configCallback != null)
            configCallback.invoke(cameraView);

        cameraView.addCameraListener(new CameraListener() {
            @Override
            public void onCameraError(CameraException exception) {
                Intrinsics.checkNotNullParameter(exception, "exception");
                super.onCameraError(exception);
                // Builds a CustomToast with the exception message after a fixed prefix;
                // requireContext throws if the fragment is no longer attached.
                new CustomToast(requireContext(), "خطای دوربین: " + exception.getMessage());
            }

            @Override
            public void onVideoRecordingStart() {
                super.onVideoRecordingStart();
                if (recordingStartCallback != null)
                    recordingStartCallback.invoke();
            }

            @Override
            public void onVideoTaken(VideoResult result) {
                Intrinsics.checkNotNullParameter(result, "result");
                super.onVideoTaken(result);
                // The VideoResult is not passed on; the callback only learns that a video was
                // finished.
                if (videoTakenCallback != null)
                    videoTakenCallback.invoke();
            }

            @Override
            public void onPictureTaken(PictureResult result) {
                Intrinsics.checkNotNullParameter(result, "result");
                super.onPictureTaken(result);
                if (resultCallback != null)
                    resultCallback.invoke(result);
            }
        });
    }

    /**
     * The view is closed before it is hidden. View.INVISIBLE keeps its place in the layout.
     */
    public void hideCamera() {
        cameraView.close();
        cameraView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void setEventListener(Function1<Object, Unit> action) {
        Intrinsics.checkNotNullParameter(action, "action");
        resultCallback = action;
    }

    /**
     * The view is opened, then shown.
     */
    public void showCamera() {
        cameraView.open();
        cameraView.setVisibility(View.VISIBLE);
    }

    @Override
    public void useVideoMode() {
        cameraView.setMode(Mode.VIDEO);
    }

    @Override
    public void setViewListener(Function1<? super CameraView, Unit> config) {
        Intrinsics.checkNotNullParameter(config, "config");
        configCallback =  config;
        // Runs the config at once when the view already exists; otherwise initCameraView runs it
        // once the view is created.
        if (cameraView != null)
            config.invoke(cameraView);
    }

    @Override
    public void runWhenVideoTaken(Function0<Unit> action) {
        Intrinsics.checkNotNullParameter(action, "action");
        videoTakenCallback = action;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with onResume: every pause closes and hides the camera, and every resume reopens
        // and shows it.
        hideCamera();
    }

    @Override
    public void open() {
        // Opens the camera without changing its visibility, unlike showCamera.
        cameraView.open();
    }

    @Override
    public void onResume() {
        super.onResume();
        showCamera();

    }

    /** Ends the video being taken; the camera then reports it to onVideoTaken. */
    @Override
    public void destroy() {
        cameraView.stopVideo();
    }

    @Override
    public void takeVideo(File file) {
        Intrinsics.checkNotNullParameter(file, "file");
        cameraView.takeVideo(file);
    }

    /** The picture comes back through the camera listener's onPictureTaken. */
    @Override
    public void takePicture() {
        cameraView.takePicture();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        initCameraView();
    }

    @Override
    public void runWhenRecordingStarts(Function0<Unit> action) {
        Intrinsics.checkNotNullParameter(action, "action");
        recordingStartCallback = action;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
