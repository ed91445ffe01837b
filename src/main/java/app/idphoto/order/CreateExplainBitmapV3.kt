/*
 * Draws a screen-sized white image with the given photo centred horizontally and the given text
 * wrapped below it. It uses 25dp side padding and a 25dp gap, and centres the photo, gap and text
 * together vertically. Each call to build creates a new bitmap and leaves photo unchanged.
 */
package app.idphoto.order

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils

class CreateExplainBitmapV3(private val text: String,
    private val photo:Bitmap){

  fun build(): Bitmap {
      val bitmap =
        Bitmap.createBitmap(
          ScreenUtils.getScreenWidth(),
          ScreenUtils.getScreenHeight(), Bitmap.Config.ARGB_8888
        )

      val canvas = Canvas(bitmap)
      //绘制白色背景
      canvas.drawColor(Color.parseColor("#FFFFFF"))
      //创建画笔
      val textPaint = TextPaint()
      textPaint.textSize = SizeUtils.sp2px(15f).toFloat()
      textPaint.color = Color.parseColor("#333333")
      textPaint.isAntiAlias = true
      val padding = SizeUtils.dp2px(25f)
      val space = SizeUtils.dp2px(25f)
      val staticLayout: StaticLayout

      //创建文案布局
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        // The wrap width is the bitmap width minus padding on both sides, which matches the x
        // offset applied before the text is drawn.
        staticLayout = StaticLayout.Builder
          .obtain(text, 0, text.length, textPaint, bitmap.width - padding * 2)
          .build()
      } else {
        staticLayout = StaticLayout(
          text, textPaint, bitmap.width - padding * 2,
          Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false
        )
      }

      //绘制高清证件照
      val newWidth =
        (ScreenUtils.getScreenWidth() - photo.width) / 2
      // Example: screen height 2340, text height 300, gap 75 and photo height 800 give a photo top
      // of (2340 - 375 - 800) / 2 = 582, so the text starts at 582 + 800 + 75 = 1457.
      val newHeight = (ScreenUtils.getScreenHeight() -
        (staticLayout.height + space) - photo.height) / 2

      canvas.drawBitmap(
        photo, newWidth.toFloat(), newHeight.toFloat(),
        SharedPaint.paint
      )
      //绘制文案

      canvas.translate(
        padding.toFloat(), (newHeight +
          photo.height + space ).toFloat()
      )
      staticLayout.draw(canvas)
      return bitmap
  }
}
