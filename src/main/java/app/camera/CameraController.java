package app.camera;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import com.otaliastudios.cameraview.CameraView;

import java.io.File;

import kotlin.Unit;

/**
 * Camera wrapper contract covering open, the front lens, video mode and destroy, plus listeners,
 * recording-started and video-taken hooks, a picture, and a video into a file.
 */
public interface CameraController {

    void setViewListener(Function1<? super CameraView, Unit> callback);

    void setEventListener(Function1<Object, Unit> callback);

    void open();

    void runWhenVideoTaken(Function0<Unit> runnable);

    void runWhenRecordingStarts(Function0<Unit> runnable);

    void useVideoMode();

    void useFrontCamera();

    void takeVideo(File file);

    void takePicture();

    void destroy();

}
