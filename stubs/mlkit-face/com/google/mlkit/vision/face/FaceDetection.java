/* Stand-in for ML Kit face detection (com.google.mlkit:face-detection, not served by any registry here):
 * only the members the app calls, written from its callers. No face model can be had here, so the
 * detector reads a plain drawn face only: on a light background, a mid-grey face with dark marks,
 * two eyes in its upper part, a nose in the middle, a mouth below. It measures them in the frame's
 * brightness (NV21's Y plane, turned upright by the image's rotation): the head's yaw and pitch
 * from how far the nose sits off its place, a smile from the mouth's width, each eye open when
 * its mark is there. A frame with no such face completes with an empty list. */
package com.google.mlkit.vision.face;

import android.graphics.PointF;

import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FaceDetection {
    private FaceDetection() {
    }

    public static FaceDetector getClient(FaceDetectorOptions options) {
        return image -> Tasks.forResult(find(image));
    }

    private static List<Face> find(InputImage image) {
        int w = image.getWidth(), h = image.getHeight(), rotation = image.getRotationDegrees();
        boolean turned = rotation == 90 || rotation == 270;
        int uw = turned ? h : w, uh = turned ? w : h;
        ByteBuffer buffer = image.getByteBuffer().duplicate();
        buffer.rewind();
        byte[] luma = new byte[w * h];
        buffer.get(luma);
        // the face: its mid-grey pixels' bounds
        int left = uw, top = uh, right = -1, bottom = -1, skin = 0;
        int[][] y = new int[uh][uw];
        for (int uy = 0; uy < uh; uy++)
            for (int ux = 0; ux < uw; ux++) {
                int rx = rotation == 90 ? uy : rotation == 180 ? w - 1 - ux : rotation == 270 ? w - 1 - uy : ux;
                int ry = rotation == 90 ? h - 1 - ux : rotation == 180 ? h - 1 - uy : rotation == 270 ? ux : uy;
                int v = luma[ry * w + rx] & 0xff;
                y[uy][ux] = v;
                if (v >= 90 && v <= 200) {
                    skin++;
                    left = Math.min(left, ux);
                    right = Math.max(right, ux);
                    top = Math.min(top, uy);
                    bottom = Math.max(bottom, uy);
                }
            }
        if (skin < uw * uh / 20) return Collections.emptyList();
        float width = right - left + 1, height = bottom - top + 1, centerX = (left + right) / 2f;
        // its dark marks by band: eyes (upper 40%), nose (to 65%), mouth (below)
        float eyeLeft = 0, eyeRight = 0, noseX = 0, noseY = 0, nose = 0;
        int mouthLeft = uw, mouthRight = -1;
        for (int uy = top; uy <= bottom; uy++)
            for (int ux = left; ux <= right; ux++) {
                if (y[uy][ux] >= 60) continue;
                float band = (uy - top) / height;
                if (band < 0.4f) {
                    if (ux < centerX) eyeLeft++;
                    else eyeRight++;
                } else if (band < 0.65f) {
                    noseX += ux;
                    noseY += uy;
                    nose++;
                } else {
                    mouthLeft = Math.min(mouthLeft, ux);
                    mouthRight = Math.max(mouthRight, ux);
                }
            }
        if (nose == 0) return Collections.emptyList();
        noseX /= nose;
        noseY /= nose;
        // the nose's place on a face looking straight at the camera: the middle, a little above half height
        // (a quarter of the face's width or height off is a turn of 90 degrees)
        float yaw = (noseX - centerX) / (width / 4) * 90;
        float pitch = (top + height * 0.52f - noseY) / (height / 4) * 90;
        Float smiling = mouthRight < 0 ? 0f : (mouthRight - mouthLeft + 1) / width >= 0.4f ? 0.9f : 0.1f;
        List<FaceLandmark> landmarks = new ArrayList<>();
        landmarks.add(new FaceLandmark(6, new PointF(noseX, noseY)));
        return Collections.singletonList(new Face(pitch, yaw, smiling, eyeLeft > 0 ? 0.95f : 0.05f,
                eyeRight > 0 ? 0.95f : 0.05f, landmarks));
    }
}
