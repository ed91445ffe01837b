/*
 * Sends a quality-analysis event for one IdPhotoFace to the report API. The face and the user's
 * VIP flag go into a map that Moshi serialises to JSON, and the user id and event name become
 * text/plain parts. A preview part is built from the face's segment URL. Any exception thrown by
 * submitReport is caught and dropped, so a failed upload never reaches the caller.
 */
package app.idphoto.repo

import app.network.ApiHolder
import com.priderix.idphoto.entity.api.IdPhotoFace
import com.squareup.moshi.Moshi
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * 质量分析上报
 */
class FaceQualityReportCoroutine(
    private val face: IdPhotoFace
) {
    suspend fun report() {

        val params = HashMap<String, Any>()
        params["idPhotoFace"] = face
        params["isVip"] = UserModel.getUserInfo()?.isVipNow() ?: false

        val adapter =
            Moshi.Builder().build().adapter(Map::class.java)

        val paramsBody =
            adapter.toJson(params).toRequestBody("text/plain".toMediaTypeOrNull())
        // With no user info the id falls back to 0, and isVip above falls back to false.
        val distinctId = UserModel.getUserInfo()?.id ?: 0L
        val distinctIdBody =
            distinctId.toString().toRequestBody("text/plain".toMediaTypeOrNull())
        val eventNameBody =
            "id_photo_quality".toRequestBody("text/plain".toMediaTypeOrNull())
        val photoShowBody =
            UserBehaviorReporter.buildPreviewPart(face.segmentUrl, false)

        try {
            ApiHolder.reportApi
                .submitReport(
                    distinctIdBody,
                    eventNameBody,
                    null,
                    paramsBody,
                    photoShowBody
                )
        } catch (e: Exception) {
            // ignore
        }
    }
}
