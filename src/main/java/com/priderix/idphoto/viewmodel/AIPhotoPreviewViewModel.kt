package com.priderix.idphoto.viewmodel

import androidx.lifecycle.ViewModel
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetector
import com.google.mlkit.vision.face.FaceDetectorOptions
import com.priderix.idphoto.base.livedata.StateLiveData
import com.priderix.idphoto.entity.api.AIPortrait
import com.priderix.idphoto.entity.dao.Order
import s6.b1_2

class AIPhotoPreviewViewModel : ViewModel() {

    val faceDetector: FaceDetector
    var coroutineScope: b1_2? = null
    var aiPortrait: AIPortrait? = null

    /**
     * Accurate mode trades speed for precision. The detector is built once and kept for this view
     * model's lifetime.
     */
    init {
        val options = FaceDetectorOptions.Builder()
            .setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_ACCURATE)
            .build()
        val detector: FaceDetector = FaceDetection.getClient(options)
        faceDetector = detector
    }

    /**
     * Created on first access.
     */
    val orderState by lazy {
        StateLiveData<Order>()
    }
}
