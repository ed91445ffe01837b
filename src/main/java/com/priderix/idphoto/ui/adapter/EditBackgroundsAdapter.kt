/*
 * Binds BackgroundStyle items as icon thumbnails and marks the one at selectedPosition with 2 dp
 * of padding, which shrinks the image inside its view. Styles without an icon show an empty view
 * with no padding.
 */
package com.priderix.idphoto.ui.adapter

import android.widget.ImageView
import com.blankj.utilcode.util.ConvertUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priderix.idphoto.R
import app.photo.model.BackgroundStyle

class EditBackgroundsAdapter :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_edit_background, null) {

    /**
     * Defaults to the first row being selected.
     */
    @JvmField
    var selectedPosition = 0

    override fun convert(holder: BaseViewHolder, item: Any) {
        val background = item as BackgroundStyle
        val ivBackground = holder.getView<ImageView>(R.id.iv_background)

        background.getIconResource()?.let {
            Glide.with(ivBackground).load(it).into(ivBackground)

            // Padding is set in both branches because views are recycled, and a view padded while
            // selected would otherwise keep the inset.
            if (holder.adapterPosition == selectedPosition) {
                val padding = ConvertUtils.dp2px(2f)
                ivBackground.setPadding(padding, padding, padding, padding)
            } else {
                ivBackground.setPadding(0, 0, 0, 0)
            }
        } ?: run {
            // A missing icon clears the padding too, so an empty item never looks selected, even
            // at selectedPosition.
            Glide.with(ivBackground).clear(ivBackground)
            ivBackground.setImageDrawable(null)
            ivBackground.setPadding(0, 0, 0, 0)
        }
    }

}
