/*
 * A cancelable message dialog that can show a text given by the caller. It also carries a callback
 * and a promptNextTime flag, which its click listeners can reach through the dialog they are
 * given.
 */
package com.priderix.idphoto.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.priderix.idphoto.base.BaseDialog
import com.priderix.idphoto.databinding.DialogCommentForPresentBinding
import app.idphoto.listener.ActivityClickListener
import app.ui.listeners.CommentToggleListener

class CommentForPresentDialog : BaseDialog {

    lateinit var binding: DialogCommentForPresentBinding
    @JvmField val onNotPromptNextTime: () -> Unit
    @JvmField var promptNextTime = true
    private var message = ""

    /**
     * Fragments are re-created through the no-argument constructor, so after recreation the
     * message is empty and the callback does nothing.
     */
    constructor() : this("", { })

    constructor(message: String, onNotPromptNextTime: () -> Unit) : super() {
        this.onNotPromptNextTime = onNotPromptNextTime
        this.message = message
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogCommentForPresentBinding.inflate(layoutInflater)
        dialog?.setCancelable(true)
        // An empty message keeps the text the layout already defines for textView.
        if (message.isNotEmpty()) binding.textView.text = message

        binding.anExclamationMark.setOnClickListener(CommentToggleListener(this, defaultValue))
        binding.loading.setOnClickListener(ActivityClickListener(this))
        binding.showFinishButton.setOnClickListener(CommentToggleListener(this, 1))
        return binding.root
    }

    companion object {
        const val defaultValue = 0
    }
}
