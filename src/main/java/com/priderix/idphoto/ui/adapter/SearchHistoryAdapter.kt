/*
 * Shows each past search term, which must be a String, as the text of one history row.
 */
package com.priderix.idphoto.ui.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priderix.idphoto.R

class SearchHistoryAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_search_history) {

    override fun convert(holder: BaseViewHolder, item: Any) {
        val searchContent = item as String
        holder.getView<TextView>(R.id.tv_search_history_content).text = searchContent
    }
}
