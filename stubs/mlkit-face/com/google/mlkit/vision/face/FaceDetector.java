/* Stand-in for ML Kit face detection (com.google.mlkit:face-detection, not served by any registry here):
 * only the members the app calls, written from its callers. No face model can be had here: the
 * detector reads a plain drawn face only (see FaceDetection). */
package com.google.mlkit.vision.face;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;
import java.util.List;

public interface FaceDetector {
    Task<List<Face>> process(InputImage image);
}
