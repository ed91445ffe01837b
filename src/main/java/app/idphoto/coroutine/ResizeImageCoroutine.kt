/*
 * Passes a bitmap to ImageHelper.fitBitmap with a 1999×1999 bound when either side exceeds 2000
 * pixels. For example, 3000×1500 is fitted, while 2000×2000 is returned unchanged.
 */
package app.idphoto.coroutine

import android.graphics.Bitmap
import app.idphoto.order.ImageHelper

class ResizeImageCoroutine(
    private val bitmap: Bitmap
) {
  operator fun invoke(): Bitmap {
    var oBitmap = bitmap
    val size = 2000
    val tSize = 1999
    if (oBitmap.width > size || oBitmap.height > size) {
      oBitmap = ImageHelper.fitBitmap(tSize, tSize, oBitmap)
    }
    return oBitmap
  }
}
