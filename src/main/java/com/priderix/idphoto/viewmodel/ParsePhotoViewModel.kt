/*
 * Turns a photo into an ID-photo parse result. parseIdPhoto may first crop to the person, then
 * reuses a cached result or compresses the image and calls the parse API. It caches and downloads
 * the result, trims the segment's transparent border and posts success to parseResult; any failure
 * goes to ParseExceptionHandler instead. saveOriginalImage separately publishes a saved JPEG's
 * path, and faceDetector is built lazily and closed on clearing.
 */
package com.priderix.idphoto.viewmodel

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.PathUtils
import com.priderix.idphoto.base.BaseApplication
import com.priderix.idphoto.base.livedata.StateLiveData
import com.priderix.idphoto.entity.api.IdPhotoFace
import com.priderix.idphoto.entity.api.IdSpecification
import app.idphoto.coroutine.createRequest
import app.idphoto.coroutine.DownloadImageBlock
import app.idphoto.coroutine.HumanBodyDetectJob
import app.idphoto.coroutine.JpegCompressor
import app.idphoto.coroutine.RemoveTransparentBorderBlock
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.photo.model.PhotoCategory
import app.network.ApiHolder
import org.tensorflow.lite.task.vision.detector.ObjectDetector
import app.idphoto.repo.getParseResultCache
import app.idphoto.repo.ParseErrorReportCoroutine
import app.idphoto.repo.saveParseResultCache
import app.idphoto.repo.UserBehaviorReporter

open class ParsePhotoViewModel : ViewModel() {
    /**
     * Only the latest parse is kept; each parseIdPhoto call overwrites it, so cancelParsing stops
     * just that one.
     */
    private var parseJob: Job? = null

    fun cancelParsing() {
        parseJob?.let { job ->
            if (job.isActive) {
                // Cancellation is not passed to a CoroutineExceptionHandler, so a cancelled parse
                // posts neither success nor error.
                job.cancel(CancellationException("取消解析图片"))
            }
        }
    }

    /**
     * 解析图片结果
     */
    val parseResult by lazy { StateLiveData<IdPhotoFace>() }

    /**
     * 保存到本地的原始图片地址
     */
    val savedImagePath by lazy { MutableLiveData<String>() }

    /**
     * 人体检测, 裁剪图片
     */
    private suspend fun detectPerson(bitmap: Bitmap): Bitmap = withContext(Dispatchers.IO) {
        HumanBodyDetectJob(bitmap, this@ParsePhotoViewModel).invokeSuspend()
    }

    fun parseIdPhoto(bitmap: Bitmap, idSpecification: IdSpecification) {
        val handler = ParseExceptionHandler(this, bitmap)

        parseJob = viewModelScope.launch(handler) {
            // Only NORMAL and CUSTOM are cropped to the detected person; this same bitmap is then
            // the cache key.
            val parseBitmap = if (idSpecification.type == PhotoCategory.NORMAL || idSpecification.type == PhotoCategory.CUSTOM) {
                detectPerson(bitmap)
            } else {
                bitmap
            }
            // 检测缓存
            var result = withContext(Dispatchers.IO) { getParseResultCache(parseBitmap) }
            if (result == null) {
                // 检测图片宽高大小
                val (compressBitmap, bitmapWidth, bitmapHeight) = withContext(Dispatchers.IO) { JpegCompressor(parseBitmap).compress() }

                val body = withContext(Dispatchers.IO) { createRequest(compressBitmap) }
                // 网络请求
                result = ApiHolder
                    .userApi
                    .parseIdPhoto(body)
                    .apply {
                        // The sizes come from the compressor, so they describe the uploaded
                        // compressed image, not parseBitmap.
                        segmentWidth = bitmapWidth
                        segmentHeight = bitmapHeight
                    }
            }
            // This runs on both paths, so a cache hit is written back too.
            withContext(Dispatchers.IO) { saveParseResultCache(parseBitmap, result) }
            // 下载图片
            withContext(Dispatchers.IO) { DownloadImageBlock(result).execute() }

            // decodeFile reads segmentUrl as a local file path and returns null if nothing
            // decodable is there, so this relies on the download step.
            val bodyBitmapOriginal = BitmapFactory.decodeFile(result.segmentUrl)

            // Remove transparent border
            if (idSpecification.type != PhotoCategory.HUMAN_MATTING) {
                // HUMAN_MATTING results keep their transparent border; every other category is
                // trimmed before success is posted.
                withContext(Dispatchers.IO) {
                    RemoveTransparentBorderBlock(bodyBitmapOriginal, this@ParsePhotoViewModel, result).execute()
                }
            }
            parseResult.postSuccess(result)
        }
    }

    /**
     * 保存原始图片到本地
     */
    fun saveOriginalImage(bitmap: Bitmap) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val originalImageDir =
                    "${PathUtils.getExternalAppFilesPath()}/original_image/"
                FileUtils.createOrExistsDir(originalImageDir)
                val imageFilePath =
                    StringBuilder(originalImageDir)
                        .append(System.currentTimeMillis())
                        .append(".jpg")
                        .toString()
                // The path is posted only when the save succeeds; a failed save changes nothing
                // and reports nothing.
                if (ImageUtils.save(bitmap, imageFilePath, Bitmap.CompressFormat.JPEG)) {
                    // 保存成功
                    savedImagePath.postValue(imageFilePath)
                }
            }
        }
    }

    /**
     * Kept as a Lazy object so onCleared can check isInitialized. At most 2 "person" detections
     * scoring 0.65 or more pass, so a person scored 0.6 is dropped.
     */
    private val faceDetectorDelegate = lazy {
        val options = ObjectDetector.ObjectDetectorOptions.builder()
            .setMaxResults(2)
            .setLabelAllowList(listOf("person"))
            .setScoreThreshold(0.65F)
            .build()

        ObjectDetector.createFromFileAndOptions(
            BaseApplication.instance,
            "ml/lite-model_efficientdet_lite0_detection_metadata_1.tflite",
            options
        )
    }

    val faceDetector: ObjectDetector by faceDetectorDelegate

    override fun onCleared() {
        super.onCleared()
        // The check avoids building the detector just to close it. viewModelScope's job is
        // cancelled on clearing, and its completion waits for child coroutines, so the close comes
        // after any running parse ends.
        if (faceDetectorDelegate.isInitialized()) {
            // Close only after every launched parse has finished using the detector.
            viewModelScope.coroutineContext.job.invokeOnCompletion { faceDetector.close() }
        }
    }


    /**
     * Installed as the root handler of each parse launch; it keeps the bitmap being parsed so the
     * error report can include it.
     */
    private class ParseExceptionHandler(private val model: ParsePhotoViewModel, private val bitmap: Bitmap) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            model.parseResult.setError(exception)
            // 上传错误
            val errorInfo = exception.message ?: ""
            // The report runs in UserBehaviorReporter's scope, not viewModelScope; a null message
            // is sent as an empty string.
            UserBehaviorReporter.scope.launch {
                ParseErrorReportCoroutine(errorInfo, bitmap).report()
            }
        }
    }
}
