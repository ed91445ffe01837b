/*
 * Text watcher for the customize size page. Any change makes the clear icon visible, and after
 * each edit the supplied callback runs.
 */
package app.idphoto.listener

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.priderix.idphoto.ui.activity.CustomizeSizeActivity

/**
 * 自定义尺寸页面输入变化时显示图标，输入完成后回调
 */
 class CustomizeSizeTextWatcher(
    private val activity: CustomizeSizeActivity,
    private val callback :()->Unit
):TextWatcher{

    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {

    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
        // The icon is shown on every change, even when the text becomes empty, and nothing here
        // hides it again.
        activity.binding.clearIcon.visibility = View.VISIBLE
    }

    override fun afterTextChanged(editable: Editable?) {
        callback()
    }
}
