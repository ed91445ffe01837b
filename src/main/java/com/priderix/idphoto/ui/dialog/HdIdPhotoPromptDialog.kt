/*
 * Shows a cancelable prompt that colors part of its title text with a fixed color and closes when
 * the fourth text view is tapped.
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
import com.priderix.idphoto.databinding.DialogHdIdPhotoPromptBinding

class HdIdPhotoPromptDialog : BaseDialog() {

    private lateinit var binding: DialogHdIdPhotoPromptBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogHdIdPhotoPromptBinding.inflate(layoutInflater, null, false)
        dialog?.setCancelable(true)

        binding.apply {
            // 设置标题文本样式
            val text = thirdTextView.text.toString()
            val spannableString = SpannableStringBuilder(text)
            val subTextColor = Color.parseColor("#FFB627")
            // Colors the characters at index 5 through 10, six in all, so the title text must have
            // at least 11 characters or setSpan throws; EXCLUSIVE_INCLUSIVE means text inserted at
            // the end of the range takes the color, while text inserted at its start does not.
            spannableString.setSpan(ForegroundColorSpan(subTextColor), 5, 11, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            thirdTextView.setText(spannableString)

            fourthTextView.setOnClickListener { dismiss() }
        }
        return binding.root
    }

    companion object {
        const val DEFAULT_ID = 0
    }
}
