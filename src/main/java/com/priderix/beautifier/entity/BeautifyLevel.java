package com.priderix.beautifier.entity;

/** The beautify settings of a photo: on/off and four strengths from 0 to 1. */
public class BeautifyLevel {
    public boolean enabled;
    public float skinSmooth;
    /** Whitening through the lookup filter. */
    public float lookup;
    /** Face thinning. */
    public float faceWarp;
    public float eyeEnlarge;

    public BeautifyLevel() {}

    public BeautifyLevel(boolean enabled, float skinSmooth, float lookup, float faceWarp, float eyeEnlarge) {
        this.enabled = enabled;
        this.skinSmooth = skinSmooth;
        this.lookup = lookup;
        this.faceWarp = faceWarp;
        this.eyeEnlarge = eyeEnlarge;
    }
}
