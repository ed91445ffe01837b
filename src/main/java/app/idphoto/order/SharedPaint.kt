/*
 * Holds one shared, mutable Paint with antialiasing on and bitmap filtering and dithering off.
 */
package app.idphoto.order

import android.graphics.Paint

object SharedPaint {
  var paint = Paint().apply {
    isAntiAlias = true
    isFilterBitmap = false
    isDither = false
  }



}
