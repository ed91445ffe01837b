/*
 * Describes gift options for an order: flags for HD and composer photos, plus an HD width and
 * height that both default to 0.
 */
package com.priderix.idphoto.entity.dao

import androidx.room.ColumnInfo
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderGift(
  @ColumnInfo(name = "enableHdPhoto")
  @JvmField val enableHdPhoto: Boolean,
  @ColumnInfo(name = "enableComposerPhoto")
  @JvmField val enableComposerPhoto: Boolean,
  @ColumnInfo(name = "hdPhotoWidth")
  @JvmField val hdPhotoWidth: Int = 0,
  @ColumnInfo(name = "hdPhotoHeight")
  @JvmField val hdPhotoHeight: Int = 0,
)
