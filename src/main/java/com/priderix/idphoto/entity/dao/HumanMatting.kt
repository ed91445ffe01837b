/*
 * Pairs a preview image path and a matting image path with an optional background style,
 * serialized by a generated Moshi adapter.
 */
package com.priderix.idphoto.entity.dao

import androidx.room.ColumnInfo
import com.squareup.moshi.JsonClass
import app.photo.model.BackgroundStyle

@JsonClass(generateAdapter = true)
data class HumanMatting(
  @ColumnInfo(name = "previewImage")
  val previewImage: String,
  @ColumnInfo(name = "mattingImage")
  val mattingImage: String,
  @ColumnInfo(name = "bgColor")
  val bgColor: BackgroundStyle?
)
