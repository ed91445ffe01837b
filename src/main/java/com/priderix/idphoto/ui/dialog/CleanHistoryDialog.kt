/*
 * A cancelable dialog with four clickable views, each wired to a confirm or dismiss listener that
 * gets this dialog and an integer. The caller can attach a CleanCallback, which the listeners can
 * reach through cleanCallback.
 */
package com.priderix.idphoto.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.priderix.idphoto.base.BaseDialog
import com.priderix.idphoto.databinding.DialogCleanHistoryBinding
import app.ui.listeners.CleanHistoryConfirmListener
import app.ui.listeners.CleanHistoryDismissListener

class CleanHistoryDialog : BaseDialog() {

    lateinit var binding: DialogCleanHistoryBinding
    @JvmField var cleanCallback: CleanCallback? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // It is inflated without the container, so the root view takes no layout parameters from a
        // parent.
        binding = DialogCleanHistoryBinding.inflate(layoutInflater)
        dialog?.setCancelable(true)

        binding.changeButton.setOnClickListener(CleanHistoryConfirmListener(this, defaultValue))
        binding.cancelBtn.setOnClickListener(CleanHistoryDismissListener(this, defaultValue))
        binding.confirmText.setOnClickListener(CleanHistoryConfirmListener(this, 1))
        binding.backImg.setOnClickListener(CleanHistoryDismissListener(this, 1))

        return binding.root
    }

    interface CleanCallback {
        fun onClean()
    }

    companion object {
        const val defaultValue = 0
    }
}
