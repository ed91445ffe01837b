/*
 * Shows a non-cancelable loading dialog with a message, an animated GIF from the app's assets and
 * a close image. A null loadMessage falls back to a built-in two-line message.
 */
package com.priderix.idphoto.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.idphoto.listener.ClickHandler
import com.bumptech.glide.Glide
import com.priderix.idphoto.base.BaseDialog
import com.priderix.idphoto.databinding.DialogLoadingBinding

class ImageClipLoadingDialog(
    private val loadMessage: String? = null,
    val onClose: () -> Unit = {}
) : BaseDialog() {

    private lateinit var binding: DialogLoadingBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogLoadingBinding.inflate(inflater, container, false)
        // Back presses and taps outside do not dismiss it while the work runs.
        dialog?.setCancelable(false)

        binding.apply {
            messageText.text = loadMessage ?: "照片处理中\n请稍候"
            // Glide.with(view) ties the request to the lifecycle of the view's host, and
            // asDrawable lets the GIF play as an animated drawable.
            Glide.with(loadingImage)
                .asDrawable()
                .load("file:///android_asset/loading/image_clip_loading.gif")
                .into(loadingImage)
            closeImage.setOnClickListener(ClickHandler(this@ImageClipLoadingDialog))
        }
        return binding.root
    }

    companion object {
        const val DEFAULT_ID = 0
    }
}
