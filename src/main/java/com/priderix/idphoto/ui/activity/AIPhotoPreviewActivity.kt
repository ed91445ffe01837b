/*
 * Shows a preview screen for one AI portrait passed in as JSON, listing its templates in a
 * four-column grid and loading the first template image as a large rounded preview. Taps open a
 * dialog that asks for gallery or camera permission before picking a photo. A returned image URI
 * is handed to the view model for upload, and the resulting loading and error states reach the
 * screen through an observer on orderState. Page start and end are reported to analytics on resume
 * and pause.
 */
package com.priderix.idphoto.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.PermissionUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.priderix.idphoto.R
import com.priderix.idphoto.base.BaseActivity
import com.priderix.idphoto.databinding.ActivityAiPhotoPreviewBinding
import com.priderix.idphoto.entity.api.AIPortrait
import com.priderix.idphoto.ui.adapter.AIPhotoTemplateAdapter
import com.priderix.idphoto.ui.dialog.AIPhotoSelectPhotoDialog
import com.priderix.idphoto.ui.dialog.ImageClipLoadingDialog
import com.priderix.idphoto.viewmodel.AIPhotoPreviewViewModel
import com.squareup.moshi.Moshi
import com.umeng.analytics.MobclickAgent
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import app.idphoto.listener.AIPhotoPreviewClickListener
import app.idphoto.listener.ActivityCallback
import app.idphoto.listener.CameraPermissionListener
import app.idphoto.listener.ExplainPermissionListener
import app.idphoto.observer.UiObserver

class AIPhotoPreviewActivity : BaseActivity() {

    @JvmField var loadingDialog: ImageClipLoadingDialog? = null
    lateinit var binding: ActivityAiPhotoPreviewBinding
    val viewModel by viewModels<AIPhotoPreviewViewModel>()
    /**
     * Created on first access, which happens in initRView when the grid is set up.
     */
    val adapter by lazy {
        AIPhotoTemplateAdapter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAiPhotoPreviewBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
        // Each init step reads views from binding, so all of them must run after it is assigned
        // above.
        initListener()
        initRView()
        initData()
        initObserver()
    }

    private fun initListener() {
        // Both views share one listener class and are told apart only by the index 0 or 1.
        binding.imageView.setOnClickListener(AIPhotoPreviewClickListener(this, 0))
        binding.firstTextView.setOnClickListener(AIPhotoPreviewClickListener(this, 1))
    }

    private fun initRView() {
        binding.recyclerView.let {
            it.layoutManager = GridLayoutManager(this, 4)
            it.adapter = adapter
            (it.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        }
        // The click callback is attached after the adapter is set on the grid.
        adapter.setOnItemClickListener(ActivityCallback(this))
    }

    private fun initData() {
        // If the extra is missing, aiPortrait becomes null, so the title and list get null and no
        // preview image is loaded.
        val portraitJson = intent.getStringExtra("aiPortrait")
        viewModel.aiPortrait = portraitJson?.let {
            val portraitJsonAdapter = Moshi.Builder().build().adapter(AIPortrait::class.java)
            portraitJsonAdapter.fromJson(it)
        }
        binding.secondTextView.text = viewModel.aiPortrait?.portraitName
        adapter.setList(viewModel.aiPortrait?.templates)

        // 展示第一张示例图
        viewModel.aiPortrait?.templates?.firstOrNull()?.let {
            // The request is tied to the preview view, and the placeholder shows until the URL
            // loads. Cropping runs before rounding, so the 10dp corners, converted to pixels,
            // apply to the cropped image.
            Glide.with(binding.previewImageView)
                .load(it.url)
                .placeholder(R.drawable.img_exl_preview)
                .transform(CenterCrop(), RoundedCorners(ConvertUtils.dp2px(10f)))
                .into(binding.previewImageView)
        }
    }

    private fun initObserver() {
        viewModel.orderState.observe(this, UiObserver(this))
    }

    fun showSelectPhotoDialog() {
        val dialog = AIPhotoSelectPhotoDialog(
            onSelectPhoto = {
                val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    "android.permission.READ_MEDIA_IMAGES"
                } else {
                    "STORAGE"
                }
                PermissionUtils.permission(permission)
                    .explain(ExplainPermissionListener.galleryExplainListener)
                    .callback(GalleryPermissionCallback(this))
                    .request()
            },
            onTakePhoto = {
                PermissionUtils.permission("CAMERA")
                    .explain(CameraPermissionListener.cameraExplainListener)
                    .callback(ImageDownloader(this))
                    .request()
            }
        )
        dialog.show(supportFragmentManager, "AIPhotoSelectPhotoDialog")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Three guards must all pass: an OK result, non-null data and request code 1000. Any
        // failure returns silently.
        if (resultCode != RESULT_OK) {
            return
        }
        if (data == null) {
            return
        }
        if (requestCode != 1000) {
            return
        }
        // The picked image arrives under the "imageUri" extra, and without it nothing is uploaded.
        val uri = data.getParcelableExtra<Uri?>("imageUri") ?: return
        "onActivityResult: imageUri = " + uri

        val model = viewModel
        // The portrait id is sent as the template id and falls back to 0 when no portrait was
        // parsed.
        val templateId = viewModel.aiPortrait?.portraitId ?: 0L
        // Loading is posted before the coroutine starts, so the observer shows it first. Any
        // exception thrown during upload is routed to postError, and the new job replaces whatever
        // coroutineScope held before.
        model.orderState.postLoading()
        model.coroutineScope = model.viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            model.orderState.postError(throwable)
        }) {
            model.uploadPhoto(this@AIPhotoPreviewActivity, uri, templateId)
        }
    }

    companion object {
        const val defaultCode = 0
    }

    override fun onPause() {
        super.onPause()
        // Ends the same page name that onResume starts, keeping the analytics page pair balanced.
        MobclickAgent.onPageEnd("aiphoto_preview")
        MobclickAgent.onPause(this)
    }

    override fun onResume() {
        super.onResume()
        // 页面埋点
        MobclickAgent.onPageStart("aiphoto_preview")
        MobclickAgent.onResume(this)
    }
}
