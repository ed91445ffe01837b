package app.idphoto.repo

import album.loadAlbums
import android.net.Uri

/** One image of the media store. */
class RecentImage(val imageUri: Uri)

/** The media store's images, newest first. */
@Suppress("FunctionName")
fun RecentImageLoader(): List<RecentImage> =
    loadAlbums().firstOrNull()?.photos?.map { RecentImage(it) } ?: emptyList()
