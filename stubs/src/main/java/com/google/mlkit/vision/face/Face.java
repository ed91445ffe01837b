// Stand-in for ML Kit face detection's result (com.google.mlkit.vision.face, not served by any
// registry): the face's box in the upright image.
package com.google.mlkit.vision.face;

import android.graphics.Rect;

public final class Face {
    private final Rect boundingBox;

    Face(Rect boundingBox) {
        this.boundingBox = boundingBox;
    }

    public Rect getBoundingBox() {
        return boundingBox;
    }
}
