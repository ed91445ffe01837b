// Stand-in for ML Kit face detection's entry point (com.google.mlkit.vision.face, not served by any
// registry).
package com.google.mlkit.vision.face;

public final class FaceDetection {
    private FaceDetection() {
    }

    public static FaceDetector getClient(FaceDetectorOptions options) {
        return new FaceDetector(options);
    }
}
