/*
 * Holds one detected face as returned by the API, with its boxes, landmarks, pose, segmentation
 * cutout and quality data. When the payload lacks a structured FaceLandMark, it derives one. On
 * construction, init slices the flat landmarks list into grouped point lists and takes the two eye
 * points from eyeLocation, with toFacePoints pairing the coordinates.
 */
package com.priderix.idphoto.entity.api

import app.photo.model.FaceCheckResult
import com.priderix.beautifier.entity.FaceLandMark
import com.priderix.beautifier.entity.FacePoint
import com.priderix.idphoto.entity.Quality
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IdPhotoFace(
    @JvmField @Json(name = "parseId") val parseId: String? = null,
    @JvmField @Json(name = "rectangle") var rectangle: List<Int>,
    @JvmField @Json(name = "landmarks") var landmarks: List<Float>,
    @JvmField @Json(name = "poses") val poses: List<Float>,
    @JvmField @Json(name = "eyeLocation") var eyeLocation: List<Float>,
    @JvmField @Json(name = "segmentUrl") var segmentUrl: String,
    @JvmField @Json(name = "segmentWidth") var segmentWidth: Int?,
    @JvmField @Json(name = "segmentHeight") var segmentHeight: Int?,
    @JvmField @Json(name = "qualityWarning") var qualityWarning: String?,
    @JvmField @Json(name = "quality") var quality: Quality?,
    @JvmField @Json(name = "head") val head: Head,
    @JvmField @Json(name = "imageValidResult") var imageValidResult: FaceCheckResult? = null,
    @JvmField @Json(name = "faceLandMark") var faceLandMark: FaceLandMark? = null,
    @JvmField @Json(name = "photoSource") var photoSource: String? = null
) {

    /** The face and head boxes in the cutout's pixels, set while the ID photo is made. */
    var faceInfo: app.idphoto.order.FaceInfo? = null

    /**
     * Runs after every constructor argument is set, so a FaceLandMark that was passed in or
     * decoded is kept and only a missing one is derived.
     */
    init {
        if (faceLandMark == null) {
            // Needs at least 210 landmark values and 5 eyeLocation values, or indexing throws;
            // eyes use indices 0–1 and 3–4, and the slices yield 24, 32, 6, 34 and 9 points.
            faceLandMark = FaceLandMark(
                FacePoint(eyeLocation[0], eyeLocation[1]),
                FacePoint(eyeLocation[3], eyeLocation[4]),
                toFacePoints(landmarks.subList(0, 48)),
                toFacePoints(landmarks.subList(48, 112)),
                toFacePoints(landmarks.subList(112, 124)),
                toFacePoints(landmarks.subList(124, 192)),
                toFacePoints(landmarks.subList(192, 210))
            )
        }
    }

    /**
     * [x0, y0, x1, y1,...] -> [(x0, y0), (x1, y1),...]
     */
    fun toFacePoints(data: List<Float>): MutableList<FacePoint> {
        val result = mutableListOf<FacePoint>()
        // Pairs each even index with the next value, e.g. [1,2,3,4] gives (1,2),(3,4); an
        // odd-length list would throw on its last element.
        for (i in data.indices step 2) {
            result.add(FacePoint(data[i], data[i + 1]))
        }
        return result
    }
}
