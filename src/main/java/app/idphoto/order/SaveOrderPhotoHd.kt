/*
 * For each background style of an order, save downloads the ID photo and composites it at its own
 * pixel size over a solid or gradient fill with createIdPhotoImage. It passes the result to
 * AlbumSaver as a JPEG at 100. It then renders an explanation screen from a string resource with
 * createExplainBitmap and passes that to AlbumSaver too, giving two album images per style.
 * Drawing runs on Dispatchers.Default and uses SharedPaint.paint, whose shader is set and cleared
 * within the gradient step.
 */
package app.idphoto.order

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import app.photo.model.BackgroundStyle
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.priderix.idphoto.R
import com.priderix.idphoto.base.BaseApplication
import com.priderix.idphoto.entity.dao.Order
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SaveOrderPhotoHd(
  private val order: Order
) {

  /**
   * 保存高清证件照到相册
   */
  suspend fun save(): Boolean {
    // Without a photo path nothing is saved and false is returned; an order with no background
    // styles returns true without saving anything.
    val idPhotoPath = order.idPhotoPath ?: return false
    //计算不同底色下的高清证件图，并保存到相册
    order.bgColors.forEach {


     // The photo is downloaded once per background style because the call sits inside the loop.
     val bytes = ImageDownloader.download(idPhotoPath)


      //第一步，根据照片底色和证件照，生成完整的证件照
      val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
      val photoImage =
        createIdPhotoImage(
          bgColor = it, width = bitmap.width, height = bitmap.height,
          originalBitmap = bitmap
        )

      //第二步，保存证件照到相册
      AlbumSaver.save2Album(
        photoImage, AppUtils.getAppName(),
        Bitmap.CompressFormat.JPEG, 100
      )
      val message = BaseApplication.appContext.getString(R.string.hd_photo_explain_text)

      //第三步，保存介绍到相册
      val notice = createExplainBitmap(message, photoImage)

      AlbumSaver.save2Album(
        notice, AppUtils.getAppName(),
        Bitmap.CompressFormat.JPEG, 100
      )

    }
    return true
  }

  /**
   * Builds the background first and then draws the photo over it, so any transparent pixels in the
   * photo show the fill. Type solid uses startColor, gradient runs top to bottom from startColor
   * to endColor, and any other type leaves the background transparent.
   */
  private suspend fun createIdPhotoImage(
    bgColor: BackgroundStyle,
    width: Int,
    height: Int,
    originalBitmap: Bitmap
  ): Bitmap {
    return withContext(Dispatchers.Default) {
      val background = withContext(Dispatchers.Default) {
        val bitmap =
          Bitmap.createBitmap(
            width,
            height,
            Bitmap.Config.ARGB_8888
          )
        val canvas = Canvas(bitmap)
        //绘制背景
        when (bgColor.type) {
          "solid" -> {
            canvas.drawColor(
              Color.parseColor(
                bgColor.startColor
              )
            )
          }

          "gradient" -> {
            val colors = intArrayOf(
              Color.parseColor(bgColor.startColor),
              Color.parseColor(bgColor.endColor)
            )

            // x stays at 0, so the colour changes only vertically across the full height; MIRROR
            // never takes effect because the rectangle stays within that span.
            val gradient =
              LinearGradient(
                0f,
                0f,
                0f,
                height.toFloat(),
                colors,
                null,
                Shader.TileMode.MIRROR
              )
            SharedPaint.paint.shader = gradient
            canvas.drawRect(
              0f,
              0f,
              width.toFloat(),
              height.toFloat(),
              SharedPaint.paint
            )
            // Removes the gradient so that later draws with the shared paint do not pick it up.
            SharedPaint.paint.shader = null

          }
        }
        bitmap
      }

      //缩放证件照
      val newPhoto =
        Bitmap.createScaledBitmap(
          originalBitmap,
          width, height, false
        )
      val finalPhoto = Bitmap.createBitmap(
        width, height,
        Bitmap.Config.ARGB_8888
      )
      val canvas = Canvas(finalPhoto)
      // The background is drawn before the photo so that the photo sits on top; both start at the
      // origin and have the same size.
      canvas.drawBitmap(background, 0f, 0f, SharedPaint.paint)
      canvas.drawBitmap(newPhoto, 0f, 0f, SharedPaint.paint)
      finalPhoto
    }
  }


  /**
   * 创建 高清证件照的介绍
   */
  private suspend fun createExplainBitmap(
    noticeText: String,
    idPhotoImage: Bitmap
  ): Bitmap {
    // The photo is centred as if the text sat directly beneath it, but the text is anchored so
    // that it ends one gap above the bottom edge. With screen height 2340, text height 300 and gap
    // 75, the text starts at 1965.
    val finalBitmap = withContext(Dispatchers.Default) {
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
        staticLayout = StaticLayout.Builder
          .obtain(noticeText, 0, noticeText.length, textPaint, bitmap.width - padding * 2)
          .build()
      } else {
        // The direct StaticLayout constructor is deprecated, so its warning is suppressed on this
        // older-API path.
        @Suppress("DEPRECATION")
        staticLayout = StaticLayout(
          noticeText, textPaint, bitmap.width - padding * 2,
          Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false
        )
      }


      //绘制高清证件照
      val newWidth =
        (ScreenUtils.getScreenWidth() - idPhotoImage.width) / 2
      val newHeight = (ScreenUtils.getScreenHeight() -
        (staticLayout.height + space) - idPhotoImage.height) / 2

      canvas.drawBitmap(
        idPhotoImage, newWidth.toFloat(), newHeight.toFloat(),
        SharedPaint.paint
      )
      //绘制文案

      canvas.translate(
        padding.toFloat(), (ScreenUtils.getScreenHeight() -
          (staticLayout.height).toFloat()) - space
      )
      staticLayout.draw(canvas)
      bitmap
    }
    return finalBitmap
  }

}
