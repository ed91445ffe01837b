/*
 * Finds the highest JPEG quality, stepping down from 100 by one, whose encoded size fits within
 * maxSize kilobytes, and stops at 5 if none fits.
 */
package app.idphoto.order

import android.graphics.Bitmap

class DetectResizeQuality(
  private val bitmap: Bitmap,
  private val maxSize: Int
) {

  fun detect(): Int {
    var quality = 100
    do {
      val outputStream = java.io.ByteArrayOutputStream()
      bitmap.compress(
        Bitmap.CompressFormat.JPEG, quality,
        outputStream
      )
      val byteArray = outputStream.toByteArray()
      val originalSize = byteArray.size
      if (originalSize <= maxSize * 1024 || quality <= 5) {
        break
      }
      quality -= 1
    } while (quality > 0)
    return quality
  }
}
