/*
 * Holds the on-device working state for one process. This is a folder under the app cache dir
 * where card images, a signature, liveness frames and video frames are saved and read back by
 * fixed file names. It also holds the mobile number, the process id, a mutable request id and
 * three captcha phrases. The constructor must run first because it creates the folder and picks
 * the phrases. The file getters only build paths, so a getter can return a File that does not
 * exist until the matching setter has run.
 */
package co.dalvevel.sdk.ekyc.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import h.a.a.c.a;
import h.a.a.c.d.d;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.random.Random;
import kotlin.collections.ArraysKt;

public final class KycProcess  {
    
    /**
     * Value passed as the fourth argument when either ID card image is saved.
     */
    private static final int CARD_QUALITY = 90;
    private static final int FRAME_HEIGHT = 640;
    private static final int FRAME_WIDTH = 480;
    /**
     * SIGN_QUALITY is passed when the signature is encoded. SIGN_SCALE is the width and height the
     * signature is resized to before it is saved.
     */
    private static final int SIGN_QUALITY = 40;
    private static final int SIGN_SCALE = 256;
    
    public static final Companion Companion = new Companion(null);
    
    /**
     * Absolute path of the app cache dir, under which the per-process save folder is built.
     */
    private final String cacheDir;
    
    /**
     * Exactly three distinct phrases, chosen in the constructor.
     */
    private final List<String> captchaPhrases;
    
    private final String mobile;
    
    private final String processId;
    
    /**
     * The only mutable field; it stays null until setRequestId is called.
     */
    private String requestId;
    
    private final String saveDir;
    
    public KycProcess(final Context context, final String mobile, final String processId) {
        this.mobile = mobile;
        this.processId = processId;
        this.cacheDir = context.getCacheDir().getAbsoluteFile().getAbsolutePath();
        // The save folder is cacheDir/ekyc/processId, for example .../cache/ekyc/p42. mkdirs also
        // creates a missing ekyc parent.
        final File file = new File(this.cacheDir + "/ekyc/" + processId);
        if (!file.exists()) {
            file.mkdirs();
        }
        final String absolutePath = file.getAbsolutePath();
        this.saveDir = absolutePath;
        // Pool of candidate phrases, read from a string-array resource.
        final String[] stringArray = context.getResources().getStringArray(a.a);
        this.captchaPhrases = new ArrayList<String>();
        // Pick three distinct random captcha phrases
        do {
            final String s = ArraysKt.random(stringArray, Random.Default);
            // Duplicates are skipped and drawing repeats. The pool must therefore hold at least
            // three distinct strings, or the loop never ends. An empty pool makes ArraysKt.random
            // throw NoSuchElementException.
            if (!this.captchaPhrases.contains(s)) {
                this.captchaPhrases.add(s);
            }
        } while (this.captchaPhrases.size() < 3);
    }
    
    /**
     * Returns the frame taken from video.mp4 at frameTime. Returns null when the file is missing
     * or is not a regular file.
     */
    private final Bitmap getVideoFrame(long frameTime) {
        final File videoFile = this.getVideoFile();
        Bitmap frame = null;
        if (videoFile.exists()) {
            if (videoFile.isFile()) {
                frame = h.a.a.c.d.c.a(videoFile, frameTime);
            }
        }
        return frame;
    }
    
    public final File getAlterVideoFrame() {
        File frameFile;
        // Takes the frame at time 7 and saves it as frame3. Returns null when no frame could be
        // read.
        final Bitmap videoFrame = this.getVideoFrame(7L);
        if (videoFrame != null) {
            frameFile = h.a.a.e.a.a.d(videoFrame, this.saveDir, "frame3", 0, 4, null);
        }
        else {
            frameFile = null;
        }
        return frameFile;
    }
    
    /**
     * Builds the path only. The name matches the idBackCard name used by setBackCard, and the same
     * holds for the front card.
     */
    public final File getBackCard() {
        return new File(this.saveDir + "/idBackCard.jpeg");
    }
    
    public final String getBase64Sign() {
        // BitmapFactory.decodeFile returns null when sign.jpeg is missing or unreadable, and that
        // value is passed to d.d as is. When d.d is true the result is null; otherwise it is the
        // string encoded with SIGN_QUALITY.
        final Bitmap decodeFile = BitmapFactory.decodeFile(this.saveDir + "/sign.jpeg");
        String encoded;
        if (d.d(decodeFile)) {
            encoded = null;
        }
        else {
            encoded = h.a.a.c.d.a.c(decodeFile, KycProcess.SIGN_QUALITY);
        }
        return encoded;
    }
    
    /**
     * Returns the live internal list, so changes made by callers affect this process.
     */
    public final List<String> getCaptchaPhrases() {
        return this.captchaPhrases;
    }
    
    public final File getFrontCard() {
        return new File(this.saveDir + "/idFrontCard.jpeg");
    }
    
    public final File getLivenessFrame() {
        return new File(this.saveDir + "/frame1.jpeg");
    }
    
    public final String getMobile() {
        return this.mobile;
    }
    
    public final String getProcessId() {
        return this.processId;
    }
    
    public final String getRequestId() {
        return this.requestId;
    }
    
    /**
     * Builds the path only. Nothing in this class writes the video, and both frame getters read
     * from it.
     */
    public final File getVideoFile() {
        return new File(this.saveDir + "/video.mp4");
    }
    
    public final File getVideoFrame() {
        File frameFile;
        // Same as getAlterVideoFrame, but the frame is taken at time 3 and saved as frame2.
        final Bitmap videoFrame = this.getVideoFrame(3L);
        if (videoFrame != null) {
            frameFile = h.a.a.e.a.a.d(videoFrame, this.saveDir, "frame2", 0, 4, null);
        }
        else {
            frameFile = null;
        }
        return frameFile;
    }
    
    public final File setBackCard(final Bitmap bitmap) {
        return h.a.a.e.a.a.c(bitmap, this.saveDir, "idBackCard", KycProcess.CARD_QUALITY);
    }
    
    public final File setFrontCard(final Bitmap bitmap) {
        return h.a.a.e.a.a.c(bitmap, this.saveDir, "idFrontCard", KycProcess.CARD_QUALITY);
    }
    
    /**
     * Keeps only the first liveness frame. If frame1.jpeg already exists, that file is returned
     * and the new bitmap is dropped. Otherwise the bitmap is saved as frame1, with 70 passed where
     * the card saves pass CARD_QUALITY.
     */
    public final File setLivenessFrame(final Bitmap bitmap) {
        final File file = new File(this.saveDir, "frame1.jpeg");
        if (file.exists()) {
            return file;
        }
        return h.a.a.e.a.a.c(bitmap, this.saveDir, "frame1", 70);
    }
    
    /**
     * Overwrites any earlier value, and null is accepted.
     */
    public final void setRequestId(final String requestId) {
        this.requestId = requestId;
    }
    
    public final void setSign(final Bitmap bitmap) {
        // The bitmap is resized to 256 by 256 before it is saved as sign, which getBase64Sign
        // later reads back as sign.jpeg.
        h.a.a.e.a.a.d(h.a.a.e.a.a.b(bitmap, KycProcess.SIGN_SCALE, KycProcess.SIGN_SCALE), this.saveDir, "sign", 0, 4, null);
    }
    
    /**
     * Holds no members. The public constructor ignores its argument and only forwards to the
     * private one.
     */
    public static final class Companion {
        private Companion() {
        }
        
        public Companion(final DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
