/*
 * Lets the user browse device albums and pick a photo, which is either handed back as is or loaded
 * and parsed against an ID photo specification. The album list and the photo grid feed their
 * clicks into SelectPhotoViewModel, whose LiveData drives the header text, the grid and the picked
 * image. A picked photo's URI goes through viewModel.input; the imageUri observer then loads the
 * bitmap in a coroutine and passes it to ParsePhotoViewModel, whose result is observed here. The
 * specification is decoded from the intent before the observers are registered, and both the click
 * path and the imageUri path read it.
 */
package com.priderix.idphoto.ui.activity

import android.content.ContentUris
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ClickUtils
import com.priderix.idphoto.base.BaseActivity
import com.priderix.idphoto.databinding.ActivitySelectPhotoBinding
import com.priderix.idphoto.entity.api.IdSpecification
import com.priderix.idphoto.ui.adapter.AlbumInfoAdapter
import com.priderix.idphoto.ui.adapter.PhotosInAlbumAdapter
import com.priderix.idphoto.ui.dialog.ImageClipLoadingDialog
import com.priderix.idphoto.viewmodel.ParsePhotoViewModel
import com.priderix.idphoto.viewmodel.SelectPhotoViewModel
import com.squareup.moshi.Moshi
import com.umeng.analytics.MobclickAgent
import kotlinx.coroutines.launch
import app.idphoto.repo.UserBehaviorReporter
import app.idphoto.listener.ActivityCallback
import app.idphoto.listener.SelectPhotoExceptionHandler
import app.photo.model.PhotoCategory
import app.idphoto.listener.SelectPhotoObserver
import app.idphoto.observer.UiObserver
import app.idphoto.order.ImageHelper
import kotlinx.coroutines.CoroutineExceptionHandler

class SelectPhotoActivity : BaseActivity() {

    lateinit var binding: ActivitySelectPhotoBinding
    lateinit var mAlbumInfoAdapter: AlbumInfoAdapter
    lateinit var mPhotosInAlbumAdapter: PhotosInAlbumAdapter
    /**
     * Both view models come from the viewModels delegate, so they are created lazily and survive
     * configuration changes, unlike the adapters and binding.
     */
    val viewModel by viewModels<SelectPhotoViewModel>()
    val parsePhotoViewModel by viewModels<ParsePhotoViewModel>()
    @JvmField
    var specification: IdSpecification? = null
    @JvmField
    var loadingDialog: ImageClipLoadingDialog? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySelectPhotoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        mPhotosInAlbumAdapter = PhotosInAlbumAdapter()
        binding.secondRecyclerView.apply {
            // Photos are shown four per row.
            layoutManager = GridLayoutManager(this@SelectPhotoActivity, 4)
            adapter = mPhotosInAlbumAdapter
        }
        mPhotosInAlbumAdapter.setOnItemClickListener { adapter, view, position ->
            // The cartoon avatar and the AI portrait take the picked photo back unparsed.
            val type = specification?.type
            if (type == PhotoCategory.CARTOON_AVATAR || type == PhotoCategory.AI_PHOTO) {
                ActivityCallback(this).onItemClick(adapter, view, position)
                return@setOnItemClickListener
            }
            // Only the numeric id of the item is kept and reattached to the external images
            // collection, so an item such as ".../images/media/42" becomes EXTERNAL_CONTENT_URI
            // with id 42.
            val uri = ContentUris.withAppendedId(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                ContentUris.parseId(mPhotosInAlbumAdapter.getItem(position) as Uri)
            )
            viewModel.input(uri)
        }

        mAlbumInfoAdapter = AlbumInfoAdapter()
        binding.firstRecyclerView.apply {
            layoutManager = LinearLayoutManager(this@SelectPhotoActivity)
            adapter = mAlbumInfoAdapter
        }
        mAlbumInfoAdapter.setOnItemClickListener { _, _, position ->
            viewModel.setSelectedAlbum(position)
            // Picking an album also closes the album list, the same as tapping the overlay.
            binding.contentLayout.visibility = View.GONE
        }

        binding.secondTextView.setOnClickListener {
            finish()
        }

        // The three header views share one 50 ms debounce, so a quick tap landing on more than one
        // of them toggles the list only once.
        ClickUtils.applyGlobalDebouncing(
            arrayOf(
                binding.tvAlbumName,
                binding.ivArrowUp,
                binding.ivArrowDown,
            ), 50
        ) {
            // show or hide the album list
            binding.contentLayout.visibility =
                if (binding.contentLayout.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        // Tapping the overlay area of the open list closes it.
        binding.contentLayout.setOnClickListener {
            binding.contentLayout.visibility = View.GONE
        }

        UserBehaviorReporter.lastSource = "select_image"
        specification = intent.getStringExtra("idSpecification")?.let {
            val moshi = Moshi.Builder().build()
            val jsonAdapter = moshi.adapter(IdSpecification::class.java)
            jsonAdapter.fromJson(it)
        }

        // The same observer class serves both the album data and the parse result, told apart by
        // its second argument.
        viewModel.albumLiveData.observe(this, SelectPhotoObserver(this, 0))
        viewModel.selectedAlbum.observe(this) { binding.tvAlbumName.text = it.name }

        viewModel.photoStateLiveData.observe(this, UiObserver(this))
        parsePhotoViewModel.parseResult.observe(this, SelectPhotoObserver(this, 1))
        // A picked photo is read and parsed for the specification.
        viewModel.imageUri.observe(this) { uri ->
            val spec = specification ?: return@observe
            // The result is marked as loading before the coroutine starts, so its observer can
            // react while the bitmap is still being read.
            parsePhotoViewModel.parseResult.setLoading()
            // Failures from loading or parsing go to the exception handler, and lifecycleScope
            // cancels the work if the activity is destroyed.
            lifecycleScope.launch(SelectPhotoExceptionHandler(CoroutineExceptionHandler.Key, this)) {
                val bitmap = ImageHelper.loadBitmap(this@SelectPhotoActivity, uri)
                // The unprocessed bitmap is saved before parsing, on the same coroutine.
                parsePhotoViewModel.saveOriginalImage(bitmap)
                parsePhotoViewModel.parseIdPhoto(bitmap, spec)
            }
        }
        // Albums load in the view model's scope, so the load is not cancelled by activity
        // recreation; results arrive through albumLiveData.
        viewModel.viewModelScope.launch {
            viewModel.loadAlbums()
        }
    }

    override fun onPause() {
        super.onPause()
        // Page end and pause are reported here to pair with the start and resume calls in
        // onResume.
        MobclickAgent.onPageEnd("select_photo")
        MobclickAgent.onPause(this)
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onPageStart("select_photo")
        MobclickAgent.onResume(this)
    }

    companion object {
        const val CLASS_INIT = 0
        const val DEFAULT_INT = 0
    }
}
