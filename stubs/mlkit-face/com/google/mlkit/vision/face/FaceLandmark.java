/* Stand-in for ML Kit face detection (com.google.mlkit:face-detection, not served by any registry here):
 * only the members the app calls, written from its callers. No face model can be had here: the
 * detector reads a plain drawn face only (see FaceDetection). */
package com.google.mlkit.vision.face;

import android.graphics.PointF;

/** A point of a face (eye, nose base, ...), by its type number. */
public class FaceLandmark {
    final int landmarkType;
    private final PointF position;

    FaceLandmark(int landmarkType, PointF position) {
        this.landmarkType = landmarkType;
        this.position = position;
    }

    public PointF getPosition() {
        return position;
    }
}
