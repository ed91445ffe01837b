/*
 * Holds the seven string fields of an app payment order, each required and non-null, mapped by
 * @Json to JSON keys of the same name.
 */
package com.priderix.idphoto.entity.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WxPayAppOrderResult(
    @Json(name = "sign") val sign: String,
    @Json(name = "prepayId") val prepayId: String,
    @Json(name = "partnerId") val partnerId: String,
    @Json(name = "appId") val appId: String,
    @Json(name = "packageValue") val packageValue: String,
    @Json(name = "timeStamp") val timeStamp: String,
    @Json(name = "nonceStr") val nonceStr: String
)
