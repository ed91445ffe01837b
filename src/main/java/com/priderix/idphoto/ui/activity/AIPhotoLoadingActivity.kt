package com.priderix.idphoto.ui.activity

import android.os.Bundle
import app.idphoto.listener.ActivityClickListener
import app.idphoto.listener.ClickHandler
import com.priderix.idphoto.base.BaseActivity
import com.priderix.idphoto.databinding.ActivityAiPhotoLoadingBinding

/**
 * Shown once an AI portrait task is submitted: the portrait is being made, and its result shows in
 * My orders.
 */
class AIPhotoLoadingActivity : BaseActivity() {

    lateinit var binding: ActivityAiPhotoLoadingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAiPhotoLoadingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.closeImage.setOnClickListener(ActivityClickListener(this))
        binding.progressBar.setOnClickListener(ClickHandler(this))
        startLoading()
    }

    /** Starts the progress animation. */
    fun startLoading() {
        binding.progressBar.isIndeterminate = true
    }

    fun onCloseClick() {
        finish()
    }

    companion object {
        const val CLASS_INIT = 0
    }
}
