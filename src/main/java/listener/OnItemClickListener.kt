package listener

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * BRVAH's item-click listener under the name CallbackDispatcher implements: a tap on an item hands
 * on to onItemChildClick.
 */
interface OnItemClickListener : com.chad.library.adapter.base.listener.OnItemClickListener {
    fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int)

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) =
        onItemChildClick(adapter, view, position)
}
