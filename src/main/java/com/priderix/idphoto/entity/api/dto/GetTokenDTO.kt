/*
 * Holds a content type, an optional hashCode and an extension, read from and written to JSON under
 * those same key names.
 */
package com.priderix.idphoto.entity.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetTokenDTO(
    @Json(name = "contentType")
    val contentType: String,
    @Json(name = "hashCode")
    val hashCode: String?,
    @Json(name = "extension")
    val extension: String,
)
