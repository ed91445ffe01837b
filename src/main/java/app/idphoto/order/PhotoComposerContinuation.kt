/*
 * Tiles a printable sheet with copies of one photo. The source is first fitted to the target size,
 * and LayoutCalculator picks the row and column counts and orientation for that size. The grid,
 * with 20 px gaps, is centred on a fixed white sheet. Every cell is then drawn in turn, using a
 * rotated copy when the layout is not horizontal.
 */
package app.idphoto.order

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix

/**
 * Lays out copies of the processed photo on a white 1800x1200 (6 inch) sheet.
 * Photos are rotated by -90 degrees when the layout is not horizontal.
 */
class PhotoComposerContinuation(
    private val targetWidth: Int,
    private val targetHeight: Int,
    private val sourceBitmap: Bitmap
) {

    suspend operator fun invoke(): Bitmap {
        val processed = ImageHelper.fitBitmap(targetWidth, targetHeight, sourceBitmap)
        val layout = LayoutCalculator.calculateLayout(processed.width, processed.height)

        val itemWidth = processed.width
        val itemHeight = processed.height
        // The sheet size is fixed and does not depend on the target dimensions.
        val finalW = 1800
        val finalH = 1200

        val finalBitmap = Bitmap.createBitmap(finalW, finalH, Bitmap.Config.ARGB_8888)
        val finalCanvas = Canvas(finalBitmap)
        finalCanvas.drawColor(Color.WHITE)

        // Centring example, horizontal with 300x400 items in 4 columns and 2 rows: the width is
        // 1200 plus 3 gaps, giving 1260, so startX is (1800-1260)/2 = 270. The height is 800 plus
        // 20, so startY is (1200-820)/2 = 190. Integer division drops odd pixels, and a grid
        // larger than the sheet gives negative starts and is clipped.
        val (startX, startY) = if (layout.isHorizontal) {
            val totalWidth = layout.columns * itemWidth
            val totalHeight = layout.rows * itemHeight
            val hPadding = 20

            val startX = (finalW - (totalWidth + (layout.columns - 1) * hPadding)) / 2
            val startY = (finalH - (totalHeight + (layout.rows - 1) * hPadding)) / 2
            Pair(startX, startY)
        } else {
            // Rotated items occupy height-by-width, so the two dimensions swap in the totals.
            val totalWidth = layout.columns * itemHeight
            val totalHeight = layout.rows * itemWidth
            val hPadding = 20

            val startX = (finalW - (totalWidth + (layout.columns - 1) * hPadding)) / 2
            val startY = (finalH - (totalHeight + (layout.rows - 1) * hPadding)) / 2
            Pair(startX, startY)
        }

        for (i in 0 until layout.rows) {
            for (j in 0 until layout.columns) {
                // The step is the item extent in the current orientation plus the same 20 px gap
                // used in the centring.
                val startX = startX + j * (if (layout.isHorizontal) itemWidth + 20 else itemHeight + 20)
                val startY = startY + i * (if (layout.isHorizontal) itemHeight + 20 else itemWidth + 20)

                // Falls back to the unrotated photo if rotation fails
                val bitmap = kotlin.runCatching {
                    // A new rotated copy is created for every cell rather than once per sheet.
                    if (!layout.isHorizontal) {
                        val matrix = Matrix()
                        matrix.setRotate(-90f)
                        Bitmap.createBitmap(processed, 0, 0, processed.width, processed.height, matrix, true)
                    } else {
                        null
                    }
                }.getOrNull() ?: processed

                finalCanvas.drawBitmap(bitmap, startX.toFloat(), startY.toFloat(), LayoutCalculator.paint)
            }
        }
        return finalBitmap
    }
}
