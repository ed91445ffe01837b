package com.priderix.idphoto.viewmodel

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.priderix.idphoto.entity.api.IdSpecification

/**
 * idSpecification stays null until a caller sets it, so readers must handle null.
 */
class SelectPhotoMultiStepViewModel : ViewModel() {

    val uriLiveData by lazy { MutableLiveData<Uri>() }

    var idSpecification: IdSpecification? = null
}
