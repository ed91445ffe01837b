/*
 * Lists the channels an AdConfig can name. Each constant reads and writes as its own name, and a
 * JSON string that matches none fails to parse.
 */
package com.priderix.idphoto.entity.api.ad

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class Channel {
    @Json(name = "HUAWEI")
    HUAWEI,

    @Json(name = "OPPO")
    OPPO,

    @Json(name = "VIVO")
    VIVO,

    @Json(name = "XIAOMI")
    XIAOMI,

    @Json(name = "QQ")
    QQ,

    @Json(name = "BAIDU")
    BAIDU,

    @Json(name = "QIHU360")
    QIHU360,

    @Json(name = "MEIZU")
    MEIZU,
}
