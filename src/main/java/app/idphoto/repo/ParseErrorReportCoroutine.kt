/*
 * Reports a failed photo recognition with the error text, the user id, the event name and the
 * bitmap as an image part. Unlike the other reports, the JSON part carries no isVip flag. The
 * image part is sent only when Wi-Fi is connected. Exceptions thrown by submitReport are caught
 * and ignored.
 */
package app.idphoto.repo

import android.graphics.Bitmap
import app.network.ApiHolder
import com.blankj.utilcode.util.NetworkUtils
import com.squareup.moshi.Moshi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * 图片识别失败上报任务
 */
class ParseErrorReportCoroutine(
    private val errorInfo: String,
    private val bitmap: Bitmap
) {

    suspend fun report() {

        val params = HashMap<String, Any>()
        params["errorInfo"] = errorInfo

        val adapter =
            Moshi.Builder().build().adapter(Map::class.java)

        val paramsBody =
            adapter.toJson(params).toRequestBody("text/plain".toMediaTypeOrNull())
        // With no user info the id falls back to 0.
        val distinctId = UserModel.getUserInfo()?.id ?: 0L
        val distinctIdBody =
            distinctId.toString().toRequestBody("text/plain".toMediaTypeOrNull())
        val eventNameBody =
            "id_photo_parse_error".toRequestBody("text/plain".toMediaTypeOrNull())
        // Encoding the bitmap runs on Dispatchers.IO rather than the caller's dispatcher. It runs
        // before the Wi-Fi check, so the work is done even when the part is discarded.
        val photoPart = withContext(Dispatchers.IO) {
            BitmapFileBodyBuilder(bitmap).build()
        }
        // 图片仅在 WiFi 下上传
        val photoShowBody = if (NetworkUtils.isWifiConnected()) {
            photoPart
        } else {
            // Without Wi-Fi the report is submitted with a null photo part.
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
