/*
 * Encodes a bitmap as a full-quality JPEG and wraps it as a multipart "file" part with the
 * filename "id_photo". It yields null on the huawei channel or when the encoded bytes are too
 * large.
 */
package app.idphoto.repo

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

class BitmapFileBodyBuilder(
    private val bitmap: Bitmap
) {

    suspend fun build(): MultipartBody.Part? {
        return if (DeviceInfo.getChannelName() == "huawei") {
            null
        } else {
            val os = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os)
            val bytes = os.toByteArray()
            // 大于30MB不报备了
            return if (bytes.size > 30 * 1024 * 1024) {
                return null
            } else {
                val requestBody = bytes.toRequestBody("application/octet-stream".toMediaTypeOrNull(), 0, bytes.size)
                MultipartBody.Part.createFormData("file", "id_photo", requestBody)
            }
        }
    }

}
