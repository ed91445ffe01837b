/*
 * Lists ID-photo size categories by name. The one row whose position equals selectedPosition gets
 * the selected text color and background, and every other row gets the unselected pair.
 */
package com.priderix.idphoto.ui.adapter

import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priderix.idphoto.R
import com.priderix.idphoto.entity.api.IdCategory

/**
 * 证照尺寸分类的适配器
 */
class IDPhotoCategoryAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_id_photo_category) {

    /**
     * Starts at 0, so the first row is highlighted. After changing it, the caller must rebind the
     * old and new rows, because only convert reads this value.
     */
    @JvmField var selectedPosition: Int = 0;

    override fun convert(holder: BaseViewHolder, item: Any) {
        val idCategory = item as IdCategory
        val tvTitle = holder.getView<TextView>(R.id.tv_category_title)
        tvTitle.text = idCategory.name
        if (holder.adapterPosition != selectedPosition) {
            tvTitle.setTextColor(Color.parseColor("#FF999999"))
            tvTitle.setBackgroundResource(R.drawable.bg_category_item_not_selected)
        } else {
            tvTitle.setTextColor(Color.parseColor("#FFEF9E00"))
            tvTitle.setBackgroundResource(R.drawable.bg_category_item_selected)
        }
    }
}
