/*
 * Holds the editing state of one ID photo and turns it into a preview bitmap. The specification,
 * background, cloth and beautify settings sit in LiveData fields, and the detected face sits in a
 * plain field. createIdPhotoImage reads these, runs matting plus beautify when a cloth is chosen
 * and face detection plus beautify when none is, and reports the result through bitmapState as
 * loading, success or error. saveJpeg and savePng write bitmaps under a photo_edit folder in the
 * app's external files path. handlerPhoto only forwards idPhotoSaveList into saveState, so that
 * list has to be set before it is called.
 */
package com.priderix.idphoto.viewmodel

import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.idphoto.coroutine.LoadManClothListCoroutine
import app.idphoto.coroutine.SavePreviewImagesBlock
import app.idphoto.order.ImageTaskRunner
import app.idphoto.order.FileHelper
import app.photo.model.BackgroundItem
import app.photo.model.BackgroundStyle
import app.photo.model.FaceCheckResult
import app.photo.model.PhotoCategory
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.priderix.beautifier.entity.BeautifyLevel
import com.priderix.idphoto.base.livedata.StateData
import com.priderix.idphoto.base.livedata.StateLiveData
import com.priderix.idphoto.entity.Cloth
import com.priderix.idphoto.entity.api.IdPhotoFace
import com.priderix.idphoto.entity.api.IdSpecification
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PhotoEditViewModel : ViewModel() {

    var selectedPhotoSize: Int? = null

    @JvmField
    var photoPath: String? = null

    // 人脸信息
    @JvmField
    var face: IdPhotoFace? = null

    // 证件照规格
    val specification: MutableLiveData<IdSpecification> by lazy {
        MutableLiveData()
    }

    // 美颜级别
    val beautifyLevel: MutableLiveData<BeautifyLevel> by lazy {
        // Starts with a non-null level, so createIdPhotoImage does not stop early on this field
        // unless it is set to null.
        MutableLiveData(BeautifyLevel(false, 0.1f, 0.1f, 0.0f, 0.0f))
    }

    // 照片背景色
    val photoColor: MutableLiveData<BackgroundStyle> by lazy {
        MutableLiveData()
    }

    // 服装列表
    val clothList: MutableLiveData<List<Cloth>> by lazy {
        MutableLiveData()
    }

    // 当前选中的服装
    val cloth: MutableLiveData<Cloth?> by lazy {
        MutableLiveData()
    }

    // 预览图
    val bitmapState: StateLiveData<Bitmap?> by lazy { StateLiveData() }

    // 保存结果
    val saveState: StateLiveData<Pair<String, String?>?> by lazy { StateLiveData() }

    // 待保存的预览图 (无服装, 有服装)
    var idPhotoSaveList: Pair<String, String?>? = null

    // 继续编辑不合格照片
    val showLoading: MutableLiveData<Boolean> by lazy { MutableLiveData() }

    // 选中的时尚色
    val selectedFashionColor: MutableLiveData<BackgroundStyle?> by lazy { MutableLiveData() }

    //照片美颜度
    val beautifyValue: MutableLiveData<Int> by lazy {
        // Starts at 0, and createIdPhotoImage also falls back to 0 when this value is null.
        MutableLiveData(0)
    }

    val processingFlag: MutableLiveData<Boolean> by lazy {
        MutableLiveData(false)
    }


    val faceStatus: MutableLiveData<FaceCheckResult> by lazy {
        MutableLiveData()
    }

    val pendingState: MutableLiveData<Any> by lazy {
        MutableLiveData()
    }

    val matteState: MutableLiveData<Any> by lazy {
        MutableLiveData()
    }

    val faceLiveData: MutableLiveData<Any> by lazy {
        MutableLiveData()
    }

    val resultState: MutableLiveData<BackgroundItem> by lazy {
        MutableLiveData()
    }

    val imageUri: MutableLiveData<Uri> by lazy {
        MutableLiveData()
    }

    // 人像修复
    suspend fun detectAndBeautify(
        specification: IdSpecification,
        face: IdPhotoFace,
        photoColor: BackgroundStyle,
        beautifyLevel: BeautifyLevel,
    ): Bitmap {
        // The face photo is built on Dispatchers.Default. It yields a bitmap together with face
        // landmarks, which beautify needs.
        val result = withContext(Dispatchers.Default) {
            ImageTaskRunner.instance.createFacePhoto(face, specification, photoColor)
        }
        // Uses setValue, so the caller must resume on the main thread. The launch on
        // viewModelScope in createIdPhotoImage does this.
        if (face.imageValidResult != null) {
            faceStatus.value = face.imageValidResult
        }
        val (bitmap, faceLandMark) = result
        return withContext(Dispatchers.Default) {
            ImageTaskRunner.instance.beautify(faceLandMark, bitmap, beautifyLevel)
        }
    }

    // 抠像和人像修复
    suspend fun matteAndBeautify(
        specification: IdSpecification,
        face: IdPhotoFace,
        photoColor: BackgroundStyle,
        beautifyLevel: BeautifyLevel,
        cloth: Cloth,
        beautifyValue: Int
    ): Bitmap {
        // Matte runs in the caller's context and is not moved to Dispatchers.Default here. Only
        // the beautify step that follows is moved.
        val (bitmap, faceLandMark) = ImageTaskRunner.instance.matte(
            specification, face, photoColor, cloth, beautifyValue
        )
        return withContext(Dispatchers.Default) {
            ImageTaskRunner.instance.beautify(faceLandMark, bitmap, beautifyLevel)
        }
    }

    /**
     * The file name is the current time in milliseconds plus .jpg. The folder is created if it is
     * missing before the image is written, and the path is returned to the caller.
     */
    suspend fun saveJpeg(bitmap: Bitmap): String {
        val folder = PathUtils.getExternalAppFilesPath() + "/photo_edit/"
        val path = folder + "${System.currentTimeMillis()}.jpg"
        FileUtils.createOrExistsDir(folder)
        FileHelper.saveSecureImage(bitmap, Bitmap.CompressFormat.JPEG, path)
        return path
    }

    /**
     * Same path scheme as saveJpeg, but the image is written as PNG.
     */
    suspend fun savePng(bitmap: Bitmap): String {
        val folder = PathUtils.getExternalAppFilesPath() + "/photo_edit/"
        val path = folder + "${System.currentTimeMillis()}.png"
        FileUtils.createOrExistsDir(folder)
        FileHelper.saveSecureImage(bitmap, Bitmap.CompressFormat.PNG, path)
        return path
    }

    // 生成照片和美颜
    fun createIdPhotoImage(withLoading: Boolean = true) {
        // If a required input is missing, the method returns without touching bitmapState. Cloth
        // is optional, and beautifyValue defaults to 0.
        val specification = specification.value ?: return
        val face = face ?: return
        val photoColor = photoColor.value ?: return
        val cloth = cloth.value
        val beautifyLevel = beautifyLevel.value ?: return
        val beautifyValue = beautifyValue.value ?: 0
        // 人像抠图类型的规格不在这里生成
        if (specification.type == PhotoCategory.HUMAN_MATTING) {
            return
        }
        // 如果正在生成中, 不重复执行
        if (bitmapState.value?.state == StateData.State.LOADING) {
            return
        }
        bitmapState.setLoading()
        // Any exception thrown in the launched job ends in the error state, so bitmapState does
        // not stay in loading.
        val exception = CoroutineExceptionHandler { _, throwable ->
            bitmapState.setError(throwable)
        }

        viewModelScope.launch(exception) {
            val startTime = System.currentTimeMillis()
            // matteAndBeautify returns a non-null Bitmap. The detect path therefore runs only when
            // no cloth is selected.
            var bitmap = if (cloth == null) {
                //人像修复
                null
            } else {
                //抠像和人像修复
                matteAndBeautify(specification, face, photoColor, beautifyLevel, cloth, beautifyValue)
            }
            if (bitmap == null) {
                bitmap = detectAndBeautify(
                    specification, face, photoColor, beautifyLevel
                )
            }
            val processTimeMs = System.currentTimeMillis() - startTime
            "createIdPhotoImage: processTimeMs = $processTimeMs"
            // 至少 loading 500ms
            if (processTimeMs < 500 && withLoading) {
                delay(500 - processTimeMs)
            }
            bitmapState.setSuccess(bitmap)
        }
    }

    fun setPhotoColor(idPhotoColor: BackgroundStyle) {
        photoColor.value = idPhotoColor
    }

    /**
     * Alias of setPhotoColor. Both set photoColor, which the next createIdPhotoImage reads.
     */
    fun setBackground(style: BackgroundStyle) = setPhotoColor(style)

    suspend fun loadManClothList() = LoadManClothListCoroutine(this).run()

    /** Saves the preview JPEGs: the photo without cloth, and with the cloth when one is chosen. */
    suspend fun getPreviewImages(
        specification: IdSpecification,
        face: IdPhotoFace,
        cloth: Cloth?,
        photoColor: BackgroundStyle,
        beautifyLevel: BeautifyLevel,
        beautifyValue: Int
    ): Pair<String, String?> =
        SavePreviewImagesBlock(this, specification, face, photoColor, beautifyLevel, cloth, beautifyValue).execute()

    /** Hands the saved previews on (to the order preview, through saveState). */
    fun handlerPhoto() {
        // If idPhotoSaveList is null, nothing is emitted and saveState keeps its last value.
        idPhotoSaveList?.let { saveState.setSuccess(it) }
    }
}
