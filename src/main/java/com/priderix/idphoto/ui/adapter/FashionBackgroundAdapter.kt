/*
 * Binds BackgroundStyle items into tiles filled with their startColor.
 */
package com.priderix.idphoto.ui.adapter

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priderix.idphoto.R
import app.photo.model.BackgroundStyle

class FashionBackgroundAdapter :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_id_fashion_background, null) {

    override fun convert(holder: BaseViewHolder, item: Any) {
        val backgroundStyle = item as BackgroundStyle

        val coverBackgroundView = holder.getView<View>(R.id.cover_background)
        // Color.parseColor accepts only #RRGGBB, #AARRGGBB or a known color name and throws
        // IllegalArgumentException otherwise, so startColor must take one of those forms.
        coverBackgroundView.setBackgroundColor(Color.parseColor(backgroundStyle.startColor))
    }

}
