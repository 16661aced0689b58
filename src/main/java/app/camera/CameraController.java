package app.camera;

import G7.a_2;
import G7.l_2;

import com.otaliastudios.cameraview.CameraView;

import java.io.File;

import v7.s_2;

/**
 * Camera wrapper contract covering open, pause, close and destroy, plus listeners, ready and
 * closed hooks, and capture into a file.
 */
public interface CameraController {

    void setViewListener(l_2<? super CameraView, s_2> callback);

    void setEventListener(l_2<Object, s_2> callback);

    void open();

    void runWhenReady(a_2<s_2> runnable);

    void runWhenClosed(a_2<s_2> runnable);

    void close();

    void pause();

    void takePictureTo(File file);

    void destroy();

}
