package com.priderix.idphoto.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.priderix.idphoto.base.livedata.StateLiveData

/**
 * Holders are lazy; none exists until a screen first reads it.
 */
class ImageClipViewModel: ViewModel() {

    val clipLiveData by lazy {
        MutableLiveData<Any>()
    }

    val clipStateLiveData by lazy {
        StateLiveData<Any>()
    }

    val clipResultLiveData by lazy {
        MutableLiveData<Any>()
    }


}
