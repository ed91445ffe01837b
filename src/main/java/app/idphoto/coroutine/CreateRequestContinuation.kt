/*
 * Wraps raw image bytes as a multipart form part named file, with a fixed JPEG filename and a
 * generic image media type.
 */
package app.idphoto.coroutine

import okhttp3.MultipartBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

fun createRequest(imageBytes: ByteArray): MultipartBody.Part {
    return MultipartBody.Part.createFormData(
        name = "file",
        filename = "idPhoto.jpg",
        body = imageBytes.toRequestBody("image/*".toMediaType())
    )
}
