package com.priderix.idphoto.entity.dao

import androidx.room.ColumnInfo
import com.squareup.moshi.JsonClass

/**
 * Missing size keys fall back to 0 when parsed by the generated adapter.
 */
@JsonClass(generateAdapter = true)
data class OrderGift(
  @ColumnInfo(name = "enableHdPhoto")
  val enableHdPhoto: Boolean,
  @ColumnInfo(name = "enableComposerPhoto")
  val enableComposerPhoto: Boolean,
  @ColumnInfo(name = "hdPhotoWidth")
  val hdPhotoWidth: Int = 0,
  @ColumnInfo(name = "hdPhotoHeight")
  val hdPhotoHeight: Int = 0,
)
