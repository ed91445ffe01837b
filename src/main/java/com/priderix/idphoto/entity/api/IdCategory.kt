/*
 * Describes one ID category: its id, its name (sent as categoryName), its display order and its
 * list of specifications, all required.
 */
package com.priderix.idphoto.entity.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IdCategory(
    @Json(name = "id") val id: Long,
    @Json(name = "categoryName") val name: String,
    @Json(name = "displayOrder") val displayOrder: Int,
    @Json(name = "specifications") val idSpecifications: List<IdSpecification>
)
