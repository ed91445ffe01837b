/*
 * Shows each hot search term as the text of one row; every item must be a String, as the cast
 * throws ClassCastException otherwise.
 */
package com.priderix.idphoto.ui.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priderix.idphoto.R

class HotSearchAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_hot_search) {

    override fun convert(holder: BaseViewHolder, item: Any) {
        val hotSearch = item as String
        holder.getView<TextView>(R.id.tv_content).text = hotSearch
    }
}
