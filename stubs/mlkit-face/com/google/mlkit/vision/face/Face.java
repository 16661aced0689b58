/* Stand-in for ML Kit face detection (com.google.mlkit:face-detection, not served by any registry here):
 * only the members the app calls, written from its callers. No face model can be had here: the
 * detector reads a plain drawn face only (see FaceDetection). */
package com.google.mlkit.vision.face;

import java.util.List;

/** One face found in an image: head angles in degrees, classification probabilities (null when not classified) and landmarks. */
public class Face {
    private final float headEulerAngleX;
    private final float headEulerAngleY;
    private final Float smilingProbability;
    private final Float leftEyeOpenProbability;
    private final Float rightEyeOpenProbability;
    private final List<FaceLandmark> landmarks;

    Face(float headEulerAngleX, float headEulerAngleY, Float smilingProbability, Float leftEyeOpenProbability,
            Float rightEyeOpenProbability, List<FaceLandmark> landmarks) {
        this.headEulerAngleX = headEulerAngleX;
        this.headEulerAngleY = headEulerAngleY;
        this.smilingProbability = smilingProbability;
        this.leftEyeOpenProbability = leftEyeOpenProbability;
        this.rightEyeOpenProbability = rightEyeOpenProbability;
        this.landmarks = landmarks;
    }

    /** The head's pitch (up/down). */
    public float getHeadEulerAngleX() {
        return headEulerAngleX;
    }

    /** The head's yaw (left/right). */
    public float getHeadEulerAngleY() {
        return headEulerAngleY;
    }

    public Float getSmilingProbability() {
        return smilingProbability;
    }

    public Float getLeftEyeOpenProbability() {
        return leftEyeOpenProbability;
    }

    public Float getRightEyeOpenProbability() {
        return rightEyeOpenProbability;
    }

    /** The landmark of the given type, or null when it was not found. */
    public FaceLandmark getLandmark(int landmarkType) {
        for (FaceLandmark landmark : landmarks)
            if (landmark.landmarkType == landmarkType)
                return landmark;
        return null;
    }
}
