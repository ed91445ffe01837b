package com.priderix.idphoto.ui.adapter

import android.widget.ImageView
import app.idphoto.order.FileHelper
import com.blankj.utilcode.util.FileUtils
import com.bumptech.glide.Glide
import com.priderix.idphoto.R
import com.priderix.idphoto.entity.dao.Order

/** My orders: shows a non-AI order's saved preview photo as its cover, or the error icon. */
class OrderCoverLoader(
    private val order: Order,
    private val imageView: ImageView,
    private val adapter: OrderAdapter,
) {
    suspend operator fun invoke() {
        if (!FileUtils.isFileExists(order.previewImage)) {
            imageView.setImageResource(R.drawable.icon_error_loading)
            return
        }
        val bytes = FileHelper.readSecureFile(order.previewImage)
        Glide.with(adapter.context).load(bytes).centerCrop().into(imageView)
    }
}
