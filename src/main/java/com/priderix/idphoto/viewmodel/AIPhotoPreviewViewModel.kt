/*
 * Holds the AI photo preview state: an ML Kit face detector built once in accurate mode and closed
 * when the ViewModel is cleared, the order state the screen observes, and an upload step that
 * passes the context, photo uri, this ViewModel and the template id to UploadPhotoSubmitTask.
 */
package com.priderix.idphoto.viewmodel

import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import app.idphoto.coroutine.UploadPhotoSubmitTask
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetector
import com.google.mlkit.vision.face.FaceDetectorOptions
import com.priderix.idphoto.base.livedata.StateLiveData
import com.priderix.idphoto.entity.api.AIPortrait
import com.priderix.idphoto.entity.dao.Order
import kotlinx.coroutines.Job

class AIPhotoPreviewViewModel : ViewModel() {

    val faceDetector: FaceDetector
    var coroutineScope: Job? = null
    var aiPortrait: AIPortrait? = null

    init {
        val options = FaceDetectorOptions.Builder()
            .setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_ACCURATE)
            .build()
        val detector: FaceDetector = FaceDetection.getClient(options)
        faceDetector = detector
    }

    override fun onCleared() {
        // Releases the detector's resources once the ViewModel is gone, so faceDetector must not
        // be used after this.
        faceDetector.close()
        super.onCleared()
    }

    val orderState by lazy {
        StateLiveData<Order>()
    }

    suspend fun uploadPhoto(context: Context, uri: Uri, templateId: Long) {
        // Suspends until the task's run returns; the task gets this ViewModel itself, so it can
        // reach its fields.
        UploadPhotoSubmitTask(context, uri, this, templateId).run()
    }
}
