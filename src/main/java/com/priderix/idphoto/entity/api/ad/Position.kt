/*
 * One ad slot: a required id plus an optional size and orientation, both nullable with no
 * defaults.
 */
package com.priderix.idphoto.entity.api.ad

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Position(
    @Json(name = "id") val id: String,
    @Json(name = "size") val size: Size?,
    @Json(name = "orientation") val orientation: Orientation?,
)
