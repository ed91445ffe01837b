/*
 * Base dialog fragment that applies a no-title dialog style. It also makes each dialog
 * non-cancelable, with a transparent and undimmed window.
 */
package com.priderix.idphoto.base

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.priderix.idphoto.R

abstract class BaseDialog : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.Theme_IdPhoto_Dialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Back presses and outside touches no longer dismiss the dialog, so subclasses must
        // dismiss it themselves.
        isCancelable = false
        // A dialog without a window is returned as is, without the background and dim changes.
        val window = dialog.window ?: return dialog
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.setDimAmount(0F)
        return dialog
    }
}
