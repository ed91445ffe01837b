/*
 * Creates one FaceDetector2 for the given context at construction and exposes it through a final
 * field.
 */
package app.facedetection;

import android.content.Context;

public final class FaceDetectorHolder {
    public final FaceDetector2 detector;

    public FaceDetectorHolder(Context context) {
        detector = new FaceDetector2(context);
    }
}
