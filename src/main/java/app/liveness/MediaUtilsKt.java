/*
 * Static helpers around MediaMetadataRetriever and byte hashing: opening a file as a retriever,
 * reading its duration and video flag, and prefixing data with its MD5 digest.
 */
package app.liveness;

import android.media.MediaMetadataRetriever;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import kotlin.text.StringsKt;
import kotlin.collections.ArraysKt;

public final class MediaUtilsKt {

    public static final long getDuration(MediaMetadataRetriever mediaMetadataRetriever) {
        String extractMetadata = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        // Duration in milliseconds, 0 when the key is absent; a non-numeric value makes parseLong
        // throw NumberFormatException.
        return extractMetadata == null ? 0L : Long.parseLong(extractMetadata);
    }

    public static final MediaMetadataRetriever createRetriever(File file) {
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        try {
            mediaMetadataRetriever.setDataSource(file.getAbsolutePath());
        } catch (RuntimeException e) {
            try {
                mediaMetadataRetriever.release();
            } catch (Exception ignored) {
            }
            throw e;
        }
        return mediaMetadataRetriever;
    }

    public static final byte[] md5Digest(byte[] bytes) throws IOException, NoSuchAlgorithmException {
        InputStream byteArrayInputStream = new ByteArrayInputStream(bytes);
        MessageDigest messageDigest = MessageDigest.getInstance("MD5");
        byte[] buffer = new byte[1024];
        // Reads 1024-byte chunks until read returns -1; an empty array yields the digest of no
        // data.
        while (true) {
            int read = byteArrayInputStream.read(buffer, 0, 1024);
            if (read <= -1) {
                break;
            } else {
                messageDigest.update(buffer, 0, read);
            }
        }
        // MD5 digests are 16 bytes, so a 100-byte input returns a 116-byte array.
        byte[] digest = messageDigest.digest();
        // The digest followed by the original bytes.
        return ArraysKt.plus(digest, bytes);
    }

    public static final boolean isVideoFlagSet(MediaMetadataRetriever mediaMetadataRetriever) {
        // Case-insensitive match on "yes"; a missing key gives false.
        return StringsKt.equals(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO), "yes", true);
    }
}
