package com.priderix.idphoto.viewmodel

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.priderix.idphoto.base.livedata.StateLiveData
import com.priderix.idphoto.entity.photo.AlbumInfo
import kotlinx.coroutines.launch

class SelectPhotoViewModel : ViewModel() {

    val albumLiveData by lazy { MutableLiveData<AlbumInfo?>() }
    val photoStateLiveData by lazy { StateLiveData<ArrayList<Uri>>() }

    /**
     * The album's photos are always reported through setSuccess, even when the list is empty.
     */
    fun loadPhotos(album: AlbumInfo) {
        viewModelScope.launch {
            val list = album.photos
            photoStateLiveData.setSuccess(list)
        }
    }
}
