/*
 * Binds ImageUrlData items as rounded template thumbnails and marks the one at selectedPosition by
 * giving its image view a selected background drawable.
 */
package com.priderix.idphoto.ui.adapter

import android.widget.ImageView
import com.blankj.utilcode.util.ConvertUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priderix.idphoto.R
import com.priderix.idphoto.entity.api.ImageUrlData

class AIPhotoTemplateAdapter :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_ai_photo_template, null) {

    /**
     * Defaults to the first row; a new value shows only after the affected items are notified and
     * rebound.
     */
    @JvmField
    var selectedPosition = 0

    override fun convert(holder: BaseViewHolder, item: Any) {
        val photoTemplate = item as ImageUrlData
        val ivPhotoTemplate = holder.getView<ImageView>(R.id.iv_photo_template)

        // The 7.5 dp corner radius is converted to pixels at bind time, e.g. 15 px on a screen
        // with density 2.0.
        Glide.with(ivPhotoTemplate)
            .load(photoTemplate.url)
            .placeholder(R.drawable.img_default_banner)
            .transform(CenterCrop(), RoundedCorners(ConvertUtils.dp2px(7.5f)))
            .into(ivPhotoTemplate)

        if (holder.adapterPosition == selectedPosition) {
            ivPhotoTemplate.setBackgroundResource(R.drawable.shape_ai_photo_template_selected)
        } else {
            // Clearing the background is needed because a recycled view may still carry the
            // selected drawable from an earlier bind.
            ivPhotoTemplate.background = null
        }
    }

}
