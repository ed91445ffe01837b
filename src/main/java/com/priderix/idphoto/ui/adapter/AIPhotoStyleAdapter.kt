/*
 * Binds AIPortrait items into rows holding a cover image and a style name, with no selection
 * state.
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
import com.priderix.idphoto.entity.api.AIPortrait

class AIPhotoStyleAdapter :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_ai_photo_style, null) {

    override fun convert(holder: BaseViewHolder, item: Any) {
        // Every item is cast to AIPortrait, so any other type in the data list throws
        // ClassCastException.
        val photoStyle = item as AIPortrait
        val ivPhotoStyle = holder.getView<ImageView>(R.id.iv_photo_style)

        // Glide loads coverUrl asynchronously and shows the default banner until the image
        // arrives, then center-crops it and rounds the corners with a 10 dp radius converted to
        // pixels, so each cover fills its view before being rounded.
        Glide.with(ivPhotoStyle)
            .load(photoStyle.coverUrl)
            .placeholder(R.drawable.img_default_banner)
            .transform(CenterCrop(), RoundedCorners(ConvertUtils.dp2px(10f)))
            .into(ivPhotoStyle)

        holder.setText(R.id.tv_photo_style_name, photoStyle.portraitName)
    }

}
