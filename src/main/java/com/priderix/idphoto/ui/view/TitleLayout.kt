/*
 * A frame layout that pads its top by the system status bar height, so content placed inside
 * starts below the status bar.
 */
package com.priderix.idphoto.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class TitleLayout @JvmOverloads constructor(context: Context, attr: AttributeSet? = null, defStyle: Int = 0): FrameLayout(context, attr, defStyle) {

    init {
        // Leave room for the status bar above the content
        val resources = context.resources
        // The dimension is resolved by name from the android package at runtime.
        val resIdStatusBar = resources.getIdentifier("status_bar_height", "dimen", "android")
        setPadding(0, resources.getDimensionPixelSize(resIdStatusBar), 0, 0)
    }

}
