/*
 * Ad orientation for a Position, kept in JSON as the constant's own name.
 */
package com.priderix.idphoto.entity.api.ad

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class Orientation {
    @Json(name = "HORIZONTAL")
    HORIZONTAL,

    @Json(name = "VERTICAL")
    VERTICAL,
}
