/*
 * Shadows YuvImage.compressToJpeg under Robolectric: each pixel of an NV21 frame is converted to
 * RGB in a Bitmap, which Bitmap's JPEG encoder then writes to the stream.
 */
package co.dalvevel.izmb.kyc;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;

import java.io.OutputStream;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

/**
 * The framework's NV21-to-JPEG encoder, which is native code this host lacks (Robolectric has no
 * implementation of it): the frame is converted to colours and compressed by Bitmap's JPEG encoder.
 */
@Implements(YuvImage.class)
public class NativeYuvImage {
    /**
     * Robolectric injects the YuvImage instance this shadow stands behind.
     */
    @RealObject
    private YuvImage real;

    @Implementation
    protected boolean compressToJpeg(Rect rectangle, int quality, OutputStream stream) {
        // Any format other than NV21 returns false with nothing written.
        if (real.getYuvFormat() != ImageFormat.NV21) return false;
        byte[] data = real.getYuvData();
        int width = real.getWidth();
        int height = real.getHeight();
        // The bitmap covers only the rectangle, so each pixel is stored offset by the rectangle's
        // left and top.
        Bitmap bitmap = Bitmap.createBitmap(rectangle.width(), rectangle.height(), Bitmap.Config.ARGB_8888);
        for (int y = rectangle.top; y < rectangle.bottom; y++)
            for (int x = rectangle.left; x < rectangle.right; x++) {
                int luma = data[y * width + x] & 0xff;
                // The NV21 chroma plane follows the width * height luma bytes as V,U pairs. Each
                // pair serves a 2 by 2 block, so the row is y / 2 and x is rounded down to even.
                // For example, width 160, height 120, x 5, y 3 gives 19200 + 160 + 4 = 19364.
                int chroma = width * height + (y / 2) * width + (x & ~1);
                int v = (data[chroma] & 0xff) - 128, u = (data[chroma + 1] & 0xff) - 128;
                bitmap.setPixel(x - rectangle.left, y - rectangle.top, Color.rgb(clamp(luma + 1.402f * v),
                        clamp(luma - 0.344f * u - 0.714f * v), clamp(luma + 1.772f * u)));
            }
        return bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
    }

    private static int clamp(float value) {
        // Rounds, then bounds to 0 to 255. For example, luma 250 with v at 100 gives 390.2 for
        // red, which becomes 255.
        return Math.max(0, Math.min(255, Math.round(value)));
    }
}
