/*
 * Runs the photo editing screen for one ID photo specification. onCreate parses the
 * "idSpecification" and "idPhotoFace" extras as JSON with Moshi adapters and reads the "imageUri"
 * and "originalImage" extras. The specification's PhotoCategory then picks which tabs and fragment
 * are shown and the aspect ratio of the photo frame. It also picks how PhotoEditViewModel is
 * seeded and which loading work starts. Observers are registered last. LiveData delivers its
 * latest value once the activity is active, so values set during seeding still reach the UI
 * through the observer classes, which receive this activity.
 */
package com.priderix.idphoto.ui.activity

import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.priderix.idphoto.R
import com.priderix.idphoto.base.BaseActivity
import com.priderix.idphoto.databinding.ActivityPhotoEditBinding
import com.priderix.idphoto.entity.api.IdPhotoFaceJsonAdapter
import com.priderix.idphoto.entity.api.IdSpecificationJsonAdapter
import com.priderix.idphoto.ui.fragment.EditBackgroundFragment
import com.priderix.idphoto.ui.fragment.EditBeautifyFragment
import com.priderix.idphoto.ui.fragment.EditChangeClothesFragment
import com.priderix.idphoto.ui.fragment.EditChangeFileSizeFragment
import com.priderix.idphoto.ui.fragment.EditCustomizeSizeFragment
import com.priderix.idphoto.ui.fragment.EditNormalSizeFragment
import com.priderix.idphoto.viewmodel.PhotoEditViewModel
import com.umeng.analytics.MobclickAgent
import app.idphoto.coroutine.ChangeFileSizeCoroutine
import app.idphoto.coroutine.EmptyExceptionHandler
import app.idphoto.coroutine.EmptyExceptionHandler2
import app.idphoto.coroutine.initCutPhotoJob
import app.idphoto.repo.reportEditImageData
import app.idphoto.repo.UserBehaviorReporter
import app.json.MoshiHelper
import app.photo.model.PhotoCategory
import app.idphoto.listener.ActivityCallback
import app.idphoto.listener.ClickHandler
import app.idphoto.listener.PhotoEditAdjustListener
import app.idphoto.listener.PhotoEditClickListener
import app.idphoto.listener.PhotoEditLiveDataObserver
import app.idphoto.listener.PhotoEditObserver
import app.idphoto.listener.PhotoEditTabClickListener
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PhotoEditActivity : BaseActivity() {
    /**
     * Assigned first in onCreate; the listener and observer objects receive this activity and run
     * only after onCreate has set it.
     */
    lateinit var binding: ActivityPhotoEditBinding

    /**
     * Obtained through viewModels, so the same instance survives configuration changes and
     * outlives this activity instance.
     */
    val viewModel by viewModels<PhotoEditViewModel>()
    /**
     * Public so objects outside the class can reach it; lazy, so it is built on first access,
     * which in this class happens only in the CUT_PHOTO branch.
     */
    val normalSizeFragment by lazy { EditNormalSizeFragment() }
    /**
     * Built only when a CHANGE_FILE_SIZE specification is opened.
     */
    private val changeFileSizeFragment by lazy { EditChangeFileSizeFragment() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPhotoEditBinding.inflate(layoutInflater)
        setContentView(binding.root)

        //禁止截屏
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)

        // The tab fragments are created on every onCreate, and each tab listener below holds its
        // own fragment instance.
        val editBackgroundFragment = EditBackgroundFragment()
        val editChangeClothesFragment = EditChangeClothesFragment()
        val editBeautifyFragment = EditBeautifyFragment()
        val editCustomizeFragment = EditCustomizeSizeFragment()

        // The background fragment is installed first, so its tab text gets the same color the
        // CUT_PHOTO branch later gives the normal-size tab.
        binding.tvBackground.setTextColor(Color.parseColor("#FFEE9D00"))
        // 2131231008: fragment container
        FragmentUtils.replace(
            supportFragmentManager,
            editBackgroundFragment,
            2131231008
        )

        //点击事件
        binding.ivBack.setOnClickListener(PhotoEditClickListener(this@PhotoEditActivity, 0))
        // Debounced so that repeated taps within the debounce window start only one save.
        ClickUtils.applySingleDebouncing(binding.tvSave, ClickHandler(this@PhotoEditActivity))
        binding.tvChangeClothes.setOnClickListener(
            PhotoEditTabClickListener(
                this@PhotoEditActivity,
                editChangeClothesFragment
            )
        )
        binding.tvBackground.setOnClickListener(
            PhotoEditTabClickListener(
                this@PhotoEditActivity,
                editBackgroundFragment
            )
        )
        binding.tvBeautify.setOnClickListener(
            PhotoEditTabClickListener(
                this@PhotoEditActivity,
                editBeautifyFragment
            )
        )
        // This size tab gets an indexed click listener and no fragment here, unlike the
        // customize-size tab below.
        binding.tvNormalSize.setOnClickListener(PhotoEditClickListener(this@PhotoEditActivity, 1))
        binding.tvCustomizeSize.setOnClickListener(
            PhotoEditTabClickListener(
                this@PhotoEditActivity,
                editCustomizeFragment
            )
        )
        // Receives adjustments made on the clothing adjust view and passes them to the handler
        // built around this activity.
        binding.clothAdjustView.setOnClothAdjustListener(PhotoEditAdjustListener(this@PhotoEditActivity))
        // Registered against this activity so the callback sees soft keyboard show and hide
        // changes.
        KeyboardUtils.registerSoftInputChangedListener(
            this@PhotoEditActivity,
            ActivityCallback(this@PhotoEditActivity)
        )

        binding.ivHelp.setOnClickListener(PhotoEditClickListener(this@PhotoEditActivity, 2))

        // lastSource is cleared before the launch, so one source is reported only once. When
        // pendingEntry is null, nothing is sent and lastSource is kept. The report runs on the
        // reporter's own scope, not on this activity's lifecycle.
        val editImageReport = UserBehaviorReporter.pendingEntry
        if (editImageReport != null) {
            val source = UserBehaviorReporter.lastSource
            if (source != null) {
                UserBehaviorReporter.lastSource = null
                UserBehaviorReporter.scope.launch { reportEditImageData(editImageReport, source) }
            }
        }

        // A missing extra gives a null specification, which skips the whole setup block below.
        // Only the observers are then registered.
        val specificationJson = intent.getStringExtra("idSpecification")
        val idSpecification =
            if (specificationJson == null) null
            else IdSpecificationJsonAdapter(MoshiHelper.moshi).fromJson(specificationJson)
        val photoFaceJson = intent.getStringExtra("idPhotoFace")
        val idPhotoFace =
            if (photoFaceJson == null) null
            else IdPhotoFaceJsonAdapter(MoshiHelper.moshi).fromJson(photoFaceJson)
        val imageUri: Uri? = intent.getParcelableExtra("imageUri")
        val originalImage = intent.getStringExtra("originalImage")

        idSpecification?.let { spec ->
            binding.tvSpecName.text = spec.name
            // Each branch adjusts views installed by the default setup, so it runs after the
            // background fragment and tab colors are in place.
            when (spec.type) {
                // Hides the three editing tabs and replaces the background fragment already in the
                // container with the file size fragment.
                PhotoCategory.CHANGE_FILE_SIZE -> {
                    binding.tvBackground.visibility = View.GONE
                    binding.tvChangeClothes.visibility = View.GONE
                    binding.tvBeautify.visibility = View.GONE
                    //图片大小编辑页
                    FragmentUtils.replace(
                        supportFragmentManager,
                        changeFileSizeFragment,
                        2131231008
                    )
                }
                // Shows the crop view and the two size tabs, and hides the size hint and the
                // editing tabs.
                PhotoCategory.CUT_PHOTO -> {
                    //证件照裁切页
                    binding.cutPhotoView.visibility = View.VISIBLE
                    binding.tvBackground.visibility = View.GONE
                    binding.tvChangeClothes.visibility = View.GONE
                    binding.tvBeautify.visibility = View.GONE

                    binding.tvSizeHint.visibility = View.GONE
                    binding.tvNormalSize.visibility = View.VISIBLE
                    binding.tvCustomizeSize.visibility = View.VISIBLE
                    binding.tvNormalSize.setTextColor(Color.parseColor("#FFEE9D00"))

                    FragmentUtils.replace(
                        supportFragmentManager,
                        normalSizeFragment,
                        2131231008
                    )
                    // Posted so clampCenterToBorder runs after the crop view has been laid out and
                    // measured.
                    binding.cutPhotoView.post { binding.cutPhotoView.clampCenterToBorder() }
                }
                // Shows the size group with pixel and millimetre labels formatted from the
                // specification, and sets the first specification color as the default.
                PhotoCategory.NORMAL, PhotoCategory.CUSTOM -> {
                    //普通证件照/自定义证件照编辑页
                    binding.groupSize.visibility = View.VISIBLE
                    binding.tvHeightPx.text = getString(R.string.pixel, spec.heightPx)
                    binding.tvWidthPx.text = getString(R.string.pixel, spec.widthPx)
                    binding.tvHeightMm.text = getString(R.string.millimetre, spec.heightMm)
                    binding.tvWidthMm.text = getString(R.string.millimetre, spec.widthMm)
                    //设置默认颜色
                    viewModel.setPhotoColor(spec.colors[0])
                }
                PhotoCategory.CHANGE_BACKGROUND -> {
                    //背景更换编辑页
                    binding.tvChangeClothes.visibility = View.GONE
                    viewModel.setPhotoColor(spec.colors[0])
                }
                PhotoCategory.HUMAN_MATTING -> {
                    //人像抠图编辑页
                    binding.tvChangeClothes.visibility = View.GONE
                    binding.tvBeautify.visibility = View.GONE
                    binding.ivMatting.visibility = View.VISIBLE
                    binding.stickerView.visibility = View.VISIBLE
                    binding.ivCompare.visibility = View.GONE
                    // The sticker view flags are set and redrawn in this order, and the matting
                    // hint is shown.
                    binding.stickerView.A = true
                    binding.stickerView.postInvalidate()
                    binding.stickerView.z = false
                    binding.stickerView.invalidate()
                    binding.tvMattingHint.visibility = View.VISIBLE
                    viewModel.setPhotoColor(spec.colors[0])
                }
                else -> {}
            }
            //设置构图框比例
            val dimenRatio = spec.widthPx.toFloat() / spec.heightPx
            // 2131230910: photo frame
            if (dimenRatio < 0.6f) {
                ConstraintSet().apply {
                    clone(binding.root)
                    constrainPercentHeight(2131230910, 0.6f)
                    setDimensionRatio(2131230910, "w,$dimenRatio")
                    applyTo(binding.root)
                }
            } else {
                ConstraintSet().apply {
                    clone(binding.root)
                    setDimensionRatio(2131230910, "$dimenRatio")
                    applyTo(binding.root)
                }
            }

            //设置初始化数据
            viewModel.apply {
                // Seeding happens before the observers are added. They still receive these values,
                // because LiveData sends each new active observer the latest value.
                specification.value = spec
                face = idPhotoFace
                photoPath = originalImage
                //初始化编辑图片数据
                when (spec.type) {
                    PhotoCategory.CUT_PHOTO -> {
                        //初始化裁剪功能
                        if (imageUri != null) {
                            // Launched in viewModelScope, so the crop setup survives rotation and
                            // is cancelled when the ViewModel is cleared. The handler in the
                            // context receives any exception the job does not catch.
                            viewModelScope.launch(EmptyExceptionHandler2(CoroutineExceptionHandler.Key)) {
                                initCutPhotoJob(this@apply, this@PhotoEditActivity, imageUri)
                            }
                        }
                    }
                    PhotoCategory.CHANGE_FILE_SIZE -> {
                        //初始化图片大小裁剪
                        if (imageUri != null) {
                            viewModelScope.launch(EmptyExceptionHandler(CoroutineExceptionHandler.Key)) {
                                // Builds the coroutine object and runs it at once through its
                                // invoke operator, passing the same activity, URI, ViewModel and
                                // specification.
                                ChangeFileSizeCoroutine(this@PhotoEditActivity, imageUri, this@apply, spec)()
                            }
                        }
                    }
                    // Without a face result, nothing is generated for these categories and the
                    // screen waits on the observers.
                    PhotoCategory.NORMAL, PhotoCategory.CHANGE_BACKGROUND, PhotoCategory.CUSTOM, PhotoCategory.HUMAN_MATTING -> {
                        if (idPhotoFace != null) {
                            if (spec.colors.isNotEmpty()) {
                                photoColor.value = spec.colors.first()
                            }
                            // Every category here except matting builds the ID photo. Matting
                            // instead loads the segment file straight into pendingState.
                            if (spec.type != PhotoCategory.HUMAN_MATTING) {
                                createIdPhotoImage(false)
                            } else {
                                // segmentUrl is read as a local file path.
                                // BitmapFactory.decodeFile returns null when the file cannot be
                                // decoded, and that null is what pendingState receives.
                                pendingState.value = BitmapFactory.decodeFile(idPhotoFace.segmentUrl)
                            }
                        }
                    }
                    else -> {}
                }
            }
        }

        viewModel.apply {
            // Each observer class is shared across several LiveData fields, and the integer tells
            // apart the field it was registered on.
            bitmapState.observe(this@PhotoEditActivity, PhotoEditLiveDataObserver(this@PhotoEditActivity, 0))
            photoColor.observe(this@PhotoEditActivity, PhotoEditObserver(this@PhotoEditActivity, 0))
            beautifyLevel.observe(this@PhotoEditActivity, PhotoEditLiveDataObserver(this@PhotoEditActivity, 1))
            cloth.observe(this@PhotoEditActivity, PhotoEditObserver(this@PhotoEditActivity, 1))
            saveState.observe(this@PhotoEditActivity, PhotoEditLiveDataObserver(this@PhotoEditActivity, 2))
            faceStatus.observe(this@PhotoEditActivity, PhotoEditObserver(this@PhotoEditActivity, 2))
            pendingState.observe(this@PhotoEditActivity, PhotoEditLiveDataObserver(this@PhotoEditActivity, 3))
            matteState.observe(this@PhotoEditActivity, PhotoEditObserver(this@PhotoEditActivity, 3))
            resultState.observe(this@PhotoEditActivity, PhotoEditLiveDataObserver(this@PhotoEditActivity, 4))
            this.imageUri.observe(this@PhotoEditActivity, PhotoEditObserver(this@PhotoEditActivity, 4))
        }
    }

    override fun onPause() {
        super.onPause()
        // Umeng page analytics require onPause and onResume to be reported in pairs for each
        // activity.
        MobclickAgent.onPause(this)
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
    }

    companion object {
        const val REQUEST_CODE = 0
        const val INDEX = 0
    }

    /** The save's branch for each [PhotoCategory], by ordinal (PhotoEditLiveDataObserver). */
    object CategorySwitch {
        /**
         * JvmField exposes the array as a plain static field with no getter.
         */
        @JvmField
        val categorySwitchMap = IntArray(PhotoCategory.values().size).apply {
            this[PhotoCategory.NORMAL.ordinal] = 1
            this[PhotoCategory.CUSTOM.ordinal] = 2
            this[PhotoCategory.CHANGE_BACKGROUND.ordinal] = 3
            this[PhotoCategory.HUMAN_MATTING.ordinal] = 4
            this[PhotoCategory.CUT_PHOTO.ordinal] = 5
            this[PhotoCategory.CHANGE_FILE_SIZE.ordinal] = 6
        }
    }
}
