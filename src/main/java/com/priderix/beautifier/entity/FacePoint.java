package com.priderix.beautifier.entity;

/** A point of a face in image pixels. */
public class FacePoint {
    public float x;
    public float y;

    public FacePoint(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
