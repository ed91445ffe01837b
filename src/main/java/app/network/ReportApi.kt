/*
 * Sends a report as a single multipart POST built from caller-made RequestBody parts, where a null
 * resourceId or file part is simply left out of the request.
 */
package app.network

import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface ReportApi {

    @Multipart
    @POST("report/submit")
    suspend fun submitReport(
        @Part("userId") userId: RequestBody,
        @Part("resourceType") tag: RequestBody,
        @Part("resourceId") tag2: RequestBody?,
        @Part("resourceConfig") information: RequestBody,
        @Part file: MultipartBody.Part?,
    )
}
