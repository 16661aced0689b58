/*
 * Converts images between the forms the SDK handles. It scales large bitmaps down, renders a
 * Signature's lines onto a new bitmap, decodes base64 images with or without a data-URL prefix,
 * makes fixed-size thumbnails and encodes JPEG bytes. Every method is a static helper on a Bitmap,
 * Signature or String receiver, and none keeps any state between calls.
 */
package app.liveness;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.Base64;

import co.dalvevel.sdk.shenas.model.sign.Line;
import co.dalvevel.sdk.shenas.model.sign.Signature;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.io.ByteArrayOutputStream;
import java.util.Iterator;

public final class BitmapUtils {
    // Limits the longer side to 1920 pixels, keeping the aspect ratio.
    public static final Bitmap scaleDown(Bitmap bitmap) {
        Bitmap bitmap2 = bitmap;
        Intrinsics.checkNotNullParameter(bitmap, "<this>");
        // Only width greater than height takes this branch, so a square image is limited by its
        // height in the else branch.
        if (bitmap.getWidth() > bitmap.getHeight()) {
            Intrinsics.checkNotNullParameter(bitmap, "<this>");
            if (bitmap.getWidth() > 1920) {
                // Example: a 4000x3000 image gives 1920/4000 = 0.48 and a height of
                // (int)(0.48*3000) = 1440, so the result is 1920x1440. The cast truncates, so the
                // height can come out one pixel short.
                int height = (int) ((1920.0f / bitmap.getWidth()) * bitmap.getHeight());
                Intrinsics.checkNotNullParameter(bitmap, "<this>");
                // The filter flag is false, so scaling samples nearest pixels instead of applying
                // bilinear filtering.
                bitmap2 = Bitmap.createScaledBitmap(bitmap, 1920, height, false);
                Intrinsics.checkNotNullExpressionValue(bitmap2, "createScaledBitmap(this, width, height, false)");
            }
        } else {
            Intrinsics.checkNotNullParameter(bitmap, "<this>");
            if (bitmap.getHeight() > 1920) {
                int width = (int) ((1920.0f / bitmap.getHeight()) * bitmap.getWidth());
                Intrinsics.checkNotNullParameter(bitmap, "<this>");
                bitmap2 = Bitmap.createScaledBitmap(bitmap, width, 1920, false);
                Intrinsics.checkNotNullExpressionValue(bitmap2, "createScaledBitmap(this, width, height, false)");
            }
        }
        // When neither side exceeds 1920, the same Bitmap object comes back rather than a new one.
        return bitmap2;
    }

    public static final Bitmap drawSignature(Signature signature) {
        Intrinsics.checkNotNullParameter(signature, "<this>");
        Paint paint = new Paint();
        paint.setColor(-16777216);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(3.0f);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setAntiAlias(true);
        // Alpha 215 out of 255 leaves strokes slightly translucent, so places where segments
        // overlap come out darker.
        paint.setAlpha(215);
        // RGB_565 stores no alpha channel, so the bitmap is opaque; its size comes from the
        // Signature's width and height getters.
        Bitmap bitmap = Bitmap.createBitmap(signature.getWidth$ShenasSDK_release(), signature.getHeight$ShenasSDK_release(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(-1);
        Iterator<Line> it = signature.getPath$ShenasSDK_release().iterator();
        while (it.hasNext()) {
            // Each Line draws itself, and the same Paint is passed for both of its paint
            // arguments.
            it.next().draw(canvas, paint, paint);
        }
        Intrinsics.checkNotNullExpressionValue(bitmap, "bitmap");
        return bitmap;
    }

    public static final Bitmap decodeDataUrl(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        // A string that begins with "data" (case-sensitive) is treated as a data URL, and only the
        // text after the first comma, up to any second comma, is decoded. For example,
        // "data:image/png;base64,AAAA" decodes "AAAA". Any other string is decoded whole. A "data"
        // string with no comma makes get(1) throw.
        byte[] decoded = Base64.decode(StringsKt.startsWith(str, "data", false) ? (String) StringsKt.split(str, new String[]{","}, false, 0).get(1) : str, 16);
        Bitmap decodedBitmap = BitmapFactory.decodeByteArray(decoded, 0, decoded.length);
        // BitmapFactory returns null for bytes it cannot decode, and this check then throws a
        // NullPointerException instead of returning null.
        Intrinsics.checkNotNullExpressionValue(decodedBitmap, "decodeByteArray(decode, 0, decode.size)");
        return decodedBitmap;
    }

    public static final Bitmap toThumbnail(Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(bitmap, "<this>");
        // The output is always 256x256 whatever the input's aspect ratio, so non-square images are
        // stretched.
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, 256, 256, false);
        Intrinsics.checkNotNullExpressionValue(scaledBitmap, "createScaledBitmap(this, width, height, false)");
        return scaledBitmap;
    }

    public static final byte[] toJpegBytes(Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(bitmap, "<this>");
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // Quality is 85 on a 0 to 100 scale; the stream is in memory, so the whole JPEG ends up in
        // the returned array.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        Intrinsics.checkNotNullExpressionValue(byteArray, "stream.toByteArray()");
        return byteArray;
    }
}
