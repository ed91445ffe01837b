/*
 * Binds IdSpecification items into home page chips that show only the specification name and
 * ignore its other fields.
 */
package com.priderix.idphoto.ui.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priderix.idphoto.R
import com.priderix.idphoto.entity.api.IdSpecification

class HomePageHotIdSpecAdapter :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_home_page_hot_id_spec, null) {

    override fun convert(holder: BaseViewHolder, item: Any) {
        // Items are cast without a check, so the data list may hold only IdSpecification objects.
        val idSpecification = item as IdSpecification
        val tvName = holder.getView<TextView>(R.id.tv_hot_spec_name)
        tvName.text = idSpecification.name
    }

}
