package com.priderix.idphoto.entity.api

import com.priderix.idphoto.entity.api.ad.AdConfig
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The JSON key "products" fills products, and update and adConfigs may be null.
 */
@JsonClass(generateAdapter = true)
data class AppConfig(
    @Json(name = "products")
    val products: List<PhotoPrice>,
    @Json(name = "update")
    val update: AppUpdate?,
    @Json(name = "adConfigs")
    val adConfigs: List<AdConfig>?,
)
