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
 * "order", "left" and "delete" are SQL keywords, so handwritten queries must quote these table and
 * column names.
 */
@JsonClass(generateAdapter = true)
@Entity(tableName = "order")
data class Order(
  @ColumnInfo(name = "order_id")
  @PrimaryKey
  val orderId: Long,
  @ColumnInfo(name = "user_id", defaultValue = "0")
  var userId: Long = 0,
  @ColumnInfo(name = "is_finished")
  var isFinished: Boolean,
  @ColumnInfo(name = "id_specification")
  val idSpecification: IdSpecification,
  @ColumnInfo(name = "photo_face")
  val photoFace: String,
  @ColumnInfo(name = "scale")
  var scale: Float,
  @ColumnInfo(name = "left")
  var left: Float,
  @ColumnInfo(name = "top")
  var top: Float,
  @ColumnInfo(name = "submit_time")
  val submitTime: Long,
  @ColumnInfo(name = "payment_time")
  var paymentTime: Long?,
  @ColumnInfo(name = "prices")
  val prices: List<PhotoPrice>,
  @ColumnInfo(name = "total_price")
  var totalPrice: Float,
  @ColumnInfo(name = "bg_colors")
  val bgColors: List<BackgroundStyle>,
  @ColumnInfo(name = "cloth_image")
  val clothImage: String?,
  @ColumnInfo(name = "preview_image")
  var previewImage: String,
  @ColumnInfo(name = "file_size")
  var fileSize: Int,
  @ColumnInfo(name = "delete")
  val delete: Boolean,
  @ColumnInfo(name = "id_photo_path")
  val idPhotoPath: String? = null,
  @ColumnInfo(name = "id_photo_face")
  val idPhotoFace: IdPhotoFace?,
  @ColumnInfo(name = "beautify_level")
  val beautifyLevel: BeautifyLevel?,
  @ColumnInfo(name = "cloth_adjust_value")
  val clothAdjustValue: Int = 0,
  @ColumnInfo(name = "human_matting")
  val humanMatting: HumanMatting? = null,
  @ColumnInfo(name = "is_produced_cartoon_avatar")
  var isProducedCartoonAvatar: Boolean? = null,
  @ColumnInfo(name = "cartoon_avatar")
  var cartoonAvatar: CartoonAvatar? = null,
  @ColumnInfo(name = "original_image")
  var originalImage: String? = null,
  @ColumnInfo(name = "order_portrait_info")
  val orderPortraitInfo: OrderPortraitInfo? = null
) {

  // Room does not persist this field, so an order reloaded from the table has a null gift.
  @Ignore
  var gift: OrderGift? = null
}
