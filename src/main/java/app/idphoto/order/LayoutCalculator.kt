/*
 * Counts how many ID photos of a given pixel size fit on an 1800×1200 print sheet with 20px gaps,
 * tries the photo both as given and turned a quarter, and returns the grid with more copies.
 */
package app.idphoto.order

import android.graphics.Paint

object LayoutCalculator {
  var paint = Paint().apply {
    isAntiAlias = true
    isFilterBitmap = false
    isDither = false
  }

  data class Layout(
    val isHorizontal: Boolean,
    val columns: Int,
    val rows: Int
  )

  fun calculateLayout(
    idWidthPx: Int,
    idHeightPx: Int
  ): Layout {
    val printWidth = 1800  // 6寸横向(6 inch * 300dpi)
    val printHeight = 1200  // 4寸横向(4 inch * 300dpi)
    val padding = 20     // 照片间的间距

    // 计算横向排版
    val horizontalColumns = printWidth / (idWidthPx + padding)
    val horizontalRows = printHeight / (idHeightPx + padding)
    val horizontalTotal = horizontalColumns * horizontalRows
    // 计算竖向排版
    val verticalColumns = printWidth / (idHeightPx + padding)
    val verticalRows = printHeight / (idWidthPx + padding)
    /**
     * Example: a 295×413 photo gives 5×2 = 10 as given and 4×3 = 12 turned, so the turned grid
     * wins; ties also pick the turned grid because the comparison is strict.
     */
    val verticalTotal = verticalColumns * verticalRows

    // 选择排版数量更多的方案
    return if (horizontalTotal > verticalTotal) {
      // 横向排版
      Layout(true, horizontalColumns, horizontalRows)
    } else {
      // 竖向排版
      Layout(false, verticalColumns, verticalRows)
    }
  }



}
