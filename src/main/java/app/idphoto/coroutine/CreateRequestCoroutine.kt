/*
 * Wraps raw image bytes as one multipart form part for upload.
 */
package app.idphoto.coroutine

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

class CreateRequestCoroutine(private val imageBytes: ByteArray) {
    operator fun invoke(): MultipartBody.Part {
        val body = imageBytes.toRequestBody("image/*".toMediaType())
        val part = MultipartBody.Part.createFormData("file", "idPhoto.jpg", body)
        return part
    }
}
