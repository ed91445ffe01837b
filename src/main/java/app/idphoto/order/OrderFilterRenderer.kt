package app.idphoto.order

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.photo.model.BackgroundStyle
import com.priderix.idphoto.entity.dao.Order

/** Renders an order's saved photo again for one background colour. */
object OrderFilterRenderer {
    /** The order's preview photo at its HD gift size (else the specification's) over [bgColor]. */
    suspend fun renderOrderPhoto(order: Order, bgColor: BackgroundStyle): Bitmap {
        val bytes = FileHelper.readSecureFile(order.previewImage)
        val photo = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        val gift = order.gift
        val width = gift?.hdPhotoWidth?.takeIf { it > 0 } ?: order.idSpecification.widthPx
        val height = gift?.hdPhotoHeight?.takeIf { it > 0 } ?: order.idSpecification.heightPx
        return ImageTaskRunner.applyBackground(Bitmap.createScaledBitmap(photo, width, height, true), bgColor)
    }
}
