/*
 * Starting screen of the custom-size flow. It inflates the layout, sends the back button and
 * secondView to CustomizePreviewClickListener and firstView to ClickHandler, and turns the lesson
 * string into one tappable link. Each handler is given this activity.
 */
package com.priderix.idphoto.ui.activity

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import app.idphoto.listener.ClickHandler
import app.idphoto.listener.CustomizePreviewClickListener
import app.idphoto.listener.LessonLinkSpan
import com.priderix.idphoto.R
import com.priderix.idphoto.base.BaseActivity
import com.priderix.idphoto.databinding.ActivityCustomizePreviewBinding

/**
 * The start of the custom size: how to take the photo, then the camera or an album photo.
 */
class CustomizePreviewActivity : BaseActivity() {

    /**
     * Set in onCreate before any listener is attached. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityCustomizePreviewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCustomizePreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // One listener class serves both the back button and secondView. Only the second argument,
        // 0 or 1, tells the two instances apart.
        binding.ivBack.setOnClickListener(CustomizePreviewClickListener(this, 0))
        binding.firstView.setOnClickListener(ClickHandler(this))
        binding.secondView.setOnClickListener(CustomizePreviewClickListener(this, 1))

        val lesson = getString(R.string.customize_preview_lesson)
        binding.textView.text = SpannableString(lesson).apply {
            // The span runs from 0 to the full length of the string, so a tap anywhere on the text
            // reaches LessonLinkSpan.
            setSpan(LessonLinkSpan(this@CustomizePreviewActivity), 0, lesson.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // Without LinkMovementMethod the TextView does not pass taps on to the clickable span.
        binding.textView.movementMethod = LinkMovementMethod.getInstance()
    }

    companion object {
        const val INDEX = 0
        const val initMarker = 0
        const val classInit = 0
    }
}
