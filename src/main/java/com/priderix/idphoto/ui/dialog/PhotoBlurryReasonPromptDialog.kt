/*
 * Shows a cancelable prompt about blurry photos, colors part of its reason text and attaches
 * listeners that are given this dialog. shouldPrompt starts true, and onNotPromptNextTime defaults
 * to a no-op.
 */
package com.priderix.idphoto.ui.dialog

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.priderix.idphoto.base.BaseDialog
import com.priderix.idphoto.databinding.DialogPhotoBlurryReasonPromptBinding
import app.idphoto.listener.ClickHandler
import app.ui.listeners.PhotoBlurryReasonToggleListener

/**
 * 提示照片模糊原因的对话框
 */
class PhotoBlurryReasonPromptDialog(
    @JvmField val onNotPromptNextTime: () -> Unit = {}
) : BaseDialog() {
    lateinit var binding: DialogPhotoBlurryReasonPromptBinding
    @JvmField
    var shouldPrompt = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Uses the fragment's own layoutInflater with no parent, rather than the inflater and
        // container passed in.
        binding = DialogPhotoBlurryReasonPromptBinding.inflate(layoutInflater)
        dialog?.setCancelable(true)

        val reasonText = binding.reasonText.text.toString()
        val spannableString = SpannableStringBuilder(reasonText)
        // Colors characters 35 through 51 of the layout's text, so that text must be at least 52
        // characters long or setSpan throws IndexOutOfBoundsException. EXCLUSIVE_INCLUSIVE also
        // colors text inserted later at the span's end.
        spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#FFB627")), 35, 52, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        binding.reasonText.text = spannableString

        // Both toggle listeners share one class: index 0 marks the no-prompt text and index 1 the
        // close button.
        binding.noPromptText.setOnClickListener(PhotoBlurryReasonToggleListener(this, 0))
        binding.confirmButton.setOnClickListener(ClickHandler(this))
        binding.closeButton.setOnClickListener(PhotoBlurryReasonToggleListener(this, 1))
        return binding.root
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
