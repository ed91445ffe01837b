package com.priderix.idphoto.viewmodel

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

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
    val statusLiveData by lazy { MutableLiveData<Unit>() }

}
