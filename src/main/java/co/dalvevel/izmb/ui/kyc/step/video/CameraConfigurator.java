/*
 * Singleton one-argument function that sets a CameraView's video bit rate to 1,200,000 and returns
 * Unit; VideoCaptureFragment hands it to setViewListener.
 */
package co.dalvevel.izmb.ui.kyc.step.video;

import com.otaliastudios.cameraview.CameraView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class CameraConfigurator extends Lambda implements Function1 {
    public static final CameraConfigurator INSTANCE = new CameraConfigurator();

    @Override
    public Object invoke(Object o) {
        // Any argument other than a CameraView fails the cast.
        configCamera((CameraView) o);
        return Unit.INSTANCE;
    }

    public final void configCamera(CameraView cameraView) {
        cameraView.setVideoBitRate(1_200_000);
    }

    CameraConfigurator() {
        super(1);
    }
}
