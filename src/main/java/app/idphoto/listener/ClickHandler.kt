/*
 * Routes clicks from many screens, dialogs and views through one View.OnClickListener. Each
 * instance stores an integer kind, fixed by the constructor used, together with the object it was
 * built for. onClick switches on kind, casts target back to that type and runs its action. Most
 * branches finish an activity, invoke a dialog callback and then dismiss it, or forward to a
 * listener. The cropping branches pad a cut bitmap out to a width-to-height ratio and hand it to a
 * view model coroutine, which first posts loading to saveState and posts an error if it throws.
 * Other branches request the camera permission, open a store page or start the search screen.
 */
package app.idphoto.listener

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.net.Uri
import android.view.View
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.priderix.idphoto.R
import com.priderix.idphoto.ui.activity.AIPhotoLoadingActivity
import com.priderix.idphoto.ui.activity.CustomizePreviewActivity
import com.priderix.idphoto.ui.activity.IDPhotoCategoryActivity
import com.priderix.idphoto.ui.activity.ImageClipActivity
import com.priderix.idphoto.ui.activity.PhotoEditActivity
import com.priderix.idphoto.ui.activity.SearchActivity
import com.priderix.idphoto.ui.activity.TakePhotosLessonActivity
import com.priderix.idphoto.ui.dialog.AIPhotoSelectPhotoDialog
import com.priderix.idphoto.ui.dialog.AppUpdateDialog
import com.priderix.idphoto.ui.dialog.AttentionDialog
import com.priderix.idphoto.ui.dialog.ContactUsDialog
import com.priderix.idphoto.ui.dialog.FamilyProductGuideDialog
import com.priderix.idphoto.ui.dialog.ImageClipLoadingDialog
import com.priderix.idphoto.ui.dialog.InvalidImageHintDialog
import com.priderix.idphoto.ui.dialog.NoticeDialog
import com.priderix.idphoto.ui.dialog.OpenVipDialog
import com.priderix.idphoto.ui.dialog.PhotoBlurryReasonPromptDialog
import com.priderix.idphoto.ui.dialog.PrivacyPolicyDialog
import com.priderix.idphoto.ui.dialog.ToChangeClothesDialog
import com.priderix.idphoto.ui.dialog.WarmPromptDialog
import com.priderix.idphoto.ui.fragment.EditBackgroundFragment
import com.priderix.idphoto.ui.fragment.HomePageFragment
import com.priderix.idphoto.ui.view.ClothAdjustView
import com.priderix.idphoto.ui.view.HomePageHotIdSpecView
import app.dispatch.CallbackDispatcher
import app.idphoto.coroutine.changeFileSize
import app.idphoto.coroutine.getBitmap
import app.idphoto.coroutine.getHumanMatting
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import app.idphoto.repo.PermissionIdHandler
import app.idphoto.repo.UserBehaviorReporter
import spec.SpecificationType

/** 多个页面、弹窗与控件共用的点击监听，按 kind 区分目标。 */
class ClickHandler private constructor(
    @JvmField val kind: Int,
    @JvmField val target: Any
) : View.OnClickListener {

    /**
     * Each secondary constructor pairs one target type with a fixed kind. Because the primary
     * constructor is private, kind and target always agree, and the casts in onClick rely on that.
     */
    constructor(activity: AIPhotoLoadingActivity) : this(0, activity)

    constructor(activity: CustomizePreviewActivity) : this(1, activity)

    constructor(activity: IDPhotoCategoryActivity) : this(2, activity)

    constructor(activity: ImageClipActivity) : this(3, activity)

    constructor(activity: PhotoEditActivity) : this(4, activity)

    constructor(activity: TakePhotosLessonActivity) : this(5, activity)

    constructor(dialog: AIPhotoSelectPhotoDialog) : this(6, dialog)

    constructor(dialog: AppUpdateDialog) : this(7, dialog)

    constructor(dialog: AttentionDialog) : this(8, dialog)

    constructor(dialog: ContactUsDialog) : this(9, dialog)

    constructor(dialog: FamilyProductGuideDialog) : this(10, dialog)

    constructor(dialog: ImageClipLoadingDialog) : this(11, dialog)

    constructor(dialog: InvalidImageHintDialog) : this(12, dialog)

    constructor(dialog: NoticeDialog) : this(13, dialog)

    constructor(dialog: OpenVipDialog) : this(14, dialog)

    constructor(dialog: PhotoBlurryReasonPromptDialog) : this(15, dialog)

    constructor(dialog: PrivacyPolicyDialog) : this(16, dialog)

    constructor(dialog: ToChangeClothesDialog) : this(17, dialog)

    constructor(dialog: WarmPromptDialog) : this(18, dialog)

    constructor(fragment: EditBackgroundFragment) : this(19, fragment)

    constructor(fragment: HomePageFragment) : this(20, fragment)

    constructor(view: ClothAdjustView) : this(21, view)

    constructor(view: HomePageHotIdSpecView) : this(22, view)

    /**
     * Dispatches on kind, and each branch casts target to the type its constructor took. The
     * clicked view v is not used.
     */
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val b = target as AIPhotoLoadingActivity
                b.startLoading()
            }
            1 -> {
                val b = target as CustomizePreviewActivity
                // Requests the camera permission with an explanation id from PermissionIdHandler;
                // the grant or denial is delivered to a CallbackDispatcher built around the
                // activity rather than handled here.
                PermissionUtils.permission("CAMERA")
                    .explain(PermissionIdHandler.CUSTOMIZE_PREVIEW_EXPLAINER)
                    .callback(CallbackDispatcher(b))
                    .request()
            }
            2 -> {
                val b = target as IDPhotoCategoryActivity
                b.finish()
            }
            3 -> {
                // 裁切图片
                val b = target as ImageClipActivity
                // Stays null unless every crop step succeeds, and a null value at the end leads to
                // the crop-failed toast.
                var resultBitmap: Bitmap? = null
                // With no source bitmap loaded, the crop is skipped and the failure toast is
                // shown.
                val originBitmap = b.bitmap
                if (originBitmap != null) {
                    val offsetViewBounds = Rect()
                    // 裁切窗口的绝对位置
                    b.binding.imageView.getDrawingRect(offsetViewBounds)

                    //ImageView为ScaleImageView的child，需要加上ScaleImageView对自身的偏移
                    b.binding.contentLayout.offsetDescendantRectToMyCoords(b.binding.imageView, offsetViewBounds)

                    //将裁切窗口的绝对位置 -> 裁切窗口相对于原始图片的位置
                    val cutRect = Rect()
                    // Converts the crop window from contentLayout coordinates into pixel
                    // coordinates of the source image, written into cutRect.
                    b.binding.scaleImageView.viewToFileRect(offsetViewBounds, cutRect)

                    // Only a rectangle with a non-negative origin and a positive width and height
                    // is cut out; otherwise resultBitmap stays null.
                    if (cutRect.left >= 0 && cutRect.top >= 0 && cutRect.width() > 0 &&
                        cutRect.height() > 0) {
                        val cropBitmap = Bitmap.createBitmap(originBitmap,
                            cutRect.left, cutRect.top, cutRect.width(), cutRect.height())
                        val cropW = cropBitmap.width
                        val cropH = cropBitmap.height
                        val ratio = b.ratio.toFloat()
                        // Compares the crop's width-to-height ratio with the target ratio:
                        // positive means the crop is too wide, negative too tall, and zero, an
                        // exact float match, keeps the crop as it is.
                        val w = (cropW.toFloat() / cropH.toFloat()).compareTo(ratio)
                        resultBitmap = if (w == 0) {
                            cropBitmap
                        } else {
                            val bitmapW: Int
                            val bitmapH: Int
                            // The result keeps the crop's full width or height and grows the other
                            // side to reach the ratio. For example, a 300x400 crop with ratio 0.5
                            // gives 0.75 > 0.5, so the canvas becomes 300x600.
                            if (w > 0) {
                                // 以宽为准
                                bitmapW = cropW
                                bitmapH = (cropW / ratio).toInt()
                            } else {
                                // 以高为准
                                bitmapW = (cropH * ratio).toInt()
                                bitmapH = cropH
                            }
                            // Centres the crop on the larger canvas. In the 300x600 example
                            // paddingW is 0 and paddingH is (600 - 400) / 2 = 100, so the image is
                            // drawn 100 px down. A 200x400 crop at ratio 0.75 gives a 300x400
                            // canvas with paddingW 50.
                            val paddingW = (bitmapW - cropW) / 2f
                            val paddingH = (bitmapH - cropH) / 2f
                            // Paddings are half pixels when the size difference is odd, and bitmap
                            // filtering smooths such offset draws.
                            val paint = Paint().apply {
                                isFilterBitmap = true
                                isAntiAlias = true
                            }
                            // ARGB_8888 keeps an alpha channel, and the bands around the crop are
                            // left as the canvas's untouched pixels.
                            val bitmap = Bitmap.createBitmap(bitmapW,
                                bitmapH,
                                Bitmap.Config.ARGB_8888)
                            val canvas = Canvas(bitmap)
                            canvas.drawBitmap(cropBitmap, paddingW, paddingH, paint)
                            bitmap
                        }
                    }
                }
                val clipBitmap = resultBitmap
                if (clipBitmap != null) {
                    // 裁切完成，开始抠图
                    val model = b.viewModel
                    // Saving runs as a coroutine in viewModelScope, so it is tied to the view
                    // model's lifetime rather than to this click.
                    model.viewModelScope.launch {
                        model.saveClipImage(clipBitmap)
                    }
                } else {
                    ToastUtils.showShort(b.getString(R.string.crop_failed))
                }
            }
            4 -> {
                val b = target as PhotoEditActivity
                // With no specification set the click does nothing, and the specification's type
                // picks which save path runs.
                val currentSpecification = b.viewModel.specification.value ?: return
                when (currentSpecification.type) {
                    // ID, visa and exam photos are rendered from the detected face, background
                    // colour, optional cloth and beautify settings.
                    SpecificationType.ID, SpecificationType.VISA, SpecificationType.EXAM -> {
                        val model = b.viewModel
                        val specification = model.specification.value ?: return    // 规格
                        val currentFace = model.face ?: return
                        val bgColor = model.photoColor.value ?: return
                        val cloth = model.cloth.value
                        // A missing face, colour or beautify level aborts before loading starts. A
                        // missing cloth is passed on as null, and a missing beautify value becomes
                        // 0.
                        val skinLevel = model.beautifyLevel.value ?: return
                        val skinValue = model.beautifyValue.value ?: 0
                        // Loading is posted before launching, and the CoroutineExceptionHandler
                        // turns any exception thrown in the coroutine into an error state.
                        model.saveState.postLoading()
                        model.viewModelScope.launch(CoroutineExceptionHandler { _, _ ->
                            model.saveState.postError()
                        }) {
                            val photoResult = model.getPreviewImages(specification,
                                currentFace,
                                cloth,
                                bgColor,
                                skinLevel,
                                skinValue)
                            // The rendered list is stored on the model before handlerPhoto is
                            // called, so it is already set when that call runs.
                            model.idPhotoSaveList = photoResult
                            model.handlerPhoto()
                        }
                    }
                    // Art photos use the position of the matted-person sticker currently selected
                    // on the sticker view.
                    SpecificationType.ART_PHOTO -> {
                        // 抠图，获取Bitmap
                        val humanMattingSticker = b.binding.stickerView.currentSticker ?: return
                        // The sticker's matrix is handed to getHumanMatting unchanged.
                        val transformingMatrix = humanMattingSticker.matrix
                        val boundsRect = RectF()
                        val localBoundsRect = humanMattingSticker.getBoundsRect()
                        // Maps the sticker's local bounds through its matrix into sticker-view
                        // coordinates.
                        humanMattingSticker.matrix.mapRect(boundsRect, localBoundsRect)
                        b.binding.stickerView.clipBounds
                        b.binding.humanMattingView.clipBounds
                        // The mapped top-left corner becomes a fraction of the sticker view's
                        // size. For example, left 108 in a 1080 px wide view gives offsetX 0.1.
                        val offsetX = boundsRect.left / b.binding.stickerView.width
                        val offsetY = boundsRect.top / b.binding.stickerView.height
                        val model = b.viewModel
                        val currentFace = model.face ?: return
                        val bgColor = model.photoColor.value ?: return
                        // The background image uri may be null; unlike face and colour, a missing
                        // uri does not stop the click.
                        val backgroundUri = model.imageUri.value
                        model.saveState.postLoading()
                        model.viewModelScope.launch(CoroutineExceptionHandler { _, _ ->
                            model.saveState.postError()
                        }) {
                            val photoResult = model.getHumanMatting(currentFace,
                                bgColor,
                                transformingMatrix,
                                offsetX,
                                offsetY,
                                backgroundUri)
                            model.idPhotoSaveList = photoResult
                        }
                    }
                    // Image-cut crops the cut view's bitmap with the same window-to-file mapping
                    // and padding steps as the clip screen branch.
                    SpecificationType.IMG_CUT -> {
                        // 图片剪裁
                        val cutPhotoView = b.binding.cutPhotoView
                        val srcBitmap = cutPhotoView.bitmap
                        var dstBitmap: Bitmap? = null
                        if (srcBitmap != null) {
                            val offsetViewBounds = Rect()
                            // 裁切窗口的绝对位置
                            cutPhotoView.binding.cropFrame.getDrawingRect(offsetViewBounds)

                            //ImageView为ScaleImageView的child，需要加上ScaleImageView对自身的偏移
                            cutPhotoView.binding.rootView.offsetDescendantRectToMyCoords(cutPhotoView.binding.cropFrame,
                                offsetViewBounds)

                            val cutRect = Rect()
                            // Maps the crop frame, taken in rootView coordinates, into pixels of
                            // the source bitmap.
                            cutPhotoView.binding.photoView.viewToFileRect(offsetViewBounds,
                                cutRect)

                            if (cutRect.left >= 0 && cutRect.top >= 0 && cutRect.width() > 0 &&
                                cutRect.height() > 0) {
                                val cropBitmap = Bitmap.createBitmap(srcBitmap,
                                    cutRect.left,
                                    cutRect.top,
                                    cutRect.width(),
                                    cutRect.height())
                                val cropW = cropBitmap.width
                                val cropH = cropBitmap.height
                                // initialScale serves here as the target width-to-height ratio for
                                // the padding math.
                                val ratio = cutPhotoView.initialScale
                                val w = (cropW.toFloat() / cropH.toFloat()).compareTo(ratio)
                                // As in the clip branch, only an exact float match returns the
                                // crop unchanged; otherwise a padded canvas centres it.
                                dstBitmap = if (w == 0) {
                                    cropBitmap
                                } else {
                                    val bitmapW: Int
                                    val bitmapH: Int
                                    if (w > 0) {
                                        // 以宽为准
                                        bitmapW = cropW
                                        bitmapH = (cropW / ratio).toInt()
                                    } else {
                                        // 以高为准
                                        bitmapW = (cropH * ratio).toInt()
                                        bitmapH = cropH
                                    }
                                    val paddingW = (bitmapW - cropW) / 2f
                                    val paddingH = (bitmapH - cropH) / 2f
                                    val paint = Paint().apply {
                                        isFilterBitmap = true
                                        isAntiAlias = true
                                    }
                                    val bitmap = Bitmap.createBitmap(bitmapW,
                                        bitmapH,
                                        Bitmap.Config.ARGB_8888)
                                    val canvas = Canvas(bitmap)
                                    canvas.drawBitmap(cropBitmap, paddingW, paddingH, paint)
                                    bitmap
                                }
                            }
                        }
                        val cutBitmap = dstBitmap
                        // A null result covers both a missing source bitmap and a rejected crop
                        // rectangle.
                        if (cutBitmap == null) {
                            ToastUtils.showShort(R.string.save_failed)
                        } else {
                            val model = b.viewModel
                            // Both the result state and the specification must be present before
                            // loading is posted.
                            val result = model.resultState.value ?: return
                            val sizeInfo = model.specification.value ?: return
                            model.saveState.postLoading()
                            model.viewModelScope.launch(CoroutineExceptionHandler { _, _ ->
                                model.saveState.postError()
                            }) {
                                // A null image returns from the coroutine without posting success.
                                val image = model.getBitmap(cutBitmap,
                                    sizeInfo,
                                    result) ?: return@launch
                                model.saveState.postSuccess(image)
                            }
                        }
                    }
                    // Family photos are not cropped; the stored bitmap goes to changeFileSize with
                    // the selected file size.
                    SpecificationType.ID_FAMILY_PHOTO -> {
                        val model = b.viewModel
                        val fileSize = model.selectedPhotoSize ?: return
                        val sizeInfo = model.specification.value ?: return
                        // The bitmap state's data is cast to a nullable Bitmap, and a null value
                        // stops the click before loading is posted.
                        val originBitmap = model.bitmapState.value?.data as Bitmap? ?: return
                        model.saveState.postLoading()
                        model.viewModelScope.launch(CoroutineExceptionHandler { _, _ ->
                            model.saveState.postError()
                        }) {
                            val image = model.changeFileSize(sizeInfo,
                                fileSize,
                                originBitmap) ?: return@launch
                            model.saveState.postSuccess(image)
                        }
                    }
                    else -> {}
                }
            }
            5 -> {
                val b = target as TakePhotosLessonActivity
                b.finish()
            }
            6 -> {
                val b = target as AIPhotoSelectPhotoDialog
                // The selection callback runs before the dialog is dismissed.
                b.onSelectPhoto()
                b.dismiss()
            }
            7 -> {
                // 关闭/更新应用
                val b = target as AppUpdateDialog
                try {
                    // Opens a store listing through the market: scheme, with
                    // FLAG_ACTIVITY_NEW_TASK added to the intent started from the dialog.
                    val uri = Uri.parse("market://details?id=com.priderix.idphoto")
                    val marketIntent = Intent(Intent.ACTION_VIEW, uri).apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    b.startActivity(marketIntent)
                } catch (e: Exception) {
                    // Any failure to start the store, such as no app handling the scheme, only
                    // shows a toast.
                    ToastUtils.showShort(R.string.update_failed)
                }
                // The app exits whether or not the store page opened.
                AppUtils.exitApp()
            }
            8 -> {
                val b = target as AttentionDialog
                b.dismiss()
            }
            9 -> {
                val b = target as ContactUsDialog
                b.dismiss()
            }
            10 -> {
                val b = target as FamilyProductGuideDialog
                // Does nothing when no product or package name is set. An installed package is
                // launched directly; otherwise its store page is opened.
                b.product?.applicationId?.let { packageName ->
                    if (AppUtils.isAppInstalled(packageName)) {
                        // 已安装则直接打开
                        AppUtils.launchApp(packageName)
                    } else {
                        // 未安装则跳转应用市场
                        try {
                            // Errors while starting the store are swallowed with no message.
                            val uri = Uri.parse("market://details?id=$packageName")
                            val marketIntent = Intent(Intent.ACTION_VIEW, uri).apply {
                                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            }
                            b.startActivity(marketIntent)
                        } catch (e: Exception) {
                        }
                    }
                }
            }
            11 -> {
                // 关闭
                val b = target as ImageClipLoadingDialog
                // onClose runs before dismiss, so the callback fires while the dialog is still
                // showing.
                b.onClose()
                b.dismiss()
            }
            12 -> {
                val b = target as InvalidImageHintDialog
                b.onContinueEdit()
                b.dismiss()
            }
            13 -> {
                val b = target as NoticeDialog
                // onCancel is a function property, invoked before the dialog is dismissed.
                b.onCancel.invoke()
                b.dismiss()
            }
            14 -> {
                val b = target as OpenVipDialog
                b.dismiss()
            }
            15 -> {
                val b = target as PhotoBlurryReasonPromptDialog
                b.dismiss()
            }
            16 -> {
                val b = target as PrivacyPolicyDialog
                b.dismiss()
            }
            17 -> {
                val b = target as ToChangeClothesDialog
                // Finishes the host activity only when the dialog's context is an Activity.
                if (b.context is Activity) {
                    (b.context as Activity).finish()
                }
            }
            18 -> {
                val b = target as WarmPromptDialog
                // Reports the disagree choice to the dialog before dismissing it.
                b.onDisagree()
                b.dismiss()
            }
            19 -> {
                val b = target as EditBackgroundFragment
                // Restyles the title and subtitle, then hides the colour list and shows the
                // template list.
                b.binding.titleText.setTextColor(Color.parseColor("#333333"))
                b.binding.subtitleText.setTextColor(Color.parseColor("#3D333333"))
                b.binding.colorList.visibility = View.GONE
                b.binding.templateList.visibility = View.VISIBLE
            }
            20 -> {
                val b = target as HomePageFragment
                // The search event is reported before the search screen starts.
                UserBehaviorReporter.report("search")
                b.startActivity(Intent(b.context, SearchActivity::class.java))
            }
            21 -> {
                val b = target as ClothAdjustView
                // A null listener makes the click a no-op.
                b.listener?.onIncreaseClick()
            }
            else -> {
                // Only kind 22 reaches this branch, since the constructors assign kinds 0 to 22
                // and every other kind has its own case.
                val b = target as HomePageHotIdSpecView
                b.listener?.onMoreClick()
            }
        }
    }
}
