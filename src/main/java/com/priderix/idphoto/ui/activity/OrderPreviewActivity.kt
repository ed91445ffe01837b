/*
 * Builds the order preview screen from the photo specification, face data, beautify level,
 * background style and image paths passed as intent extras. It copies them into
 * OrderPreviewViewModel, together with product prices looked up by id in AppConfigHolder's config.
 * It then registers LiveData observers and click listeners that take the screen from there. Every
 * step from seeding the view model onward depends on the "idSpecification" extra parsing to a
 * non-null value; otherwise only the click listeners, list adapters and button styling set up
 * before it take effect. Analytics page start and end are reported from onResume and onPause.
 */
package com.priderix.idphoto.ui.activity

import android.os.Bundle
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.idphoto.coroutine.InitOrderDataCoroutine
import observer.FaceInfoObserver
import app.idphoto.listener.HideBlurryReasonAction
import app.idphoto.listener.OrderPreviewClickListener
import app.idphoto.listener.OrderPreviewClickListener2
import app.idphoto.listener.OrderPreviewObserver
import listener.OrderPreviewOrderStateObserver
import app.idphoto.listener.OrderPreviewPriceObserver
import app.idphoto.repo.AppConfigHolder
import app.idphoto.repo.FashionColorCatalog
import app.idphoto.repo.SpUtils
import app.idphoto.repo.UserModel
import app.json.MoshiHelper
import app.photo.model.BackgroundStyle
import app.photo.model.PhotoCategory
import com.blankj.utilcode.util.ClickUtils
import com.priderix.beautifier.entity.BeautifyLevelJsonAdapter
import com.priderix.idphoto.R
import com.priderix.idphoto.base.BaseActivity
import com.priderix.idphoto.databinding.ActivityOrderPreviewBinding
import com.priderix.idphoto.entity.api.IdPhotoFaceJsonAdapter
import com.priderix.idphoto.entity.api.IdSpecification
import com.priderix.idphoto.ui.adapter.BackgroundsAdapter
import com.priderix.idphoto.ui.adapter.FashionBackgroundAdapter
import com.priderix.idphoto.ui.dialog.LoadingDialog
import com.priderix.idphoto.ui.dialog.PhotoBlurryReasonPromptDialog
import com.priderix.idphoto.viewmodel.OrderPreviewViewModel
import com.priderix.idphoto.viewmodel.PaymentViewModel
import com.squareup.moshi.Moshi
import com.umeng.analytics.MobclickAgent
import kotlinx.coroutines.launch

/**
 * Order preview page.
 */
class OrderPreviewActivity : BaseActivity() {
    /**
     * Both view models come from viewModels(), so they are scoped to this activity and keep their
     * state across configuration changes.
     */
    val orderPreviewViewModel: OrderPreviewViewModel by viewModels()
    val paymentViewModel: PaymentViewModel by viewModels()
    lateinit var binding: ActivityOrderPreviewBinding
    val backgroundsAdapter by lazy {
        BackgroundsAdapter()
    }
    val fashionBackgroundAdapter by lazy {
        FashionBackgroundAdapter()
    }
    /**
     * Exposed as a plain Java field and starts as null.
     */
    @JvmField
    var loadingDialog: LoadingDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOrderPreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // FLAG_SECURE blocks screenshots and screen recording of this window and hides its content
        // in the recent-apps thumbnail.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE);

        // Each listener receives the activity and an integer. The values 0, 1 and 2 appear with
        // both listener classes, so a handler is identified by the class and the number together.
        binding.layoutSecondOption.setOnClickListener(
            OrderPreviewClickListener(
                this,
                0
            )
        )

        binding.layoutFirstOption.setOnClickListener(
            OrderPreviewClickListener2(
                this,
                0
            )
        )

        binding.layoutThirdOption.setOnClickListener(
            OrderPreviewClickListener(
                this,
                1
            )
        )

        binding.layoutHdPhotoGift.setOnClickListener(
            OrderPreviewClickListener2(
                this,
                1
            )
        )

        binding.rvBackgrounds.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvBackgrounds.adapter = backgroundsAdapter

        // Six equal columns that wrap vertically.
        binding.rvFashionColors.layoutManager =
            GridLayoutManager(this, 6, RecyclerView.VERTICAL, false)
        binding.rvFashionColors.adapter = fashionBackgroundAdapter

        binding.ivBack.setOnClickListener(
            OrderPreviewClickListener(
                this,
                2
            )
        )

        // Debouncing ignores further taps within the debounce interval, so a quick double tap
        // reaches the listener once.
        ClickUtils.applySingleDebouncing(
            binding.btnCreateOrder,
            OrderPreviewClickListener2(
                this,
                2
            )
        )

        // Computed once here and also handed to the order-state observer below, so the button
        // label and that observer use the same flag.
        val isFirstOrderPromo = paymentViewModel.isFirstOrderPromo()
        // `== true` treats a missing user info the same as a non-VIP user.
        if (UserModel.getUserInfo()?.isVipNow() == true) {
            binding.btnCreateOrder.text = ""
            binding.btnCreateOrder.setBackgroundResource(R.drawable.bg_button_common_gradient)
        } else {
            binding.btnCreateOrder.text = if (isFirstOrderPromo) {
                getString(R.string.first_order_vip_promo_short)
            } else {
                getString(R.string.join_member)
            }
            binding.btnCreateOrder.setBackgroundResource(R.drawable.bg_button_vip_gradient)
        }

        // A missing extra gives null and skips all setup below. Malformed JSON makes fromJson
        // throw rather than return null.
        val originIdSpecificationInfo = intent.getStringExtra("idSpecification")
        val idSpecification =
            originIdSpecificationInfo?.let {
                Moshi.Builder().build().adapter(IdSpecification::class.java).fromJson(it)
            }
        if (idSpecification != null) {
            val originIdPhotoFaceInfo = intent.getStringExtra("idPhotoFace")
            val idPhotoFace = originIdPhotoFaceInfo?.let {
                IdPhotoFaceJsonAdapter(MoshiHelper.moshi).fromJson(it)
            }
            val originBeautifyLevel = intent.getStringExtra("beautifyLevel")
            val beautifyLevel = originBeautifyLevel?.let {
                BeautifyLevelJsonAdapter(MoshiHelper.moshi).fromJson(it)
            }
            // The extra names differ from the view-model fields: previewNoClothPath becomes
            // originalPhotoPath, previewWithClothPath becomes changedClothPath, and clothImage
            // becomes resultPath.
            val originalPhotoPath = intent.getStringExtra("previewNoClothPath")
            val changedClothImage = intent.getStringExtra("previewWithClothPath")
            val clothImage = intent.getStringExtra("clothImage")
            val originBgColor = intent.getStringExtra("bgColor")
            val bgColor = originBgColor?.let {
                Moshi.Builder().build().adapter(BackgroundStyle::class.java).fromJson(it)
            }
            // Falls back to 0 when the extra is absent.
            val clothAdjustValue = intent.getIntExtra("clothAdjustValue", 0)
            val originImage = intent.getStringExtra("originalImage")
            val humanMattingNoBgPath = intent.getStringExtra("humanMattingNoBgPath")
            val humanMattingImage = intent.getStringExtra("previewImagePath")
            // Seeding runs on a fresh launch, or after a restore whose view model never got a
            // liveChangeCloth value (this block always sets one). Otherwise the restored
            // view-model state is kept instead of being overwritten by the intent.
            if (savedInstanceState == null || orderPreviewViewModel.liveChangeCloth.value == null) orderPreviewViewModel.apply {
                this.idSpecification = idSpecification
                this.idPhotoFace = idPhotoFace
                this.beautifyLevel = beautifyLevel
                this.originalPhotoPath = originalPhotoPath
                changedClothPath = changedClothImage
                resultPath = clothImage
                selectedClothStyle = bgColor
                selectedIndex = clothAdjustValue
                sourcePath = originImage
                thumbnailPath = humanMattingNoBgPath

                liveFaceInfo.value = idPhotoFace

                // Each price is the configured product with a matching id. It is null when the app
                // config is not loaded or has no such product.
                liveClothPrice.value =
                    AppConfigHolder.appConfig?.products?.find { it.id == "change_clothing" }
                liveBeautyPrice.value =
                    AppConfigHolder.appConfig?.products?.find { it.id == "multi_background" }
                liveBackgroundPrice.value =
                    AppConfigHolder.appConfig?.products?.find { it.id == "id_photo_fashion_background" }

                // The primary product depends on the photo category. For example, both NORMAL and
                // HUMAN_MATTING map to "single_photo".
                val productId = when (idSpecification.type) {
                    PhotoCategory.CUT_PHOTO -> "id_photo_change_specification"
                    PhotoCategory.CHANGE_FILE_SIZE -> "id_photo_change_size"
                    PhotoCategory.CUSTOM -> "custom_size"
                    PhotoCategory.NORMAL,
                    PhotoCategory.HUMAN_MATTING -> "single_photo"

                    PhotoCategory.CHANGE_BACKGROUND -> "change_background"
                    else -> ""
                }
                livePrimaryPrice.value =
                    AppConfigHolder.appConfig?.products?.find { it.id == productId }

                // True only when the clothImage extra was supplied. It also marks this block as
                // having run, for the check above.
                liveChangeCloth.value = clothImage != null

                // Holds the single background style passed in, or an empty list when none was
                // given.
                selectedClothes = if (bgColor != null) listOf(bgColor) else emptyList()
                refreshSelectedPrices()

                // NORMAL, CUSTOM and CHANGE_BACKGROUND need originalPhotoPath. Without it, no
                // coroutine is launched and livePreviewPath is left unset.
                when (idSpecification.type) {
                    PhotoCategory.NORMAL,
                    PhotoCategory.CUSTOM,
                    PhotoCategory.CHANGE_BACKGROUND -> {
                        if (originalPhotoPath != null) {
                            // viewModelScope keeps the coroutine alive across rotation and cancels
                            // it when the view model is cleared.
                            viewModelScope.launch {
                                InitOrderDataCoroutine(
                                    this@apply,
                                    idSpecification,
                                    originalPhotoPath
                                ).run()
                            }
                            // The clothed image is shown only when both clothImage and
                            // previewWithClothPath are present. For example, with clothImage set
                            // but previewWithClothPath null, the original photo is shown.
                            livePreviewPath.value =
                                if (clothImage != null && changedClothImage != null) {
                                    changedClothImage
                                } else {
                                    originalPhotoPath
                                }
                            if (idSpecification.type == PhotoCategory.CHANGE_BACKGROUND) {
                                // The fashion colour list is loaded only for the change-background
                                // category.
                                liveSelectedClothes.value = FashionColorCatalog.getFashionColors()
                            }
                        }
                    }

                    PhotoCategory.CUT_PHOTO,
                    PhotoCategory.CHANGE_FILE_SIZE,
                    PhotoCategory.HUMAN_MATTING -> {
                        // These categories preview the previewImagePath extra, which may be null.
                        livePreviewPath.value = humanMattingImage
                    }

                    else -> Unit
                }
            }

            // Observers are registered on every creation, bound to this activity's lifecycle.
            // LiveData delivers its current value to each new observer, so values seeded above or
            // restored are rendered straight away. The observer classes are shared across LiveData
            // of different types and told apart by the integer.
            orderPreviewViewModel.livePreviewPath.observe(this, OrderPreviewPriceObserver(this, 0))
            // The face observer is given the background style parsed from this intent, not the
            // view model's selectedClothStyle.
            orderPreviewViewModel.liveFaceInfo.observe(this,
                FaceInfoObserver(
                    this,
                    bgColor
                )
            )
            orderPreviewViewModel.liveClothPrice.observe(this, OrderPreviewPriceObserver(this, 2))
            orderPreviewViewModel.liveBeautyPrice.observe(this, OrderPreviewObserver(this, 2))
            orderPreviewViewModel.liveBackgroundPrice.observe(this, OrderPreviewPriceObserver(this, 3))
            orderPreviewViewModel.livePrimaryPrice.observe(this, OrderPreviewObserver(this, 3))
            orderPreviewViewModel.liveChangeCloth.observe(this, OrderPreviewPriceObserver(this, 4))
            orderPreviewViewModel.liveBeautify.observe(this, OrderPreviewObserver(this, 4))
            orderPreviewViewModel.liveRetouch.observe(this, OrderPreviewPriceObserver(this, 5))
            // Receives the same promo flag that chose the button label.
            orderPreviewViewModel.liveOrderState.observe(
                this,
                OrderPreviewOrderStateObserver(
                    this,
                    isFirstOrderPromo
                )
            )
            // Payment state comes from the separate payment view model.
            paymentViewModel.payStateLiveData.observe(this, OrderPreviewObserver(this, 0))
            // Shown unless the user turned the prompt off; defaults to true
            val isShowBlurryReason = SpUtils.prefs.all["is_show_blurry_reason"] ?: true
            // After recreation the FragmentManager restores an already-shown dialog, so the tag
            // lookup keeps a second copy from being added.
            if (isShowBlurryReason as Boolean &&
                supportFragmentManager.findFragmentByTag("PhotoBlurryReasonPromptDialog") == null
            ) {
                // The dialog is given a HideBlurryReasonAction holding this activity.
                PhotoBlurryReasonPromptDialog(HideBlurryReasonAction(this)).show(
                    supportFragmentManager,
                    "PhotoBlurryReasonPromptDialog"
                )
            }

            // These two observers are registered after the dialog is shown. Like the others, they
            // receive current values as soon as the activity is started.
            orderPreviewViewModel.liveLoading.observe(this, OrderPreviewPriceObserver(this, 1))
            orderPreviewViewModel.liveSelectedClothes.observe(this, OrderPreviewObserver(this, 1))
        }
    }

    /**
     * The page name matches the one used in onResume, so each visit is recorded as a start and end
     * of the same page.
     */
    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd("order_preview")
        MobclickAgent.onPause(this)
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onPageStart("order_preview")
        MobclickAgent.onResume(this)
    }

    companion object {
        const val DEFAULT_INDEX = 0;
    }

}
