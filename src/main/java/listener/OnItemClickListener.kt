package listener

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * BRVAH's item-click listener under the name CallbackDispatcher implements: a tap on an item, or on
 * a child view of it, lands in onItemChildClick.
 */
interface OnItemClickListener : com.chad.library.adapter.base.listener.OnItemClickListener,
    com.chad.library.adapter.base.listener.OnItemChildClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) =
        onItemChildClick(adapter, view, position)
}
