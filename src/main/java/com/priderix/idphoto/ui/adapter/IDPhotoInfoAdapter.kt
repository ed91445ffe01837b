/*
 * Binds each IdSpecification to a title and a detail line. Custom-type specifications get a fixed
 * prompt to enter a size, and all others get a formatted pixel and millimetre summary.
 */
package com.priderix.idphoto.ui.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priderix.idphoto.R
import com.priderix.idphoto.entity.api.IdSpecification
import app.photo.model.PhotoCategory

/**
 * 证照尺寸信息的适配器
 */
class IDPhotoInfoAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_id_photo_info) {

    override fun convert(holder: BaseViewHolder, item: Any) {

        val idSpecification = item as IdSpecification
        val tvTitle = holder.getView<TextView>(R.id.tv_id_photo_info_title)
        val tvContent = holder.getView<TextView>(R.id.tv_id_photo_info_content)

        tvTitle.text = idSpecification.name
        if (idSpecification.type == PhotoCategory.CUSTOM) {
            tvContent.text = "输入所需尺寸"
        } else {
            // Arguments go to the template in the order width px, height px, width mm, height mm,
            // so the string resource must expect them in that order.
            tvContent.text = context.getString(
                R.string.template_pixel_and_mm,
                idSpecification.widthPx,
                idSpecification.heightPx,
                idSpecification.widthMm,
                idSpecification.heightMm
            )
        }
    }
}
