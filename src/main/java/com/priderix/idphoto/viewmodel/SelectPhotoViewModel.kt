/*
 * Holds the album list and the selected album's photos for a photo picker. Albums load through
 * LoadAlbumsTask. Picking an album by position stores it in selectedAlbum and posts its photos as
 * a success state. The picked photo's uri goes to imageUri.
 */
package com.priderix.idphoto.viewmodel

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.idphoto.coroutine.LoadAlbumsTask
import com.priderix.idphoto.base.livedata.StateLiveData
import com.priderix.idphoto.entity.photo.AlbumInfo
import kotlinx.coroutines.launch

class SelectPhotoViewModel : ViewModel() {

    val _albumLiveData by lazy { MutableLiveData<List<AlbumInfo>>() }
    val albumLiveData get() = _albumLiveData
    val photoStateLiveData by lazy { StateLiveData<ArrayList<Uri>>() }

    /** The album whose photos show. */
    val selectedAlbum by lazy { MutableLiveData<AlbumInfo>() }

    /** The photo picked from the grid. */
    val imageUri by lazy { MutableLiveData<Uri>() }

    suspend fun loadAlbums() = LoadAlbumsTask(this)()

    fun setSelectedAlbum(position: Int) {
        // If the position is out of range or the albums have not loaded yet, nothing changes.
        loadPhotos(_albumLiveData.value?.getOrNull(position) ?: return)
    }

    /** Shows the selected album's photos again. */
    fun loadPhotos() {
        selectedAlbum.value?.let { loadPhotos(it) }
    }

    fun input(uri: Uri) {
        imageUri.value = uri
    }

    fun loadPhotos(album: AlbumInfo) {
        selectedAlbum.value = album
        // The photo list is read from the album in memory, not queried again.
        viewModelScope.launch {
            val list = album.photos
            photoStateLiveData.setSuccess(list)
        }
    }
}
