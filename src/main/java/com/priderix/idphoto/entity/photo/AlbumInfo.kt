package com.priderix.idphoto.entity.photo

import android.net.Uri

/**
 * One folder of the media store's images: its name, its newest image as cover and its images,
 * newest first.
 */
class AlbumInfo(
    @JvmField val name: String,
    @JvmField val photos: ArrayList<Uri>,
) {
    val title: String get() = name
    val url: Uri? get() = photos.firstOrNull()
    val count: Int get() = photos.size
}
