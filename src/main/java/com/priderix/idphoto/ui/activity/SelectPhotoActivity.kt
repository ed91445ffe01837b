package com.priderix.idphoto.ui.activity

import android.content.ContentUris
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import androidx.activity.viewModels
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

class SelectPhotoActivity : BaseActivity() {

    private lateinit var binding: ActivitySelectPhotoBinding
    private lateinit var mAlbumInfoAdapter: AlbumInfoAdapter
    private lateinit var mPhotosInAlbumAdapter: PhotosInAlbumAdapter
    private val selectPhotoViewModel by viewModels<SelectPhotoViewModel>()
    private val parsePhotoViewModel by viewModels<ParsePhotoViewModel>()
    private var idSpecification: IdSpecification? = null
    private var imageClipLoadingDialog: ImageClipLoadingDialog? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySelectPhotoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        mPhotosInAlbumAdapter = PhotosInAlbumAdapter()
        binding.secondRecyclerView.apply {
            layoutManager = GridLayoutManager(this@SelectPhotoActivity, 4)
            adapter = mPhotosInAlbumAdapter
        }
        // Builds a content URI for the tapped image from its MediaStore id, so the view model
        // receives a content URI rather than a file path.
        mPhotosInAlbumAdapter.setOnItemClickListener { _, _, position ->
            val uri = ContentUris.withAppendedId(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                mPhotosInAlbumAdapter.getItem(position).id
            )
            selectPhotoViewModel.input(uri)
        }

        mAlbumInfoAdapter = AlbumInfoAdapter()
        binding.firstRecyclerView.apply {
            layoutManager = LinearLayoutManager(this@SelectPhotoActivity)
            adapter = mAlbumInfoAdapter
        }
        mAlbumInfoAdapter.setOnItemClickListener { _, _, position ->
            selectPhotoViewModel.setSelectedAlbum(position)
        }

        binding.secondTextView.setOnClickListener {
            finish()
        }

        // One 50 ms debounce is shared by the name and both arrows, so a quick tap on two of them
        // toggles the list only once.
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
        // Tapping the area around the album list closes it.
        binding.contentLayout.setOnClickListener {
            binding.contentLayout.visibility = View.GONE
        }

        UserBehaviorReporter.lastSource = "select_image"
        // Stays null when the extra is absent; Moshi's fromJson can also return null for a JSON
        // null.
        idSpecification = intent.getStringExtra("idSpecification")?.let {
            val moshi = Moshi.Builder().build()
            val jsonAdapter = moshi.adapter(IdSpecification::class.java)
            jsonAdapter.fromJson(it)
        }

        selectPhotoViewModel.albumLiveData.observe(this) {
            mAlbumInfoAdapter.setList(it)
        }

        selectPhotoViewModel.photoStateLiveData.observe(this) {
            mPhotosInAlbumAdapter.setList(it.data)
        }
        // Any result, success or not, closes the loading dialog; the call does nothing when no
        // dialog exists.
        parsePhotoViewModel.parseResult.observe(this) {
            imageClipLoadingDialog?.dismiss()
        }
        // Runs in the view model's scope, so the load outlives a configuration change, but every
        // onCreate starts another load.
        selectPhotoViewModel.viewModelScope.launch {
            selectPhotoViewModel.loadAlbums()
        }
    }

    /**
     * Page end and pause pair with the start and resume calls in onResume, under the same page
     * name.
     */
    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd("select_photo")
        MobclickAgent.onPause(this)
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onPageStart("select_photo")
        MobclickAgent.onResume(this)
    }


}
