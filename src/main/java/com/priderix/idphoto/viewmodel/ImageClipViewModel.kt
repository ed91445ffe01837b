package com.priderix.idphoto.viewmodel

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.idphoto.coroutine.saveClipImageCoroutine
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

    /** Saves the clipped image as a JPEG and posts its path to [clipResultLiveData]. */
    suspend fun saveClipImage(bitmap: Bitmap) = saveClipImageCoroutine(bitmap, this)
}
