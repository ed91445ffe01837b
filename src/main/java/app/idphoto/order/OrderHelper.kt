/*
 * Decides an order's extras from its specification. NORMAL and CUSTOM take a suggested value from
 * OrderSaveHelperV3 and offer the HD copy when that value exceeds the spec width and the width is
 * under 750; other categories get none.
 */
package app.idphoto.order

import app.photo.model.PhotoCategory
import com.priderix.idphoto.entity.api.IdSpecification
import com.priderix.idphoto.entity.dao.OrderGift

object OrderHelper {



  suspend fun checkOrderGifts(
    idSpecification: IdSpecification,
    idPhotoPath: String
  ): OrderGift {
    val openLong: Boolean
    val suggestedQuality: Int
    when (idSpecification.type) {
      PhotoCategory.NORMAL -> {
        val (_, columns, rows) = LayoutCalculator
          .calculateLayout(
            idSpecification
              .widthPx,
            idSpecification.heightPx
          )
        // openLong needs at least a 2×2 grid and at most 18 copies, so a 4×3 grid of 12 copies
        // qualifies.
        openLong = columns >= 2 && rows >= 2 &&
          columns * rows <= 18
        suggestedQuality =
          OrderSaveHelperV3.getSuggestedQuality(idPhotoPath)
      }

      PhotoCategory.CUSTOM -> {
        openLong = false
        suggestedQuality =
          OrderSaveHelperV3.getSuggestedQuality(idPhotoPath)
      }

      else -> return OrderGift(
        false,
        false, 0, 0
      )
    }
    //原图宽度大于规格宽度且规格宽度小于750时，提供高清版
    val openHd = suggestedQuality > idSpecification.widthPx && idSpecification.widthPx < 750
    val hdHeightPx = when {
      // Keeps the spec's aspect ratio: 295×413 with a value of 600 gives 413 / 295 × 600 = 840.
      openHd -> (idSpecification.heightPx.toFloat() / idSpecification.widthPx * suggestedQuality).toInt()
      else -> 0
    }
    return OrderGift(openHd, openLong, suggestedQuality, hdHeightPx)
  }
}
