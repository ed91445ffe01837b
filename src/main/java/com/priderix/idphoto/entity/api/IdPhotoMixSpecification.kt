/*
 * Holds the specification catalogue as four non-nullable lists: categories, month groupings,
 * common specification ids and search names.
 */
package com.priderix.idphoto.entity.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IdPhotoMixSpecification(
    @Json(name = "categories") val categories: List<IdCategory>,
    @Json(name = "monthSpecifications") val monthSpecifications: List<IdPhotoMonthSpecification>,
    @Json(name = "commonSpecificationIds") val commonSpecificationIds: List<Long>,
    @Json(name = "searchSpecificationNames") val searchSpecificationNames: List<String>
)
