/*
 * Reads an order's stored preview image, decodes it into a bitmap and hands it to Glide, which
 * shows it in the cartoon avatar page's photo view with rounded corners.
 */
package app.idphoto.listener

import android.graphics.BitmapFactory
import app.idphoto.order.FileHelper
import com.blankj.utilcode.util.ConvertUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.priderix.idphoto.entity.dao.Order
import com.priderix.idphoto.ui.activity.CartoonAvatarActivity

/**
 * 读取订单预览图，并以圆角显示到卡通头像页面
 */
 class CartoonAvatarLoader(
    private val order: Order,
    private val activity: CartoonAvatarActivity
) {
     suspend fun load(){
        FileHelper.readSecureFile(order.previewImage).let {
            // The whole byte array is decoded. dp2px turns the 5 dp corner radius into pixels for
            // the current screen density, so the rounding looks the same on every screen.
            val bitmap = BitmapFactory.decodeByteArray(it, 0, it.size)
            Glide.with(activity.binding.photoView)
                .load(bitmap)
                .apply(
                    RequestOptions.bitmapTransform(
                        RoundedCorners(ConvertUtils.dp2px(5f))
                    )
                )
                .into(activity.binding.photoView)
        }
    }
}
