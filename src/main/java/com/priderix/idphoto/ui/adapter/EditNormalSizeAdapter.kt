/*
 * Binds BackgroundItem entries into size cards showing a name, a pixel size line and a millimetre
 * size line. The card at selectedPosition gets a selected background and the highlight color on
 * all three texts.
 */
package com.priderix.idphoto.ui.adapter

import android.graphics.Color
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.photo.model.BackgroundItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priderix.idphoto.R

class EditNormalSizeAdapter :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_edit_normal_size, null) {

    /**
     * -1 means no card is highlighted; a change takes effect only when the affected rows are
     * rebound.
     */
    @JvmField
    var selectedPosition = -1

    override fun convert(holder: BaseViewHolder, item: Any) {
        val background = item as BackgroundItem
        val tvName = holder.getView<TextView>(R.id.tv_size_name)
        val tvSizePx = holder.getView<TextView>(R.id.tv_size_px)
        val tvSizeMm = holder.getView<TextView>(R.id.tv_size_mm)
        val layout = holder.getView<ConstraintLayout>(com.google.android.material.R.id.layout)

        tvName.text = background.name
        // desc_common_size_px is filled with widthPx then heightPx, and desc_common_size_mm on the
        // next line with widthMm then heightMm, so each string needs two placeholders in that
        // order.
        tvSizePx.text = context.getString(R.string.desc_common_size_px, background.widthPx, background.heightPx)
        tvSizeMm.text = context.getString(R.string.desc_common_size_mm, background.widthMm, background.heightMm)

        // Each branch sets the background and all three text colors, so a recycled card never
        // keeps the other state's styling.
        if (holder.adapterPosition == selectedPosition) {
            layout.setBackgroundResource(R.drawable.shape_id_spec_selected)
            tvName.setTextColor(Color.parseColor("#EF9E00"))
            tvSizePx.setTextColor(Color.parseColor("#EF9E00"))
            tvSizeMm.setTextColor(Color.parseColor("#EF9E00"))
        } else {
            layout.setBackgroundResource(R.drawable.shape_id_spec_non_selected)
            tvName.setTextColor(Color.parseColor("#999999"))
            tvSizePx.setTextColor(Color.parseColor("#999999"))
            tvSizeMm.setTextColor(Color.parseColor("#999999"))
        }
    }

}
