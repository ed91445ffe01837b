/*
 * Binds each hot-list row to one IdPhotoMonthSpecification, handing its specifications and month
 * title to the row's HotIdSpecificationMonthView and relaying that view's clicks to one
 * adapter-wide listener. The listener is read only when a click happens, so it may be set before
 * or after data is loaded.
 */
package com.priderix.idphoto.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priderix.idphoto.R
import com.priderix.idphoto.entity.api.IdPhotoMonthSpecification
import com.priderix.idphoto.entity.api.IdSpecification
import com.priderix.idphoto.ui.view.HotIdSpecificationMonthView

class HotIdSpecificationMonthAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_main_hot) {

    /**
     * Exposed as a plain field for Java callers; while it is null, clicks from every row are
     * dropped.
     */
    @JvmField
    var onItemClickListener: OnSpecificationClickListener? = null

    override fun convert(holder: BaseViewHolder, item: Any) {
        val idPhotoMonthSpecification = item as IdPhotoMonthSpecification
        val view = holder.getView<HotIdSpecificationMonthView>(R.id.view)
        view.setList(idPhotoMonthSpecification.specifications)
        view.setTitle(idPhotoMonthSpecification.monthTitle)
        view.setOnViewClickListener { idSpecification ->
            onItemClickListener?.onSpecificationClick(
                idSpecification
            )
        }
    }

    interface OnSpecificationClickListener {
        fun onSpecificationClick(idSpecification: IdSpecification)
    }
}
