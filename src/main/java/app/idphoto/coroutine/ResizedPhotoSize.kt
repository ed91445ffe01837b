/*
 * Returns how many bytes the bitmap takes when fully encoded in memory as JPEG at the given
 * quality, which ranges from 0 to 100.
 */
package app.idphoto.coroutine

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream

class ResizedPhotoSize(
  private val bitmap: Bitmap,
  private val quality: Int
) {
  operator fun invoke(): Int {
    val outputStream = ByteArrayOutputStream()
    bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
    val resData = outputStream.toByteArray()
    return resData.size
  }
}
