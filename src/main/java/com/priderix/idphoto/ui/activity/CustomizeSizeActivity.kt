/*
 * Collects custom ID-photo settings: width and height in px or mm, minimum and maximum file size,
 * and dpi. Every edit is re-validated, and out-of-range hints are shown or hidden. The source
 * image path and face JSON arrive as intent extras at start, or in the result of request 1001. The
 * path is loaded through Glide at original size into BitmapPreviewTarget, which writes back into
 * this activity's binding. The `unit` field is shared by the unit buttons, the restore-defaults
 * button and validateInputs, so all three must agree on its values. Confirm is handed to
 * CustomizeSizeClickListener2 together with this activity.
 */
package com.priderix.idphoto.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.view.View
import android.widget.EditText
import androidx.activity.viewModels
import com.blankj.utilcode.util.KeyboardUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.priderix.idphoto.base.BaseActivity
import com.priderix.idphoto.databinding.ActivityCustomizeSizeBinding
import app.idphoto.listener.CustomizeSizeClickListener2
import com.priderix.idphoto.entity.api.IdPhotoFace
import com.priderix.idphoto.entity.api.IdPhotoFaceJsonAdapter
import com.priderix.idphoto.viewmodel.CustomizeSizeViewModel
import com.umeng.analytics.MobclickAgent
import app.json.MoshiHelper

class CustomizeSizeActivity : BaseActivity() {
    /**
     * Assigned in onCreate and public because BitmapPreviewTarget updates its views. Reading it
     * before onCreate throws.
     */
    lateinit var binding: ActivityCustomizeSizeBinding

    val viewModel: CustomizeSizeViewModel by viewModels()

    var originalImagePath: String? = null

    var idPhotoFace: IdPhotoFace? = null

    //px  mm
    //默认单位px
    @JvmField
    var unit = "px"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCustomizeSizeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // 点击空白处收起键盘
        binding.layoutRoot.setOnClickListener {
            KeyboardUtils.hideSoftInput(this)
        }

        // Switches to mm mode with defaults of 35x45. The digits-only key listener rules out
        // decimals and minus signs.
        binding.rgWidth1.setOnClickListener {
            unit = "mm"
            binding.tvTitle.text = "像素设置"
            binding.tvDpi.visibility = View.GONE
            binding.etSizeWidth.setText("35")
            binding.etSizeWidth.keyListener = DigitsKeyListener.getInstance("0123456789")
            binding.etSizeHeight.setText("45")
            binding.etSizeHeight.keyListener = DigitsKeyListener.getInstance("0123456789")
            binding.tvWidth.text = "mm"
            binding.tvHeight.text = "mm"
            binding.etSizeWidth.setText("35")
            binding.etSizeHeight.setText("45")
        }

        // Switches to px mode with defaults of 350x450 and shows the dpi label again.
        binding.rgWidth2.setOnClickListener {
            unit = "px"
            binding.tvTitle.text = "像素设置"
            binding.tvDpi.visibility = View.VISIBLE
            binding.etSizeWidth.setText("350")
            binding.etSizeWidth.keyListener = DigitsKeyListener.getInstance("0123456789")
            binding.etSizeHeight.setText("450")
            binding.etSizeHeight.keyListener = DigitsKeyListener.getInstance("0123456789")
            binding.tvWidth.text = "px"
            binding.tvHeight.text = "px"
        }

        // Each change, including the programmatic setText calls above, re-runs validation to
        // refresh the hint views. The boolean result is discarded here.
        binding.etSizeWidth.afterTextChange {
            validateInputs()
        }
        binding.etSizeHeight.afterTextChange {
            validateInputs()
        }
        binding.etMinFileSize.afterTextChange {
            validateInputs()
        }
        binding.etMaxFileSize.afterTextChange {
            validateInputs()
        }
        binding.etResolution.afterTextChange {
            validateInputs()
        }
        binding.tvConfirm.setOnClickListener(CustomizeSizeClickListener2(this, 2))

        // 恢复默认
        binding.tvDefaultWidth.setOnClickListener {
            // In px mode the face segment size is used directly. In mm mode it is converted at an
            // assumed 300 dpi and truncated, so 413 px becomes 413 * 25.4 / 300 = 34.97, giving
            // 34. With no idPhotoFace both fields become 0, which fails validation.
            if (unit == "px") {
                binding.etSizeWidth.setText((idPhotoFace?.segmentWidth ?: 0).toString())
                binding.etSizeHeight.setText((idPhotoFace?.segmentHeight ?: 0).toString())
            } else {
                binding.etSizeWidth.setText(((idPhotoFace?.segmentWidth ?: 0) * 25.4 / 300).toInt().toString())
                binding.etSizeHeight.setText(((idPhotoFace?.segmentHeight ?: 0) * 25.4 / 300).toInt().toString())
            }
            binding.etMinFileSize.setText("5")
            binding.etMaxFileSize.setText("300")
            binding.etResolution.setText("300")
        }
        binding.viewCancel.setOnClickListener {
            finish()
        }

        val fromImageFrom = intent.getStringExtra("imageFrom")
        originalImagePath = intent.getStringExtra("originalImage")
        idPhotoFace = intent.getStringExtra("idPhotoFace")?.run {
            val adapter = IdPhotoFaceJsonAdapter(MoshiHelper.moshi)
            adapter.fromJson(this)
        }
        // Restore-defaults is only offered when the image came from "select_photo".
        if (fromImageFrom == "select_photo") {
            binding.tvDefaultWidth.visibility = View.VISIBLE
        } else {
            binding.tvDefaultWidth.visibility = View.GONE
        }
        originalImagePath?.let {
            loadImage(it)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request 1001 with RESULT_OK and data is handled. Any other result leaves the
        // current image and face unchanged.
        if (resultCode == Activity.RESULT_OK && data != null) {
            when (requestCode) {
                1001 -> {
                    originalImagePath = data.getStringExtra("originalImage")
                    idPhotoFace = data.getStringExtra("idPhotoFace")?.run {
                        val adapter = IdPhotoFaceJsonAdapter(MoshiHelper.moshi)
                        adapter.fromJson(this)
                    }
                    originalImagePath?.let {
                        loadImage(it)
                    }
                }
            }
        }
    }

    fun loadImage(path: String) {
        // SIZE_ORIGINAL avoids downsampling, so the width and height that BitmapPreviewTarget
        // reports are the source pixel dimensions.
        Glide.with(binding.ivPhoto)
            .asBitmap()
            .load(path)
            .override(Target.SIZE_ORIGINAL)
            .into(BitmapPreviewTarget(path, this, binding.ivPhoto))
    }

    // 输入内容变化后回调
    private fun EditText.afterTextChange(block: () -> Unit) {
        // Only afterTextChanged is used. The block runs once per edit, after the text is
        // committed.
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                block()
            }
        })
    }

    /**
     * 校验输入
     * */
    fun validateInputs(): Boolean {
        // Empty or non-numeric width or height becomes 0, which is outside every range, so the
        // size hint appears. Empty size and dpi fields fall back to 5, 300 and 300, which pass, so
        // clearing them shows no hint.
        val width = binding.etSizeWidth.text?.toString()?.toIntOrNull() ?: 0
        val height = binding.etSizeHeight.text?.toString()?.toIntOrNull() ?: 0
        val minSize = binding.etMinFileSize.text?.toString()?.toIntOrNull() ?: 5
        val maxSize = binding.etMaxFileSize.text?.toString()?.toIntOrNull() ?: 300
        val dpi = binding.etResolution.text?.toString()?.toIntOrNull() ?: 300
        // Ranges are inclusive: 90–1050 for px and 10–99 for mm.
        val isSizeValid = if (unit == "px") {
            if (width !in 90..1050 || height !in 90..1050) {
                binding.tvWidthHint.visibility = View.VISIBLE
                binding.tvWidthHint.text = "宽高范围：90-1050px"
                false
            } else {
                binding.tvWidthHint.visibility = View.GONE
                true
            }
        } else {
            if (width !in 10..99 || height !in 10..99) {
                binding.tvWidthHint.visibility = View.VISIBLE
                binding.tvWidthHint.text = "宽高范围：10-99mm"
                false
            } else {
                binding.tvWidthHint.visibility = View.GONE
                true
            }
        }
        // The minimum and maximum are each checked against 5–1500 on their own.
        val isFileValid = if (minSize !in 5..1500 || maxSize !in 5..1500) {
            binding.tvFileHint.visibility = View.VISIBLE
            binding.tvFileHint.text = "大小范围：5-1500kb"
            false
        } else {
            binding.tvFileHint.visibility = View.GONE
            true
        }
        val isDpiValid = if (dpi in 72..350) {
            binding.tvDpiHint.visibility = View.GONE
            true
        } else {
            binding.tvDpiHint.visibility = View.VISIBLE
            binding.tvDpiHint.text = "分辨率范围：72-350dpi"
            false
        }

        // All three checks run before they are combined, so every hint view is refreshed on each
        // call.
        return isSizeValid && isFileValid && isDpiValid
    }

    override fun onPause() {
        super.onPause()
        // Ends the "custom_size" page tracking started in onResume and hides the keyboard before
        // leaving.
        MobclickAgent.onPageEnd("custom_size")
        MobclickAgent.onPause(this)
        KeyboardUtils.hideSoftInput(this)
    }

    override fun onResume() {
        super.onResume()
        // Starts Umeng page tracking under the same "custom_size" name that onPause ends.
        MobclickAgent.onPageStart("custom_size")
        MobclickAgent.onResume(this)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
