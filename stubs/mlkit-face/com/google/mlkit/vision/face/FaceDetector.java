/* Stand-in for ML Kit face detection (com.google.mlkit:face-detection, not served by any registry here):
 * only the members the app calls, written from its callers. No face model can be had here, so the
 * detector finds no faces: every frame it is given completes with an empty list. */
package com.google.mlkit.vision.face;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;
import java.util.List;

public interface FaceDetector {
    Task<List<Face>> process(InputImage image);
}
