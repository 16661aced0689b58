package app.camera;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import com.otaliastudios.cameraview.CameraView;

import java.io.File;

import kotlin.Unit;

/**
 * Camera wrapper contract covering open, pause, close and destroy, plus listeners, ready and
 * closed hooks, a picture, and a video into a file.
 */
public interface CameraController {

    void setViewListener(Function1<? super CameraView, Unit> callback);

    void setEventListener(Function1<Object, Unit> callback);

    void open();

    void runWhenReady(Function0<Unit> runnable);

    void runWhenClosed(Function0<Unit> runnable);

    void close();

    void pause();

    void takeVideo(File file);

    void takePicture();

    void destroy();

}
