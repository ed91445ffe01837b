package com.priderix.idphoto.viewmodel

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.priderix.idphoto.entity.api.IdSpecification

/**
 * The Unit-typed LiveData here carry only the event itself, with no payload for observers.
 */
class TakePhotoViewModel : ViewModel() {

    /**
     * 照相成功通知
     */
    val photoLiveData by lazy { MutableLiveData<Unit>() }

    /**
     * 裁剪成功通知
     */
    val cropLiveData by lazy { MutableLiveData<Uri>() }

    /**
     * 各独立步骤状态通知
     */
    val statusLiveData by lazy { MutableLiveData<Uri>() }

    /** The specification the photo is taken for. */
    val specification by lazy { MutableLiveData<IdSpecification>() }

    /** Whether the camera preview runs; it is frozen while a taken photo is being handled. */
    val camera = CameraState()

    /** Starts the camera again. */
    fun start() {
        camera.running.value = true
    }

    class CameraState {
        val running = MutableLiveData(true)

        fun freeze() {
            running.value = false
        }
    }
}
