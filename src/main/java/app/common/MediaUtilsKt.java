/*
 * Turns a camera PictureResult into an upright Bitmap and builds a URI carrying auth query
 * parameters. decodeFrameBitmap decodes the picture bytes and passes the result, with the
 * picture's rotation, to rotateBitmap. buildAuthUrl is a public pass-through to the private
 * buildAuthUri.
 */
package app.common;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;

import com.otaliastudios.cameraview.PictureResult;

public final class MediaUtilsKt {
    public static final Bitmap decodeFrameBitmap(PictureResult $this$decodeFrameBitmap) {
        Intrinsics.checkNotNullParameter($this$decodeFrameBitmap, "<this>");
        Bitmap bitmapDecodeByteArray = BitmapFactory.decodeByteArray($this$decodeFrameBitmap.getData(), 0, $this$decodeFrameBitmap.getData().length);
        // decodeByteArray returns null for bytes it cannot decode; this check turns that into an
        // exception instead of passing null to rotateBitmap.
        Intrinsics.checkNotNullExpressionValue(bitmapDecodeByteArray, "decodeByteArray(data, 0, data.size)");
        return rotateBitmap(bitmapDecodeByteArray, $this$decodeFrameBitmap.getRotation());
    }

    public static final Bitmap rotateBitmap(Bitmap $this$rotateBitmap, float angle) {
        Intrinsics.checkNotNullParameter($this$rotateBitmap, "<this>");
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        // Maps the whole bitmap through the rotation matrix with filtering on, so a 90-degree turn
        // of a 4000x3000 image yields 3000x4000.
        Bitmap bitmapCreateBitmap = Bitmap.createBitmap($this$rotateBitmap, 0, 0, $this$rotateBitmap.getWidth(), $this$rotateBitmap.getHeight(), matrix, true);
        Intrinsics.checkNotNullExpressionValue(bitmapCreateBitmap, "createBitmap(this, 0, 0,\u2026th, height, matrix, true)");
        return bitmapCreateBitmap;
    }

    public static final Uri buildAuthUrl(String baseUrl, String auth, String kycToken, String session) {
        return buildAuthUri(baseUrl, auth, kycToken, session);
    }

    private static final Uri buildAuthUri(String baseUrl, String auth, String kycToken, String session) {
        // appendQueryParameter encodes each value and adds it after any query already in baseUrl.
        Uri.Builder builder = Uri.parse(baseUrl).buildUpon().appendQueryParameter("auth", auth).appendQueryParameter("kycToken", kycToken);
        // With auth a, kycToken k and session null, the added query is auth=a&kycToken=k. A
        // non-null session adds a third session parameter at the end.
        if (session != null) {
            builder.appendQueryParameter("session", session);
        }
        Uri uriBuild = builder.build();
        Intrinsics.checkNotNullExpressionValue(uriBuild, "builder.build()");
        return uriBuild;
    }
}
