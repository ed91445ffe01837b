/*
 * Shows a notice dialog that closes when either its image or its text is tapped, and asks for the
 * dialog to be cancelable.
 */
package com.priderix.idphoto.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.priderix.idphoto.R
import com.priderix.idphoto.base.BaseDialog
import com.priderix.idphoto.databinding.DialogAttentionBinding

class AttentionDialog : BaseDialog() {

    companion object {
        const val DEFAULT_ALPHA = 0
    }

    private lateinit var binding: DialogAttentionBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated without being attached to container and is then bound, so this
        // method returns the root view without adding it to the container.
        binding = DialogAttentionBinding.bind(inflater.inflate(R.layout.dialog_attention, container, false))
        dialog?.setCancelable(true)
        binding.imageView.setOnClickListener { dismiss() }
        binding.textView.setOnClickListener { dismiss() }
        return binding.root
    }

}
