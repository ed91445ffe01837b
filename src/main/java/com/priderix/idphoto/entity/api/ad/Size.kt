package com.priderix.idphoto.entity.api.ad

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Both dimensions are optional; a missing one is null, not zero.
 */
@JsonClass(generateAdapter = true)
data class Size(
    @Json(name = "width") val width: Int?,
    @Json(name = "height") val height: Int?,
)
