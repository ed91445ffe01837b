/*
 * Moshi-serializable clothing record holding a type, a path, and the collar's left offset, width
 * and height.
 */
package com.priderix.idphoto.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Cloth(
    // 衣服类型
    @Json(name = "clothType")
    val clothType: String,
    // 衣服地址
    @Json(name = "clothPath")
    @JvmField val clothPath: String,
    // 领子的左边偏移
    @Json(name = "collarMarginLeft")
    val collarMarginLeft: Float,
    // 领子的宽度
    @Json(name = "collarWidth")
    val collarWidth: Float,
    // 领子的高度
    @Json(name = "collarHeight")
    val collarHeight: Float,
)
