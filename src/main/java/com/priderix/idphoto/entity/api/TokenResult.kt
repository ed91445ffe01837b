/*
 * Holds three nullable credential strings, a required objectId and exist flag, and an optional
 * nested PortraitUploadResult under faceCheckVO.
 */
package com.priderix.idphoto.entity.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property is var, so an instance can be changed after parsing.
 */
@JsonClass(generateAdapter = true)
data class TokenResult(
    @Json(name = "securityToken") var securityToken: String?,
    @Json(name = "accessKeySecret") var accessKeySecret: String?,
    @Json(name = "accessKeyId") var accessKeyId: String?,
    @Json(name = "objectId") var objectId: String,
    @Json(name = "exist") var exist: Boolean,
    @Json(name = "faceCheckVO")var faceCheckVO: PortraitUploadResult?
)
