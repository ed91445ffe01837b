/*
 * Makes RecyclerView smooth scrolls end with the target item centred in the list, at a speed
 * scaled to screen density.
 */
package com.priderix.idphoto.ui.view

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/**
 * 中心居中的布局管理器
 */
class CenterLayoutManager(context: Context, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(context, orientation, reverseLayout) {


    override fun smoothScrollToPosition(
        recyclerView: RecyclerView,
        state: RecyclerView.State?,
        position: Int
    ) {
        // A new scroller is built for every call, and the state argument is not used.
        val smoothScroller = CenterSmoothScroller(recyclerView.context)
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }

    class CenterSmoothScroller(context: Context) : LinearSmoothScroller(context) {

        override fun calculateDtToFit(
            viewStart: Int,
            viewEnd: Int,
            boxStart: Int,
            boxEnd: Int,
            snapPreference: Int
        ): Int {
            // Gives the shift from the view's centre to the box's centre, ignoring snapPreference;
            // e.g. box 0..1000 and view 700..900 give 500 - 800 = -300.
            return (boxEnd - boxStart) / 2 + boxStart - ((viewEnd - viewStart) / 2 + viewStart)
        }

        public override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            // Milliseconds per pixel; at 480 dpi that is about 0.21 ms, so 1000 px takes about 208
            // ms.
            return 100f / displayMetrics.densityDpi
        }
    }
}
