/*
 * Binds plain String options into rows. The row at selectedPosition shows a check image and
 * full-strength text, and every other row hides the check and uses translucent text.
 * setSelectedPosition moves the mark by rebinding both affected rows.
 */
package com.priderix.idphoto.ui.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priderix.idphoto.R

class BeautifyOptionAdapter :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_beautify_option, null) {

    /**
     * -1 means no row is selected, so at first every option shows as unselected.
     */
    @JvmField
    var selectedPosition = -1

    override fun convert(holder: BaseViewHolder, item: Any) {
        val option = item as String
        val tvOption = holder.getView<TextView>(R.id.tv_beautify_option)
        val ivSelected = holder.getView<ImageView>(R.id.iv_selected)

        tvOption.text = option

        if (holder.adapterPosition == selectedPosition) {
            ivSelected.visibility = View.VISIBLE
            tvOption.setTextColor(Color.parseColor("#FF333333"))
        } else {
            ivSelected.visibility = View.GONE
            tvOption.setTextColor(Color.parseColor("#4D333333"))
        }
    }

    fun setSelectedPosition(newSelectedPosition: Int) {
        val prevSelectedPosition = selectedPosition
        selectedPosition = newSelectedPosition
        // Only the old and new rows are rebound, e.g. moving from 2 to 5 repaints rows 2 and 5.
        notifyItemChanged(prevSelectedPosition)
        notifyItemChanged(selectedPosition)
    }

}
