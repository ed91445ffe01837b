package com.priderix.idphoto.entity.api

import com.squareup.moshi.JsonClass

/** The server's answer to a portrait upload: its object status and, on failure, why. */
@JsonClass(generateAdapter = true)
data class PortraitUploadResult(val objectStatus: Int, val errorInfo: String?)
