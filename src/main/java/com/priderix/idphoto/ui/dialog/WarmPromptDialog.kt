/*
 * Shows a consent prompt that cannot be closed by back press or outside tap, so it closes only
 * through its agree or disagree buttons. Each button runs its callback before dismissing. The body
 * text from the layout is rebuilt as a span string in which three six-character ranges become
 * colored, clickable links.
 */
package com.priderix.idphoto.ui.dialog

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.priderix.idphoto.base.BaseDialog
import com.priderix.idphoto.databinding.DialogWarmPromptBinding
import app.ui.listeners.AgreementLinkSpan
import app.ui.listeners.AgreeCallback
import app.ui.listeners.DisagreeCallback
import app.ui.listeners.PrivacyLinkSpan
import app.ui.listeners.ServiceLinkSpan

class WarmPromptDialog(
    @JvmField val onAgree: () -> Unit = AgreeCallback,
    val onDisagree: () -> Unit = DisagreeCallback
) : BaseDialog() {

    private lateinit var binding: DialogWarmPromptBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogWarmPromptBinding.inflate(inflater, container, false)
        dialog?.setCancelable(false)

        // Link and highlight the agreement titles at fixed positions in the prompt text
        val textDescription = binding.contentText.text.toString()
        val spannableString = SpannableStringBuilder(textDescription)
        // Offsets are fixed, so the layout text must be at least 68 characters long or setSpan
        // throws; ranges end exclusively, so 55 to 61 covers characters 55 through 60.
        spannableString.setSpan(AgreementLinkSpan(this), 55, 61, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(PrivacyLinkSpan(this), 62, 68, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor("#FCB427")),
            55,
            61,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor("#FCB427")),
            62,
            68,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        // Counted from the end, so on a 100-character text this colors characters 88 through 93
        // and leaves the last six uncovered.
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor("#FCB427")),
            spannableString.length - 12,
            spannableString.length - 6,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        spannableString.setSpan(
            ServiceLinkSpan(this),
            spannableString.length - 12,
            spannableString.length - 6,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Replaces the default highlight drawn on a tapped link with opaque white.
        binding.contentText.highlightColor = Color.parseColor("#FFFFFFFF")

        binding.contentText.text = spannableString
        // Without LinkMovementMethod the TextView would not pass taps to the link spans.
        binding.contentText.movementMethod = LinkMovementMethod.getInstance()

        binding.disagreeText.setOnClickListener {
            onDisagree()
            dismissAllowingStateLoss()
        }
        binding.agreeText.setOnClickListener {
            onAgree()
            dismissAllowingStateLoss()
        }

        return binding.root
    }

    companion object {
        const val DEFAULT_INT = 0
    }
}
