/*
 * Loads the image given as imageUri into a bitmap in a coroutine and shows it in a clip window
 * sized by ratio. SwitchingObserver observes clipLiveData and UiObserver observes
 * clipResultLiveData; both are handed this activity. The back button goes to ActivityClickListener
 * and secondTextView to ClickHandler.
 */
package com.priderix.idphoto.ui.activity

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.idphoto.coroutine.ImageClipLoadBitmapCoroutine
import app.idphoto.listener.ActivityClickListener
import app.idphoto.listener.ClickHandler
import app.idphoto.listener.SwitchingObserver
import app.idphoto.observer.UiObserver
import com.priderix.idphoto.base.BaseActivity
import com.priderix.idphoto.databinding.ActivityImageClipBinding
import com.priderix.idphoto.viewmodel.ImageClipViewModel
import kotlinx.coroutines.launch

/**
 * Clips the image of the extra `imageUri` to the width/height ratio of the extra `ratio` and
 * returns the clipped file's path as `clipImagePath`.
 */
class ImageClipActivity : BaseActivity() {

    lateinit var binding: ActivityImageClipBinding

    val viewModel: ImageClipViewModel by viewModels()

    /**
     * Starts null and is not set in this class. Code holding this activity reaches it as a plain
     * field.
     */
    @JvmField
    var bitmap: Bitmap? = null

    /**
     * Width divided by height. It stays 1.0 when the intent carries no ratio extra.
     */
    @JvmField
    var ratio: Double = 1.0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityImageClipBinding.inflate(layoutInflater)
        setContentView(binding.root)

        ratio = intent.getDoubleExtra("ratio", 1.0)
        binding.ivBack.setOnClickListener(ActivityClickListener(this))
        binding.secondTextView.setOnClickListener(ClickHandler(this))

        viewModel.clipLiveData.observe(this, SwitchingObserver(this))
        viewModel.clipResultLiveData.observe(this, UiObserver(this))

        // Without imageUri no load starts, and the screen stays with only its listeners and
        // observers set.
        val uri = intent.getParcelableExtra<Uri>("imageUri") ?: return
        lifecycleScope.launch { ImageClipLoadBitmapCoroutine(this@ImageClipActivity, uri, viewModel).run() }
    }

    /** Sizes the clip window to the ratio, as large as the content area allows. */
    fun fitClipWindow() {
        // Reads the content area's measured size. Before layout both are 0, so the window would
        // get 0 by 0.
        val area = binding.contentLayout
        var width = area.width
        // Fits the width first, then the height. With an area of 1080x1200 and ratio 0.75, height
        // = 1080/0.75 = 1440, which is too tall. So height becomes 1200 and width = 1200*0.75 =
        // 900.
        var height = (width / ratio).toInt()
        if (height > area.height) {
            height = area.height
            width = (height * ratio).toInt()
        }
        // Setting layoutParams again, rather than only changing its fields, makes the view request
        // a new layout.
        binding.imageView.layoutParams = binding.imageView.layoutParams.apply {
            this.width = width
            this.height = height
        }
    }

    companion object {
        const val CLASS_INIT = 0
        const val REQUEST_CODE = 1003
        const val DEFAULT_INT = 0
    }
}
