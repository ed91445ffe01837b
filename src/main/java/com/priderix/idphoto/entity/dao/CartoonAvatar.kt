/*
 * Wraps a single image path string for JSON conversion through a Moshi-generated adapter.
 */
package com.priderix.idphoto.entity.dao

import androidx.room.ColumnInfo
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CartoonAvatar(
    @ColumnInfo(name = "imagePath")
    val imagePath: String
)
