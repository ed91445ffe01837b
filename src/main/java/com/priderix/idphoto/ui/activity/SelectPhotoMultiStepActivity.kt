/*
 * Shows the first step of a photo tool. The extra idPhotoType picks a preset specification, whose
 * copy goes into the view model, and the category name becomes the title. The user then picks an
 * image from the gallery. selectPhoto starts the picker, and onActivityResult hands a picked Uri
 * to uriLiveData, which UiObserver watches. SwitchingObserver watches the view model's
 * parseResult.
 */
package com.priderix.idphoto.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import androidx.activity.viewModels
import app.idphoto.listener.ActivityClickListener
import app.idphoto.listener.SelectPhotoClickListener
import app.idphoto.listener.SwitchingObserver
import app.idphoto.observer.UiObserver
import app.photo.model.PhotoCategory
import com.priderix.idphoto.base.BaseActivity
import com.priderix.idphoto.databinding.ActivitySelectPhotoMultiStepBinding
import com.priderix.idphoto.entity.api.IdSpecification
import com.priderix.idphoto.ui.dialog.ImageClipLoadingDialog
import com.priderix.idphoto.viewmodel.SelectPhotoMultiStepViewModel

/**
 * The two steps of the Home tab's photo tools: pick a photo, then go on with the tool that the
 * extra `idPhotoType` (a [PhotoCategory]) names.
 */
class SelectPhotoMultiStepActivity : BaseActivity() {

    lateinit var binding: ActivitySelectPhotoMultiStepBinding

    val viewModel: SelectPhotoMultiStepViewModel by viewModels()

    @JvmField
    var loadingDialog: ImageClipLoadingDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySelectPhotoMultiStepBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing extra, or one that is not a PhotoCategory, falls back to CHANGE_BACKGROUND;
        // as? turns a wrong type into null instead of throwing.
        val type = intent.getSerializableExtra("idPhotoType") as? PhotoCategory ?: PhotoCategory.CHANGE_BACKGROUND
        // Each tool works on its own copy of the preset, so the sizes it sets stay its own.
        viewModel.idSpecification = specificationOf(type).copy()
        binding.tvTitle.text = type.chineseName

        binding.ivBack.setOnClickListener(SelectPhotoClickListener(this, 1))
        binding.selectButton.setOnClickListener(SelectPhotoClickListener(this, 0))
        binding.imageView.setOnClickListener(SelectPhotoClickListener(this, 0))
        binding.nextStepButton.setOnClickListener(ActivityClickListener(this))

        viewModel.uriLiveData.observe(this, UiObserver(this))
        viewModel.parseResult.observe(this, SwitchingObserver(this))
        // Gives uriLiveData an explicit null, so its observer has a value to show before any photo
        // is picked.
        viewModel.uriLiveData.value = null
    }

    /** Opens the system's picker for an image. */
    fun selectPhoto() {
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).setType("image/*")
        startActivityForResult(intent, REQUEST_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        // All three checks must pass. A cancelled pick, another request code or a result without
        // data leaves uriLiveData as it was.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK && uri != null) {
            viewModel.uriLiveData.value = uri
        }
    }

    /**
     * Maps three categories to their own presets; every other category, CHANGE_BACKGROUND
     * included, gets changeBackground.
     */
    private fun specificationOf(type: PhotoCategory): IdSpecification = when (type) {
        PhotoCategory.HUMAN_MATTING -> IdSpecification.humanMatting
        PhotoCategory.CHANGE_FILE_SIZE -> IdSpecification.changeFileSize
        PhotoCategory.CUT_PHOTO -> IdSpecification.cutPhoto
        else -> IdSpecification.changeBackground
    }

    companion object {
        const val INDEX = 0
        const val INIT_MARKER = 0
        const val CLASS_INIT = 0
        /**
         * The code selectPhoto sends and onActivityResult checks, so results from other requests
         * are ignored.
         */
        const val REQUEST_CODE = 1002
        const val DEFAULT_INT = 0
    }
}
