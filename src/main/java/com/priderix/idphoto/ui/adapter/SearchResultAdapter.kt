/*
 * Lists search matches, one IdSpecification per row, as its name above a pixel and millimetre
 * summary.
 */
package com.priderix.idphoto.ui.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priderix.idphoto.R
import com.priderix.idphoto.entity.api.IdSpecification

class SearchResultAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_search_result) {

    override fun convert(holder: BaseViewHolder, item: Any) {
        val idSpecification = item as IdSpecification
        val tvTitle = holder.getView<TextView>(R.id.tv_search_id_photo_name)
        val tvPx = holder.getView<TextView>(R.id.tv_search_id_photo_px)
        tvTitle.text = idSpecification.name
        // Uses the same template and argument order as the size info list: width px, height px,
        // width mm, height mm.
        val content: String = context.getString(
            R.string.template_pixel_and_mm,
            idSpecification.widthPx,
            idSpecification.heightPx,
            idSpecification.widthMm,
            idSpecification.heightMm
        )
        tvPx.text = content
    }
}
