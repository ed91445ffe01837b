/*
 * Binds BackgroundStyle items as solid color swatches built from their startColor, and adds a 2 dp
 * stroke in the highlight color to the swatch at selectedPosition.
 */
package com.priderix.idphoto.ui.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.ImageView
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priderix.idphoto.R
import app.photo.model.BackgroundStyle

class FashionColorAdapter :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_edit_background, null) {

    /**
     * -1 leaves every swatch without a stroke until a position is set and the rows are rebound.
     */
    @JvmField
    var selectedPosition = -1

    override fun convert(holder: BaseViewHolder, item: Any) {
        val style = item as BackgroundStyle
        val ivBackground = holder.getView<ImageView>(R.id.iv_background)

        ivBackground.setBackgroundColor(Color.parseColor(style.startColor))

        // A new GradientDrawable is built on each bind, so a swatch that loses the selection gets
        // a drawable without a stroke instead of keeping the old one.
        val drawable = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(Color.parseColor(style.startColor))
            if (holder.adapterPosition == selectedPosition) {
                setStroke(ConvertUtils.dp2px(2f), Color.parseColor("#FFEF9E00"))
            }
        }

        ivBackground.background = drawable
    }

}
