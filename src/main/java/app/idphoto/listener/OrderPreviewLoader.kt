/*
 * Shows an order's preview image on the order detail page. An empty preview file name shows the
 * error loading icon instead. Otherwise the file is read through FileHelper, decoded to a bitmap
 * and handed to Glide. When the order's gift enables composer photos, the same bitmap feeds
 * PhotoComposerImageCoroutine, together with the specification's pixel width and height.
 */
package app.idphoto.listener

import android.graphics.BitmapFactory
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import app.idphoto.coroutine.PhotoComposerImageCoroutine
import app.idphoto.order.FileHelper
import com.bumptech.glide.Glide
import com.priderix.idphoto.R
import com.priderix.idphoto.entity.api.IdSpecification
import com.priderix.idphoto.entity.dao.Order
import com.priderix.idphoto.ui.activity.OrderDetailActivity
import kotlinx.coroutines.launch

/**
 * 订单详情页面加载证件照预览图，没有预览图时显示加载失败图标。
 */
 class OrderPreviewLoader(
    private val order: Order,
    private val activity: OrderDetailActivity,
    private val specification: IdSpecification
) {
     suspend fun load() {
        order.previewImage.let { fileName ->
            if (fileName.isEmpty()) activity.binding.photoView
                .setImageDrawable(
                    ContextCompat.getDrawable(
                        activity, R.drawable.icon_error_loading
                    )
                )

            else FileHelper
                .readSecureFile(fileName)
                .let { data ->
                    BitmapFactory.decodeByteArray(
                        data, 0,
                        data.size
                    ).let { bitmap ->
                        Glide.with(activity.binding.photoView)
                            .load(bitmap)
                            .into(activity.binding.photoView)

                        // A null gift, or an enableComposerPhoto that is not true, skips
                        // composing. Only the displayed preview is shown.
                        order.gift.let { gift ->
                            if (gift?.enableComposerPhoto == true) {
                                // The composing job is launched in the view model's scope and is
                                // not awaited. So load returns once Glide has the bitmap, and the
                                // job's lifetime follows the view model rather than this call.
                                activity.viewModel.viewModelScope
                                    .launch {
                                        PhotoComposerImageCoroutine(
                                            order = order,
                                            viewModel = activity.viewModel,
                                            bitmap = bitmap,
                                            specWidth = specification.widthPx,
                                            specHeight = specification.heightPx
                                        )()
                                    }
                            }
                        }
                    }
                }
        }
    }
}
