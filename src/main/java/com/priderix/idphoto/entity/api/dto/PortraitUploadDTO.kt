/*
 * Pairs a required objectId with an optional hashCode, each mapped to its same-named JSON key.
 */
package com.priderix.idphoto.entity.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PortraitUploadDTO(
    @Json(name = "hashCode")
    val hashCode: String?,
    @Json(name = "objectId")
    val objectId: String,
)
