/*
 * For each background color of an order, renders the photo on the IO dispatcher and saves it to
 * the album as JPEG. It then draws a screen-sized white image with that photo centered above an
 * explanation text block anchored near the bottom, and saves that as well. The photo is drawn with
 * the receiver's shared paint.
 */
package app.idphoto.order

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.priderix.idphoto.R
import com.priderix.idphoto.base.BaseApplication
import com.priderix.idphoto.entity.dao.Order
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SharedPaint.saveHdIdPhoto(order: Order): Boolean {
    // With no background colors nothing is saved, and the function still returns true.
    for (bgColor in order.bgColors) {
        val photo =
            withContext(Dispatchers.IO) { OrderFilterRenderer.renderOrderPhoto(order, bgColor) }
        AlbumSaver.save2Album(photo, AppUtils.getAppName(), Bitmap.CompressFormat.JPEG, 100)
        val explain = BaseApplication.appContext.getString(R.string.hd_photo_explain_text)
        val explained = withContext(Dispatchers.IO) {
            val bitmap = Bitmap.createBitmap(
                ScreenUtils.getScreenWidth(),
                ScreenUtils.getScreenHeight(),
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            canvas.drawColor(Color.parseColor("#FFFFFF"))
            val textPaint = TextPaint().apply {
                textSize = SizeUtils.sp2px(15f).toFloat()
                color = Color.parseColor("#333333")
                isAntiAlias = true
            }
            val leftMargin = SizeUtils.dp2px(25f)
            val bottomMargin = SizeUtils.dp2px(25f)
            // StaticLayout.Builder needs API 23; older devices use the constructor. Wrap width is
            // the bitmap width minus both side margins.
            val layout: StaticLayout =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) StaticLayout.Builder.obtain(
                    explain,
                    0, explain.length, textPaint, bitmap.width - leftMargin * 2
                ).build()
                else
                    StaticLayout(
                        explain, textPaint, bitmap.width - leftMargin * 2,
                        Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false
                    )
            //证件照绘制起始坐标
            val left = (ScreenUtils.getScreenWidth() - photo.width) / 2
            // Centers the photo in the height left above the text block and bottom margin; e.g.
            // height 2000, text 200, margin 75, photo 600 gives (2000 − 275 − 600) / 2 = 562.
            val top =
                (ScreenUtils.getScreenHeight() - (layout.height + bottomMargin) - photo.height) / 2
            val xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OVER)
            // The xfermode stays set on the shared paint after this call.
            paint.xfermode = xfermode
            canvas.drawBitmap(photo, left.toFloat(), top.toFloat(), paint)
            // StaticLayout draws at the canvas origin, so this moves the origin to put the text
            // bottom one margin above the screen bottom.
            canvas.translate(
                leftMargin.toFloat(),
                (ScreenUtils.getScreenHeight() - layout.height) - bottomMargin.toFloat()
            )
            layout.draw(canvas)
            bitmap
        }
        AlbumSaver.save2Album(explained, AppUtils.getAppName(), Bitmap.CompressFormat.JPEG, 100)
    }
    return true
}
