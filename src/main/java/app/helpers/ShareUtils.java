package app.helpers;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import co.dalvevel.izmb.R;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Images for sharing and the icon references kept in Widget.cover. A shared view is drawn into
 * images/share.png under the cache directory and handed out through the app's FileProvider, as
 * GenerateBarcodeActivity does for its barcode. An icon is stored by drawable name in an
 * android.resource URI, so it survives a change of resource ids.
 */
public class ShareUtils {

    private static final String AUTHORITY = "co.dalvevel.faraznative.fileprovider";
    private static final String RESOURCE_PREFIX = "android.resource://";
    private static final String RESOURCE_PACKAGE = R.class.getPackage().getName();

    /**
     * Draws the view at its laid-out size and writes it as PNG. Null when the view has no size
     * or the file cannot be written.
     */
    public static Uri captureView(Context context, View view) {
        if (view.getWidth() <= 0 || view.getHeight() <= 0) return null;
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try {
            File path = new File(context.getCacheDir(), "images");
            path.mkdirs();
            File media = new File(path, "share.png");
            FileOutputStream outputStream = new FileOutputStream(media);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            outputStream.close();
            return FileProvider.getUriForFile(context, AUTHORITY, media);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * A send intent for the image of the view; null when it cannot be captured.
     */
    public static Intent createShareIntent(Context context, View view) {
        Uri contentUri = captureView(context, view);
        if (contentUri == null) return null;
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.setDataAndType(contentUri, "image/png");
        shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
        return shareIntent;
    }

    public static Intent createImageIntent(Context context, View view) {
        return createShareIntent(context, view);
    }

    public static Uri resolveShareTarget(Context context, View view) {
        return captureView(context, view);
    }

    /**
     * The captured image's URI as text; null when it cannot be captured.
     */
    public static String prepareShare(Context context, View view) {
        Uri contentUri = captureView(context, view);
        return contentUri == null ? null : contentUri.toString();
    }

    public static Bitmap toBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) return ((BitmapDrawable) drawable).getBitmap();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(drawable.getIntrinsicWidth(), 1),
                Math.max(drawable.getIntrinsicHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * The cover value of a drawable, e.g. "ic_bill_payment" gives
     * android.resource://co.dalvevel.izmb/drawable/ic_bill_payment, in the package
     * of the app's resources.
     */
    public static String resolveIcon(Context context, String drawableName) {
        return RESOURCE_PREFIX + RESOURCE_PACKAGE + "/drawable/" + drawableName;
    }

    public static String resolveIconUri(Context context, String drawableName) {
        return resolveIcon(context, drawableName);
    }

    public static String getIconResourceId(Context context, String drawableName) {
        return resolveIcon(context, drawableName);
    }

    /**
     * What Glide loads for a cover: the resource id for a stored icon, the cover itself (a server
     * image URL) otherwise.
     */
    public static Object getImageUrl(Context context, String cover) {
        if (cover == null || !cover.startsWith(RESOURCE_PREFIX)) return cover;
        String drawableName = cover.substring(cover.lastIndexOf('/') + 1);
        return context.getResources().getIdentifier(drawableName, "drawable", RESOURCE_PACKAGE);
    }
}
