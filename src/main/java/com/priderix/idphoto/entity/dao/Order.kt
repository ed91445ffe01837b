/*
 * Describes one photo order, both as a Room entity in the order table keyed by orderId and as a
 * Moshi-serialized type. Its columns hold the chosen specification, face image, crop scale and
 * offsets, submission and payment times, prices and background styles. They also hold optional
 * results such as the ID photo path, matting output and cartoon avatar. Object and list fields
 * such as HumanMatting, CartoonAvatar and prices each sit in a single column, which Room can only
 * do through type converters for those types.
 */
package com.priderix.idphoto.entity.dao

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.priderix.beautifier.entity.BeautifyLevel
import com.priderix.idphoto.entity.api.IdPhotoFace
import com.priderix.idphoto.entity.api.IdSpecification
import com.priderix.idphoto.entity.api.PhotoPrice
import com.squareup.moshi.JsonClass
import app.photo.model.BackgroundStyle

/**
 * Fields declared var, such as isFinished, scale, left, top, paymentTime, totalPrice, previewImage
 * and the cartoon fields, can change after creation, while the rest are fixed. userId defaults to
 * 0 both in Kotlin and as the column default. paymentTime is nullable but has no default, so every
 * caller must pass it.
 */
@JsonClass(generateAdapter = true)
@Entity(tableName = "order")
data class Order(
  @ColumnInfo(name = "order_id")
  @PrimaryKey
  @JvmField val orderId: Long,
  @ColumnInfo(name = "user_id", defaultValue = "0")
  @JvmField var userId: Long = 0,
  @ColumnInfo(name = "is_finished")
  @JvmField var isFinished: Boolean,
  @ColumnInfo(name = "id_specification")
  @JvmField val idSpecification: IdSpecification,
  @ColumnInfo(name = "photo_face")
  @JvmField val photoFace: String,
  @ColumnInfo(name = "scale")
  @JvmField var scale: Float,
  @ColumnInfo(name = "left")
  @JvmField var left: Float,
  @ColumnInfo(name = "top")
  @JvmField var top: Float,
  @ColumnInfo(name = "submit_time")
  @JvmField val submitTime: Long,
  @ColumnInfo(name = "payment_time")
  @JvmField var paymentTime: Long?,
  @ColumnInfo(name = "prices")
  @JvmField val prices: List<PhotoPrice>,
  @ColumnInfo(name = "total_price")
  @JvmField var totalPrice: Float,
  @ColumnInfo(name = "bg_colors")
  @JvmField val bgColors: List<BackgroundStyle>,
  @ColumnInfo(name = "cloth_image")
  @JvmField val clothImage: String?,
  @ColumnInfo(name = "preview_image")
  @JvmField var previewImage: String,
  @ColumnInfo(name = "file_size")
  @JvmField var fileSize: Int,
  @ColumnInfo(name = "delete")
  @JvmField val delete: Boolean,
  @ColumnInfo(name = "id_photo_path")
  @JvmField val idPhotoPath: String? = null,
  @ColumnInfo(name = "id_photo_face")
  @JvmField val idPhotoFace: IdPhotoFace?,
  @ColumnInfo(name = "beautify_level")
  @JvmField val beautifyLevel: BeautifyLevel?,
  @ColumnInfo(name = "cloth_adjust_value")
  @JvmField val clothAdjustValue: Int = 0,
  @ColumnInfo(name = "human_matting")
  @JvmField val humanMatting: HumanMatting? = null,
  @ColumnInfo(name = "is_produced_cartoon_avatar")
  @JvmField var isProducedCartoonAvatar: Boolean? = null,
  @ColumnInfo(name = "cartoon_avatar")
  @JvmField var cartoonAvatar: CartoonAvatar? = null,
  @ColumnInfo(name = "original_image")
  @JvmField var originalImage: String? = null,
  @ColumnInfo(name = "order_portrait_info")
  @JvmField val orderPortraitInfo: OrderPortraitInfo? = null
) {

  // @Ignore keeps gift out of the order table, so it is null after each load from Room and must be
  // set separately. As a body property, it is not part of equals, hashCode or copy.
  @Ignore
  @JvmField var gift: OrderGift? = null
}
