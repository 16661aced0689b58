/* Stand-in for ML Kit face detection (com.google.mlkit:face-detection, not served by any registry here):
 * only the members the app calls, written from its callers. No face model can be had here, so the
 * detector finds no faces: every frame it is given completes with an empty list. */
package com.google.mlkit.vision.face;

import com.google.android.gms.tasks.Tasks;
import java.util.Collections;

public final class FaceDetection {
    private FaceDetection() {
    }

    /** A detector with no face model: each image's task succeeds with no faces. */
    public static FaceDetector getClient(FaceDetectorOptions options) {
        return image -> Tasks.forResult(Collections.<Face>emptyList());
    }
}
