/*
 * Holds a required userId plus optional productCodes and bindOrderIds lists, both of which default
 * to null when not supplied.
 */
package com.priderix.idphoto.entity.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IdPhotoOrderDTO(
    @Json(name = "productCodes")
    val productCodes: List<String>? = null,
    @Json(name = "userId")
    val userId: Long,
    @Json(name = "bindOrderIds")
    val bindOrderIds: List<Long>? = null,
)
