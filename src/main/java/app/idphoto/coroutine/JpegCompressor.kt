/*
 * Encodes a bitmap as JPEG whose output is at most 3 MB, first passing large images to
 * ImageHelper.fitBitmap with a 1280 by 1280 limit, and returns the bytes with the encoded bitmap's
 * width and height.
 */
package app.idphoto.coroutine

import android.graphics.Bitmap
import app.idphoto.order.ImageHelper
import java.io.ByteArrayOutputStream

class JpegCompressor(
    private val bitmap: Bitmap
) {
    fun compress(): Triple<ByteArray, Int, Int> {
        // Only a bitmap with a side over 1280 pixels is refitted; smaller ones are encoded as
        // given.
        val realBitmap = if (bitmap.width > 1280 || bitmap.height > 1280) {
            ImageHelper.fitBitmap(1280, 1280, bitmap)
        } else {
            bitmap
        }
        // Lower the JPEG quality in steps of 5 until the output is at most 3 MB
        var quality = 1
        var bytes: ByteArray
        while (true) {
            val byteArray = ByteArrayOutputStream()
            // The counter maps to JPEG quality: 1 gives 100, 2 gives 95, 3 gives 90.
            realBitmap.compress(Bitmap.CompressFormat.JPEG, 100 - (quality - 1) * 5, byteArray)
            bytes = byteArray.toByteArray()
            if (bytes.size > 1024 * 1024 * 3) {
                quality++
            } else {
                break
            }
        }
        // The dimensions are those of the bitmap actually encoded, which can differ from the
        // input.
        return Triple(bytes, realBitmap.width, realBitmap.height)
    }
}
