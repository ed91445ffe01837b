/*
 * Binds Cloth items as images loaded from the app's assets folder. The selected item is marked by
 * giving its container 5-pixel padding, and setSelectedPosition moves the mark by rebinding the
 * old and new rows.
 */
package com.priderix.idphoto.ui.adapter

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priderix.idphoto.R
import com.priderix.idphoto.entity.Cloth

class ChangeClothesAdapter :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_change_clothes, null) {

    /**
     * -1 leaves every row unselected until setSelectedPosition or a direct assignment sets one.
     */
    @JvmField
    var selectedPosition = -1

    override fun convert(holder: BaseViewHolder, item: Any) {
        val cloth = item as Cloth

        "convert: position = ${holder.adapterPosition}"

        val ivImageView = holder.getView<ImageView>(R.id.iv_image)
        val constraint = holder.getView<ConstraintLayout>(androidx.constraintlayout.widget.R.id.constraint)

        Glide.with(ivImageView).load("file:///android_asset/${cloth.clothPath}").into(ivImageView)
        if (holder.adapterPosition == selectedPosition) {
            // These padding values are raw pixels, not dp, so the visible inset varies with screen
            // density.
            constraint.setPadding(5, 5, 5, 5)
        } else {
            constraint.setPadding(0, 0, 0, 0)
        }
    }

    fun setSelectedPosition(newSelectedPosition: Int) {
        val prevSelectedPosition = selectedPosition
        selectedPosition = newSelectedPosition
        notifyItemChanged(prevSelectedPosition)
        notifyItemChanged(selectedPosition)
    }

}
