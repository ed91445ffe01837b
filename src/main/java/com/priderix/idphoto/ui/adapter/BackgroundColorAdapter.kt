/*
 * Binds BackgroundStyle items as swatches. Styles with an icon resource load it through Glide,
 * with BorderTransformation applied when withBorder is set, and styles without one get a plain
 * startColor fill. The fixedSize and withMargin flags are fixed per adapter and resize or indent
 * every swatch.
 */
package com.priderix.idphoto.ui.adapter

import android.graphics.Color
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priderix.idphoto.R
import app.photo.model.BackgroundStyle
import transformation.BorderTransformation

class BackgroundColorAdapter(
    val fixedSize: Boolean = false,
    val withMargin: Boolean = false,
    val withBorder: Boolean = false
) : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_bg_color, null) {

    /**
     * 16 dp side length used by fixedSize, e.g. 32 px at density 2.0.
     */
    val sizePx = SizeUtils.dp2px(16f)

    val marginPx = SizeUtils.dp2px(8f)

    override fun convert(holder: BaseViewHolder, item: Any) {
        val backgroundStyle = item as BackgroundStyle
        val ivColor = holder.getView<ImageView>(R.id.iv_background_color)

        if (fixedSize || withMargin) {
            val layoutParams = ivColor.layoutParams as ConstraintLayout.LayoutParams
            if (fixedSize) {
                layoutParams.width = sizePx
                layoutParams.height = sizePx
            }
            if (withMargin) {
                layoutParams.marginStart = marginPx
                layoutParams.marginEnd = 0
            }
            ivColor.layoutParams = layoutParams
        }

        if (backgroundStyle.getIconResource() != null) {
            // Cleared so that a color fill from an earlier bind of this recycled view does not
            // show behind the icon.
            ivColor.background = null
            if (withBorder) {
                Glide.with(ivColor)
                    .load(backgroundStyle.getIconResource())
                    .apply(RequestOptions.bitmapTransform(BorderTransformation(1, Color.parseColor("#D8E5FC"))))
                    .into(ivColor)
            } else
                Glide.with(ivColor)
                    .load(backgroundStyle.getIconResource())
                    .into(ivColor)
        } else {
            // Cancels any pending icon load before filling, otherwise a late result could land on
            // a color-only swatch.
            Glide.with(ivColor).clear(ivColor)
            ivColor.setImageDrawable(null)
            ivColor.setBackgroundColor(Color.parseColor(backgroundStyle.startColor))
        }
    }

}
