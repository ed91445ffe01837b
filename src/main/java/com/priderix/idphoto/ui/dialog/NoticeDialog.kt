/*
 * Shows a non-cancelable message dialog whose title, message and button labels come from the
 * constructor; a null title or cancelText hides that view. The cancel view gets a ClickHandler and
 * the confirm view an ActivityClickListener, both built from this dialog, which carries onConfirm
 * and onCancel. With showPolicy, two fixed ranges of the message become clickable colored links.
 */
package com.priderix.idphoto.ui.dialog

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.priderix.idphoto.base.BaseDialog
import com.priderix.idphoto.databinding.DialogNoticeBinding
import app.idphoto.listener.ActivityClickListener
import app.idphoto.listener.ClickHandler
import app.ui.listeners.NoticeAgreementSpan
import app.ui.listeners.NoticePrivacySpan

class NoticeDialog(
    val title: String?,
    val noticeMessage: String = "",
    val confirmText: String = "",
    val cancelText: String? = null,
    val showPolicy: Boolean = false,
    @JvmField val onConfirm: () -> Unit = {},
    @JvmField val onCancel: () -> Unit = {}
) : BaseDialog() {

    lateinit var binding: DialogNoticeBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DialogNoticeBinding.inflate(inflater, container, false)

        // Not cancelable, so back presses and outside taps are ignored and the dialog is left
        // through a button.
        dialog?.setCancelable(false)

        // A null title removes the view from layout, while an empty string keeps it in place with
        // no text.
        if (title != null) {
            binding.noticeTitleText.text = title
        } else {
            binding.noticeTitleText.visibility = View.GONE
        }
        binding.noticeMessageText.text = noticeMessage

        binding.logoutConfirmText.text = confirmText
        // Only null hides the second button; an empty string still shows it, just without a label.
        if (cancelText != null) {
            binding.cancelConfirmText.visibility = View.VISIBLE
            binding.cancelConfirmText.text = cancelText
        } else {
            binding.cancelConfirmText.visibility = View.GONE
        }
        binding.cancelConfirmText.setOnClickListener(ClickHandler(this));
        binding.logoutConfirmText.setOnClickListener(ActivityClickListener(this));

        if (showPolicy) {
            // Make the agreement and privacy links in the message clickable and colored
            val policySpanText = binding.noticeMessageText.text.toString()
            // Spans index the caller's noticeMessage: 5 to 10 and 12 to 17, with end exclusive,
            // leaving character 11 unlinked. A caller passing showPolicy must supply a message of
            // at least 18 characters laid out to match, or setSpan throws.
            val policySpan = SpannableStringBuilder(policySpanText)
            policySpan.setSpan(NoticeAgreementSpan(this), 5, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            policySpan.setSpan(NoticePrivacySpan(this), 12, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            policySpan.setSpan(
                ForegroundColorSpan(Color.parseColor("#FCB427")),
                5,
                11,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            policySpan.setSpan(
                ForegroundColorSpan(Color.parseColor("#FCB427")),
                12,
                18,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            // Pressed links get an opaque white highlight rather than the default one.
            binding.noticeMessageText.highlightColor = Color.parseColor("#FFFFFFFF")
            binding.noticeMessageText.text = policySpan
            binding.noticeMessageText.movementMethod = LinkMovementMethod.getInstance()
        }

        return binding.root
    }

    companion object {
        @JvmField
        val defaultValue = 0
    }
}
