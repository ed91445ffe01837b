/*
 * Reports that a photo was rejected. It sends the rejection reason and the user's VIP flag as a
 * JSON part, plus the user id and event name as text/plain parts. A preview part for photoId is
 * attached only when Wi-Fi is connected. Exceptions thrown by submitReport are caught and ignored.
 */
package app.idphoto.repo

import app.network.ApiHolder
import com.blankj.utilcode.util.NetworkUtils
import com.squareup.moshi.Moshi
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * 图片不合格上报任务
 */
class InvalidPhotoReportCoroutine(
    private val reason: String,
    private val photoId: String
) {
    suspend fun report() {
        val params = HashMap<String, Any>()
        params["invalidReason"] = reason
        params["isVip"] = UserModel.getUserInfo()?.isVipNow() ?: false

        val adapter =
            Moshi.Builder().build().adapter(Map::class.java)

        val paramsBody =
            adapter.toJson(params).toRequestBody("text/plain".toMediaTypeOrNull())
        // With no user info the id is sent as 0 and isVip as false.
        val distinctId = UserModel.getUserInfo()?.id ?: 0L
        val distinctIdBody =
            distinctId.toString().toRequestBody("text/plain".toMediaTypeOrNull())
        val eventNameBody =
            "id_photo_invalid_photo".toRequestBody("text/plain".toMediaTypeOrNull())
        // The preview part is always built here, even when it is later dropped because Wi-Fi is
        // off.
        val photoPart = UserBehaviorReporter.buildPreviewPart(photoId, false)
        // 图片仅在 WiFi 下上传
        val photoShowBody = if (NetworkUtils.isWifiConnected()) {
            photoPart
        } else {
            // Off Wi-Fi, submitReport receives null for the photo part, so the event still goes
            // out without an image.
            null
        }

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
