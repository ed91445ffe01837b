/*
 * Holds an optional numeric state and a text message, both defaulting to null.
 */
package com.priderix.idphoto.entity.api

import com.squareup.moshi.Json

data class ApiMessage(
    @Json(name = "state")
    @JvmField val state: Int? = null,
    @Json(name = "message")
    @JvmField val message: String? = null,
)
