/*
 * Shows a non-cancelable loading dialog that plays an animated GIF from the app's assets.
 */
package com.priderix.idphoto.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.priderix.idphoto.base.BaseDialog
import com.priderix.idphoto.databinding.DialogCreateOrderLoadingBinding

class LoadingDialog : BaseDialog() {

    private lateinit var binding: DialogCreateOrderLoadingBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogCreateOrderLoadingBinding.inflate(inflater, container, false)
        // Not cancelable, so the dialog stays up until it is dismissed from code.
        dialog?.setCancelable(false)

        // The image loads from the asset URI through Glide, whose request follows the lifecycle of
        // the view's host.
        Glide.with(binding.secondImageView)
            .asDrawable()
            .load("file:///android_asset/loading/loading.gif")
            .into(binding.secondImageView)

        return binding.root
    }
}
