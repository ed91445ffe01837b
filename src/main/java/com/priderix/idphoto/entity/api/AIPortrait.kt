package com.priderix.idphoto.entity.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * AI portrait item.
 */
@JsonClass(generateAdapter = true)
data class AIPortrait(
    @Json(name = "portraitId")
    val portraitId: Long,
    @Json(name = "portraitName")
    @JvmField val portraitName: String,
    @Json(name = "displayOrder")
    val displayOrder: Int,
    @Json(name = "coverUrl")
    val coverUrl: String,
    @Json(name = "templates")
    val templates: List<ImageUrlData>?
)
