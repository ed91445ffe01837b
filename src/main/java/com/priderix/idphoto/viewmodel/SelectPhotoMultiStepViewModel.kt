package com.priderix.idphoto.viewmodel

import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.priderix.idphoto.entity.api.IdSpecification

/**
 * idSpecification stays null until a caller sets it, so readers must handle null. The picked photo
 * is parsed by the inherited [parseIdPhoto].
 */
class SelectPhotoMultiStepViewModel : ParsePhotoViewModel() {

    val uriLiveData by lazy { MutableLiveData<Uri>() }

    @JvmField
    var idSpecification: IdSpecification? = null

    /** The picked photo as it shows. */
    val photoLiveData by lazy { MutableLiveData<Bitmap>() }

    fun updatePhoto(bitmap: Bitmap) {
        photoLiveData.value = bitmap
    }
}
