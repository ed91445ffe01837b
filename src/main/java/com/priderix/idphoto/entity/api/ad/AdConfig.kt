/*
 * Holds one ad setup read from JSON. The platform, channel and app id are required. Each of the
 * five ad slots is an optional Position that defaults to null when it is absent.
 */
package com.priderix.idphoto.entity.api.ad

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdConfig(
    @Json(name = "platform") val platform: Platform,
    @Json(name = "channel") var channel: Channel,
    @Json(name = "appId") val appId: String,
    @Json(name = "banner") val banner: Position? = null,
    @Json(name = "splash") val splash: Position? = null,
    @Json(name = "nativePosition") val nativePosition: Position? = null,
    @Json(name = "interstitial") val interstitial: Position? = null,
    @Json(name = "reward") val reward: Position? = null,
)
