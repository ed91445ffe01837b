/*
 * Each suspend method maps one backend endpoint and is awaited from a coroutine, with Retrofit's
 * converters serializing @Body objects and parsing replies into the declared types. Query values
 * go in the URL, while the multipart methods take a MultipartBody.Part that the caller has already
 * built. The portrait flow hands back PortraitTaskId values from submitPortraitTask, and those
 * same ids are what queryPortraitTasks and restartPortraitTask accept.
 */
package app.network

import com.priderix.idphoto.entity.PortraitTaskId
import com.priderix.idphoto.entity.PortraitTaskResult
import com.priderix.idphoto.entity.api.AIPhotoCategory
import com.priderix.idphoto.entity.api.AppConfig
import com.priderix.idphoto.entity.api.IdPhotoFace
import com.priderix.idphoto.entity.api.IdPhotoMixSpecification
import com.priderix.idphoto.entity.api.IdPhotoUserInfo
import com.priderix.idphoto.entity.api.PortraitUploadResult
import com.priderix.idphoto.entity.api.TokenResult
import com.priderix.idphoto.entity.api.UserMessage
import com.priderix.idphoto.entity.api.dto.GetTokenDTO
import com.priderix.idphoto.entity.api.dto.IdPhotoOrderDTO
import com.priderix.idphoto.entity.api.dto.PortraitUploadDTO
import com.priderix.idphoto.entity.api.dto.TaskSubmitDTO
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface UserApi {

    @GET("config/get")
    suspend fun getAppConfig(): AppConfig

    @GET("config/isOriginal")
    suspend fun isOriginalConfig(): Boolean

    @POST("idphoto/user/login")
    suspend fun login(@Body userInfo: IdPhotoUserInfo): IdPhotoUserInfo

    /**
     * Returns nothing, so success is only the absence of an exception.
     */
    @POST("idphoto/user/delete")
    suspend fun deleteUser(@Query("userId") userId: Long)

    @Multipart
    @POST("idphoto/image/parse")
    suspend fun parseIdPhoto(
        @Part file: MultipartBody.Part,
    ): IdPhotoFace

    @GET("idphoto/specification/get")
    suspend fun getMixSpecification(): IdPhotoMixSpecification

    @POST("idphoto/order/bind")
    suspend fun bindOrder(@Body order: IdPhotoOrderDTO)

    /**
     * The ids go in the query string, the image is the only multipart part, and the reply is read
     * as a plain String.
     */
    @Multipart
    @POST("idphoto/image/cartoon")
    suspend fun uploadCartoon(
        @Query("userId") userId: Long,
        @Query("orderId") orderId: Long,
        @Part file: MultipartBody.Part,
    ): String

    @GET("idphoto/image/cartoon/freeTrial")
    suspend fun isFreeTrial(
        @Query("userId") userId: Long
    ): Boolean

    // Portrait Api ==========================
    @GET("idportrait/category/list")
    suspend fun getAIPhotoCategories(): List<AIPhotoCategory>

    @POST("idportrait/gettoken")
    suspend fun getToken(@Body getTokenDTO: GetTokenDTO): TokenResult

    @POST("idportrait/portrait/upload")
    suspend fun uploadPortrait(@Body portraitUploadDTO: PortraitUploadDTO): PortraitUploadResult

    @POST("idportrait/portrait/task/submit")
    suspend fun submitPortraitTask(@Body taskSubmitDTO: TaskSubmitDTO): PortraitTaskId

    /**
     * Takes a whole list of ids in one body, so polling several tasks costs one request and gives
     * back one list of results.
     */
    @POST("idportrait/portrait/task/query")
    suspend fun queryPortraitTasks(@Body taskIds: List<PortraitTaskId>): List<PortraitTaskResult>

    /**
     * The reply is typed as Any, so it has no fixed model and callers get whatever the converter
     * produces.
     */
    @POST("idportrait/portrait/task/restart")
    suspend fun restartPortraitTask(@Body taskId: PortraitTaskId): Any

    @GET("message/list")
    suspend fun getMessages(@Query("userId") userId: Long): UserMessage

}
