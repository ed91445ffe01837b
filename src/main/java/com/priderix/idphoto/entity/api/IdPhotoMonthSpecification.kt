/*
 * Groups the specifications for one month under its number and display title; all three values are
 * non-nullable.
 */
package com.priderix.idphoto.entity.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IdPhotoMonthSpecification(
    @Json(name = "month") val month: Int,
    @Json(name = "monthTitle") val monthTitle: String,
    @Json(name = "specifications") val specifications: List<IdSpecification>
)
