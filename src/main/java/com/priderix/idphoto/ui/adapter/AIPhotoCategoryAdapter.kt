/*
 * Binds AIPhotoCategory items into list rows showing each category name, and styles the row at
 * selectedPosition with the selected text color and drawable, every other row with the
 * non-selected pair.
 */
package com.priderix.idphoto.ui.adapter

import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priderix.idphoto.R
import com.priderix.idphoto.entity.api.AIPhotoCategory

class AIPhotoCategoryAdapter :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_ai_photo_category, null) {

    /**
     * Starts on the first row; assigning it repaints nothing, so changed rows need a notify call
     * before convert restyles them.
     */
    @JvmField
    var selectedPosition = 0

    override fun convert(holder: BaseViewHolder, item: Any) {
        val category = item as AIPhotoCategory
        val tvCategoryName = holder.getView<TextView>(R.id.tv_category_name)

        tvCategoryName.text = category.categoryName

        if (holder.adapterPosition == selectedPosition) {
            tvCategoryName.setTextColor(Color.parseColor("#FFEF9E00"))
            tvCategoryName.setBackgroundResource(R.drawable.shape_ai_photo_category_selected)
        } else {
            tvCategoryName.setTextColor(Color.parseColor("#FF999999"))
            tvCategoryName.setBackgroundResource(R.drawable.shape_ai_photo_category_non_selected)
        }
    }

}
