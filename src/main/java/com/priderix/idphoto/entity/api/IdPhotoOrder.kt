/*
 * Holds an order read from JSON. The key "products" fills orderProducts, and orderProducts,
 * aliPayOrderInfo and wxPayOrder may be null while the other three are non-nullable.
 */
package com.priderix.idphoto.entity.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IdPhotoOrder(
    @JvmField @Json(name = "orderId") val orderId: Long,
    @Json(name = "payFee") val payFee: Float,
    @Json(name = "products") val orderProducts: List<PhotoPrice>?,
    @Json(name = "orderState") val orderState: Byte,
    @Json(name = "aliPayOrderInfo") val aliPayOrderInfo: String?,
    @Json(name = "wxPayOrder") val wxPayOrder: WxPayAppOrderResult?
)
