package com.priderix.idphoto.entity.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A category of AI portraits.
 */
@JsonClass(generateAdapter = true)
data class AIPhotoCategory(
    @Json(name = "categoryId")
    val categoryId: String,
    @Json(name = "categoryName")
    val categoryName: String,
    @Json(name = "portraitList")
    @JvmField val portraitList: List<AIPortrait>
)
