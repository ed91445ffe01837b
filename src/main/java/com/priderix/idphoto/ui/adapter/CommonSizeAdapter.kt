/*
 * Binds IdSpecification items into rows showing the spec name and one size line.
 */
package com.priderix.idphoto.ui.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priderix.idphoto.R
import com.priderix.idphoto.entity.api.IdSpecification

class CommonSizeAdapter :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_common_size, null) {

    override fun convert(holder: BaseViewHolder, item: Any) {
        val idSpecification = item as IdSpecification
        val tvName = holder.getView<TextView>(R.id.tv_spec_name)
        val tvSize = holder.getView<TextView>(R.id.tv_size)

        tvName.text = idSpecification.name
        // The size line is a format string filled in order with pixel width, pixel height,
        // millimetre width and millimetre height, so desc_id_spec_size must take four arguments in
        // that order.
        tvSize.text = context.getString(
            R.string.desc_id_spec_size,
            idSpecification.widthPx,
            idSpecification.heightPx,
            idSpecification.widthMm,
            idSpecification.heightMm
        )
    }

}
