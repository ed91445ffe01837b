/*
 * Selects the platform of an AdConfig; each value's JSON string equals its constant name.
 */
package com.priderix.idphoto.entity.api.ad

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class Platform {
    @Json(name = "TX")
    TX,

    @Json(name = "TT")
    TT,

    @Json(name = "HW")
    HW,
}
