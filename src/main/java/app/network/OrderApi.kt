/*
 * Retrofit suspend calls for ID photo orders: creating one from a DTO, requesting its payment and
 * fetching it by id each return the server's IdPhotoOrder.
 */
package app.network

import com.priderix.idphoto.entity.api.IdPhotoOrder
import com.priderix.idphoto.entity.api.dto.IdPhotoOrderDTO
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface OrderApi {

    @POST("order/create/idphoto")
    suspend fun createIdPhotoOrder(@Body idPhotoOrder: IdPhotoOrderDTO): IdPhotoOrder

    /**
     * Both values are sent as URL query parameters rather than a body, even though this is a POST.
     */
    @POST("order/create/requestPay")
    suspend fun requestPay(
        @Query("orderId") orderId: Long,
        @Query("payType") payType: Byte,
    ): IdPhotoOrder

    @GET("order/query")
    suspend fun getOrder(@Query("orderId") orderId: Long): IdPhotoOrder
}
