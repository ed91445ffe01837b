/*
 * Base activity that fixes the font scale at 1 before the context is attached. On creation it sets
 * the status bar to STATUS_BAR_COLOR, applies lightStatusBar to the icon mode, and observes the
 * shared API error LiveData.
 */
package com.priderix.idphoto.base

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.BarUtils
import app.idphoto.observer.UiObserver
import app.idphoto.repo.ApiErrorHandler

abstract class BaseActivity : AppCompatActivity() {

    /**
     * This value is read only once, in onCreate, so a subclass must override it rather than change
     * it later.
     */
    open var lightStatusBar: Boolean = true

    companion object {
        const val STATUS_BAR_COLOR = 0
    }

    override fun attachBaseContext(newBase: Context) {
        val configuration = newBase.resources.configuration
        // 设置字体大小，不跟随系统大小改变
        configuration.fontScale = 1f
        val context = newBase.createConfigurationContext(configuration)
        super.attachBaseContext(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        BarUtils.setStatusBarColor(this, STATUS_BAR_COLOR)
        BarUtils.setStatusBarLightMode(this, lightStatusBar)

        // Passing this as the owner ties the UiObserver to the activity's lifecycle, so LiveData
        // drops it when the activity is destroyed.
        ApiErrorHandler.errorLiveData.observe(this, UiObserver(this))
    }
}
