package com.priderix.beautifier.entity;

import java.util.List;

/**
 * The landmarks of one face as IdPhotoFace splits them: both eye centres and five point groups
 * (eyebrows, eye contours, nose, face contour, mouth). The other names are views on those groups.
 */
public class FaceLandMark {
    public FacePoint leftEye;
    public FacePoint rightEye;
    public List<FacePoint> eyebrows;
    public List<FacePoint> eyeContour;
    public List<FacePoint> nose;
    public List<FacePoint> faceContour;
    public List<FacePoint> mouth;

    public FaceLandMark(FacePoint leftEye, FacePoint rightEye, List<FacePoint> eyebrows, List<FacePoint> eyeContour,
                        List<FacePoint> nose, List<FacePoint> faceContour, List<FacePoint> mouth) {
        this.leftEye = leftEye;
        this.rightEye = rightEye;
        this.eyebrows = eyebrows;
        this.eyeContour = eyeContour;
        this.nose = nose;
        this.faceContour = faceContour;
        this.mouth = mouth;
    }

    public List<FacePoint> getLeftEyebrow() { return eyebrows.subList(0, eyebrows.size() / 2); }

    public List<FacePoint> getRightEyebrow() { return eyebrows.subList(eyebrows.size() / 2, eyebrows.size()); }

    /** The face-thinning warp moves points of the face contour. */
    public List<FacePoint> getWarpPoints() { return faceContour; }

    public List<FacePoint> getFaceCenterPoints() { return nose; }
}
