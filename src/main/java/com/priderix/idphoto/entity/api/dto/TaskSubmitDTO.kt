/*
 * Carries three optional string identifiers, portraitId, userId and objectId, each serialized
 * under its own property name.
 */
package com.priderix.idphoto.entity.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TaskSubmitDTO(
    @Json(name = "portraitId")
    val portraitId: String?,
    @Json(name = "userId")
    val userId: String?,
    @Json(name = "objectId")
    val objectId: String?,
)
