/*
 * Shows a cancelable VIP dialog. onCreateView inflates the layout and gives this dialog to a
 * ClickHandler on the content area and to an ActivityClickListener on the VIP text.
 */
package com.priderix.idphoto.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.priderix.idphoto.base.BaseDialog
import com.priderix.idphoto.databinding.DialogOpenVipBinding
import app.idphoto.listener.ActivityClickListener
import app.idphoto.listener.ClickHandler

class OpenVipDialog : BaseDialog() {
    lateinit var binding: DialogOpenVipBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        this.binding = DialogOpenVipBinding.inflate(inflater, container, false)
        // dialog is null while the fragment is not shown as a dialog, and then the ?. call skips
        // setCancelable.
        dialog?.setCancelable(true)
        this.binding.contentLayout.setOnClickListener(ClickHandler(this))
        this.binding.vipText.setOnClickListener(ActivityClickListener(this))
        return binding.root
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
