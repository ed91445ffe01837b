/*
 * Holds a head box's position, size and image url, read from and written to JSON under identical
 * key names.
 */
package com.priderix.idphoto.entity.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Head(
    @Json(name = "x") var x: Int,
    @Json(name = "y") var y: Int,
    @Json(name = "width") var width: Int,
    @Json(name = "height") var height: Int,
    @Json(name = "url") var url: String
)
