/*
 * Binds BackgroundStyle items as background thumbnails that Glide loads from each style's icon
 * resource.
 */
package com.priderix.idphoto.ui.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priderix.idphoto.R
import app.photo.model.BackgroundStyle

class BackgroundsAdapter :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_background, null) {

    override fun convert(holder: BaseViewHolder, item: Any) {
        val background = item as BackgroundStyle
        val ivBackground = holder.getView<ImageView>(R.id.iv_background)
        // Items without an iconResource show nothing.
        background.getIconResource()?.let {
            Glide.with(ivBackground).load(it).into(ivBackground)
        } ?: run {
            // Cancelling the Glide request and clearing the drawable keeps a recycled view from
            // showing an icon from a previous item or one still loading.
            Glide.with(ivBackground).clear(ivBackground)
            ivBackground.setImageDrawable(null)
        }
    }

}
