/*
 * Carries three required values read from JSON: a force flag, a release note and a version.
 */
package com.priderix.idphoto.entity.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppUpdate(
    @Json(name = "isForce")
    val isForce: Boolean,
    @Json(name = "releaseNote")
    val releaseNote: String,
    @Json(name = "version")
    val version: String,
)
